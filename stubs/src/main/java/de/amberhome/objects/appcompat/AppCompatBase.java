// Stand-in for the compat library's base object: reads a colour attribute of the current theme.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** The colour that the named theme attribute (android's own, else the app's) resolves to. */
	public int GetThemeAttribute(BA ba, String name) {
		Context c = ba.context;
		int id = c.getResources().getIdentifier(name, "attr", "android");
		if (id == 0)
			id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
		TypedValue v = new TypedValue();
		c.getTheme().resolveAttribute(id, v, true);
		return v.data;
	}
}
