// Stand-in for the B4A runtime's ProgressBar (a spinner).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar createView(Context context) {
		ProgressBar p = new ProgressBar(context);
		p.setIndeterminate(true);
		return p;
	}
}
