// Stand-in for the B4A Phone library: reads the device's secure settings and lets the user pick a content.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	/** The value of the Settings.Secure entry of that name (for example "android_id"). */
	public String GetSettings(String setting) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
	}

	/** Lets the user pick a content of a type: raises <event>_result(success, dir, fileName), the dir "ContentDir" and the name its URI. */
	public static class ContentChooser implements BA.IOnActivityResult {
		private BA ba;
		private String event;

		public void Initialize(String eventName) {
			event = eventName.toLowerCase(BA.cul) + "_result";
		}

		/** Starts Android's ACTION_GET_CONTENT for the MIME type; the title is not shown. */
		public void Show(BA ba, String mimeType, String title) {
			this.ba = ba;
			// The intent is started directly, unlike B4A's Phone library, which wraps it in a
			// chooser titled with the title argument.
			ba.startActivityForResult(this, new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE));
		}

		public void ResultArrived(int resultCode, Intent intent) {
			boolean picked = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
			ba.raiseEventFromDifferentThread(null, null, 0, event, false,
					new Object[] {picked, picked ? "ContentDir" : "", picked ? intent.getData().toString() : ""});
		}
	}
}
