// Stand-in for the B4A runtime's IME: shows and hides the soft keyboard with InputMethodManager.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	/**
	 * The event name is ignored here; B4A's IME uses it for HeightChanged and HandleAction events.
	 */
	public void Initialize(String eventName) {
	}

	private static InputMethodManager imm() {
		return (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		imm().showSoftInput(view, 0);
	}

	/** Hides the keyboard from the window of the BA's activity (for a process BA, the one shown). */
	public void HideKeyboard(BA ba) {
		Activity a = ba.activityBA().activity;
		View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		imm().hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
