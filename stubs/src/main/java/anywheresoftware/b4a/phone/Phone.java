// Stand-in for the B4A Phone library: reads the device's secure settings.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	/** The value of the Settings.Secure entry of that name (for example "android_id"). */
	public String GetSettings(String setting) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
	}
}
