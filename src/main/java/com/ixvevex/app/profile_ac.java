/*
 * Shows and edits the signed-in user's profile. On create it loads the profile_ac layout and fills
 * the name, degree, province, city and student fields from the map returned by codebox's
 * _getlogininfo, with the phone-number field locked. Submitting posts those fields, together with
 * the stored username and password, to core.php with ac set to 5. A reply of "1" copies the same
 * fields into the saved log-in map; any other reply goes to the error toast. The lifecycle
 * plumbing follows the same 5 ms layout poll, then globals, activity_create and activity_resume,
 * with its static state shared across instances.
 */
package com.ixvevex.app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class profile_ac extends Activity implements B4AActivity{
	public static profile_ac mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Shows the username from the log-in map and is disabled on create; _putfields never reads it,
	 * so it is never sent or saved from here.
	 */
	public anywheresoftware.b4a.objects.EditTextWrapper _phonenumber = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _fullname = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _degree = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _province = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _city = null;
	/**
	 * Its checked state maps to "1" and "0" in both the request and the saved map.
	 */
	public de.amberhome.objects.appcompat.ACCheckBoxWrapper _isstudent = null;
	public com.ixvevex.app.main _main = null;
	public com.ixvevex.app.starter _starter = null;
	public com.ixvevex.app.codebox _codebox = null;
	public com.ixvevex.app.dashboard _dashboard = null;
	public com.ixvevex.app.show_content_ac _show_content_ac = null;
	public com.ixvevex.app.playvideo _playvideo = null;
	public com.ixvevex.app.card_to_card _card_to_card = null;
	public com.ixvevex.app.subcats_ac _subcats_ac = null;
	public com.ixvevex.app.aboutac _aboutac = null;
	public com.ixvevex.app.login_ac _login_ac = null;
	public com.ixvevex.app.notifsac _notifsac = null;
	public com.ixvevex.app.saves_ac _saves_ac = null;
	public com.ixvevex.app.saves_cats_ac _saves_cats_ac = null;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // processBA is static, so it is built only on the first create in the process. On later
    // creates, an older paused instance still held in previousOne is finished so that one instance
    // remains.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.profile_ac");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (profile_ac).");
			p.finish();
		}
    }
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    // Reset so that a flag left set by an earlier instance does not make the new WaitForLayout
    // return at once.
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Keeps polling until the first layout pass gives the root view a width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.profile_ac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.profile_ac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: _globals creates fresh EditText and checkbox wrappers before
        // activity_create loads the layout and writes into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (profile_ac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Any later create in the same process passes false as firsttime.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (profile_ac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return profile_ac.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup runs once per instance and is then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
		        return true;
		    }
		    else {
				Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null result is treated like true, so the key is consumed.
				if (res == null || res == true)
                    return true;
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
		    }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout, _activity is null; an instance that is no longer current has
        // already been replaced. Neither case raises activity_pause.
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (profile_ac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (profile_ac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, this instance stays current and unpaused even though the pause event
        // was raised.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Returns without effect when another instance became current or the weak reference
			// has been cleared.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (profile_ac) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * If the log-in map is not initialized, the layout stays with empty fields and an enabled phone
 * field. Missing keys other than username show as empty text. isstudent is checked only when the
 * stored value equals the string "1", so "0", "true" or a missing key leave it unchecked.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._activity.LoadLayout("profile_ac",mostCurrent.activityBA);
_m = mostCurrent._codebox._getlogininfo(mostCurrent.activityBA);
if (_m.IsInitialized()==false) { 
return "";
 };
mostCurrent._phonenumber.setText(BA.ObjectToCharSequence(_m.Get((Object)("username"))));
mostCurrent._phonenumber.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fullname.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("fullname"),(Object)(""))));
mostCurrent._degree.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("degree"),(Object)(""))));
mostCurrent._province.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("province"),(Object)(""))));
mostCurrent._city.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("city"),(Object)(""))));
mostCurrent._isstudent.setChecked((_m.GetDefault((Object)("isstudent"),(Object)(""))).equals((Object)("1")));
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Clears the saved log-in through codebox first, then closes this screen.
 */
public static String  _exitbtn_click() throws Exception{
mostCurrent._codebox._exitlogin(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._phonenumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._fullname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._degree = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._province = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._city = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._isstudent = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes the trimmed text of four fields, and isstudent as "1" or "0", into the given map,
 * replacing any values already there. For example, " Tehran " is stored as "Tehran". Because the
 * request and the saved log-in both use it, they hold the same values.
 */
public static String  _putfields(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
// the five profile fields as the backend and the saved log-in keep them
_m.Put((Object)("fullname"),(Object)(mostCurrent._fullname.getText().trim()));
_m.Put((Object)("degree"),(Object)(mostCurrent._degree.getText().trim()));
_m.Put((Object)("province"),(Object)(mostCurrent._province.getText().trim()));
_m.Put((Object)("city"),(Object)(mostCurrent._city.getText().trim()));
_m.Put((Object)("isstudent"),anywheresoftware.b4a.keywords.Common.IIf(mostCurrent._isstudent.getChecked(),(Object)("1"),(Object)("0")));
return "";
}
/**
 * Shows a short toast whatever the error text or status. A network failure comes here directly,
 * and a rejected reply arrives with empty text and -1.
 */
public static String  _saveprofile_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only a body whose trimmed text is exactly "1" counts as success: " 1\n" passes, while "0" or
 * "ok" goes to the error handler and nothing is saved locally.
 */
public static String  _saveprofile_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if ((_responsebody.getString().trim()).equals("1")==false) { 
_saveprofile_onerror("",(int) (-1));
return "";
 };
// the saved log-in keeps its username and password and takes the new fields
_m = mostCurrent._codebox._getlogininfo(mostCurrent.activityBA);
_putfields(_m);
mostCurrent._codebox._savelogin(mostCurrent.activityBA,_m);
// A long toast after saving, whereas the error toast uses the short length.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A blank or whitespace-only name is rejected with a toast before any network work.
 */
public static String  _submitbtn_click() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
if ((mostCurrent._fullname.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// A new client is built on each click, aimed at main's base URL with 2000 ms connect, write and
// read timeouts.
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// The request carries ac "5", the username and password read from codebox's stored log-in, and the
// profile fields added by _putfields.
_map.Put((Object)("ac"),(Object)("5"));
_map.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_map.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_putfields(_map);
// Posts the map's entries to core.php under the tag "saveprofile". The reply arrives later in
// _saveprofile_onnext or _saveprofile_onerror, whose names begin with that tag; this method
// returns before either runs.
_retrofit.Post("saveprofile","core.php",(java.util.Map)(_map.getObject()));
return "";
}
}
