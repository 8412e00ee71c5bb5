// Stand-in for the rich-string library: styles the text between pairs of a marker and removes the markers.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		private interface SpanMaker {
			Object make();
		}

		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		/** Each text between two markers gets a new span; both markers are deleted. */
		private RichString mark(String marker, SpanMaker maker) {
			SpannableStringBuilder sb = getObject();
			int from = 0;
			while (true) {
				int start = sb.toString().indexOf(marker, from);
				if (start < 0)
					break;
				int end = sb.toString().indexOf(marker, start + marker.length());
				if (end < 0)
					break;
				sb.delete(end, end + marker.length());
				sb.delete(start, start + marker.length());
				end -= marker.length();
				sb.setSpan(maker.make(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				from = end;
			}
			return this;
		}

		/** style: android.graphics.Typeface style (1 bold, 2 italic, 3 both). */
		public RichString Style2(final int style, String marker) {
			return mark(marker, new SpanMaker() {
				public Object make() {
					return new StyleSpan(style);
				}
			});
		}

		public RichString Color2(final int color, String marker) {
			return mark(marker, new SpanMaker() {
				public Object make() {
					return new ForegroundColorSpan(color);
				}
			});
		}

		public RichString BackColor2(final int color, String marker) {
			return mark(marker, new SpanMaker() {
				public Object make() {
					return new BackgroundColorSpan(color);
				}
			});
		}

		public RichString Strikethrough2(String marker) {
			return mark(marker, new SpanMaker() {
				public Object make() {
					return new StrikethroughSpan();
				}
			});
		}

		public RichString Underscore2(String marker) {
			return mark(marker, new SpanMaker() {
				public Object make() {
					return new UnderlineSpan();
				}
			});
		}
	}
}
