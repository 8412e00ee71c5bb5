// Stand-in for the B4A runtime's cross-platform view wrapper: text members apply to text views.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.TextView;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void setRotation(float degrees) {
		getObject().setRotation(degrees);
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public void setTextColor(int color) {
		((TextView) getObject()).setTextColor(color);
	}
}
