// Stand-in for the EditText helper library: sets the colour of an EditText's underline.
package ir.EditTextPlus.pejman;

import android.content.res.ColorStateList;
import android.widget.EditText;

public class EditTextPlus {
	/** Tints the EditText's background, the line under its text; transparent hides it. */
	public void setUnderLineColor(EditText editText, int color) {
		editText.setBackgroundTintList(ColorStateList.valueOf(color));
	}
}
