// Stand-in for the B4A runtime's CSBuilder: builds styled text in a SpannableStringBuilder.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> open = new ArrayList<Object>();
	private final ArrayList<Integer> starts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		starts.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(span);
		starts.add(getObject().length());
		return this;
	}

	/** Text appended from here until the span is closed uses the typeface. */
	public CSBuilder Typeface(final android.graphics.Typeface typeface) {
		return push(new MetricAffectingSpan() {
			public void updateMeasureState(TextPaint p) {
				p.setTypeface(typeface);
			}

			public void updateDrawState(TextPaint p) {
				p.setTypeface(typeface);
			}
		});
	}

	/** Text size in dip. */
	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	/** Closes every open span at the current end of the text. */
	public CSBuilder PopAll() {
		SpannableStringBuilder sb = getObject();
		for (int i = open.size() - 1; i >= 0; i--)
			sb.setSpan(open.get(i), starts.get(i), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		starts.clear();
		return this;
	}
}
