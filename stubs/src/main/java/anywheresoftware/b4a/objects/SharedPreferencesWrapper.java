// Stand-in for the shared-preferences library that main._shpref uses, over Android's SharedPreferences.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class SharedPreferencesWrapper {
	private SharedPreferences prefs;

	/** Opens the preferences file of the given name, private to the app. */
	public void Initialize(String name) {
		prefs = BA.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	public boolean GetBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}
	public void SaveBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
	public int GetInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}
	public void SaveInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
