// Stand-in for the B4A runtime's StringUtils: measures wrapped text with Android's StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Height in pixels of the text wrapped at the view's width (its layout bounds) with its paint. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int width = lp != null && lp.width > 0 ? lp.width : view.getWidth();
		width = Math.max(0, width - view.getPaddingLeft() - view.getPaddingRight());
		StaticLayout layout = new StaticLayout(text, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
				view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());
		return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
	}
}
