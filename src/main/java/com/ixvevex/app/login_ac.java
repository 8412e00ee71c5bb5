/*
 * Runs a two-step phone login. The user enters a phone number, the backend is asked for a code,
 * the code the user then types is checked, and a valid answer is saved as the login before the
 * screen closes. Both requests go through _postlogin, and its event name, getcode or checkcode,
 * decides which _onnext and _onerror handlers receive the reply. Two panels switch between the
 * phone step and the code step. A one-second timer counts _counter down from 60, and a new code
 * can be requested only once it reaches zero. The lifecycle code follows the same
 * create-after-layout path as the other activities.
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

public class login_ac extends Activity implements B4AActivity{
	public static login_ac mostCurrent;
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
	/**
	 * Static state shared across instances: the countdown timer, the phone number entered in the
	 * first step, which every later request reuses, and the ticks left before a new code may be
	 * asked for.
	 */
	public static anywheresoftware.b4a.objects.Timer _timer = null;
	public static String _phone = "";
	public static int _counter = 0;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panellogin1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panellogin2 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _phoneet = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _codeet = null;
	public anywheresoftware.b4a.objects.LabelWrapper _timerlabel = null;
	public com.ixvevex.app.main _main = null;
	public com.ixvevex.app.starter _starter = null;
	public com.ixvevex.app.codebox _codebox = null;
	public com.ixvevex.app.dashboard _dashboard = null;
	public com.ixvevex.app.show_content_ac _show_content_ac = null;
	public com.ixvevex.app.playvideo _playvideo = null;
	public com.ixvevex.app.card_to_card _card_to_card = null;
	public com.ixvevex.app.subcats_ac _subcats_ac = null;
	public com.ixvevex.app.aboutac _aboutac = null;
	public com.ixvevex.app.profile_ac _profile_ac = null;
	public com.ixvevex.app.notifsac _notifsac = null;
	public com.ixvevex.app.saves_ac _saves_ac = null;
	public com.ixvevex.app.saves_cats_ac _saves_cats_ac = null;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // The first instance in the process builds processBA; later instances finish the previous
    // instance instead.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.login_ac");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (login_ac).");
			p.finish();
		}
    }
    // Stays paused until afterFirstLayout has raised activity_create.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The layout poll is posted here only when startFromActivity returns true.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
	/**
	 * Retries every 5 ms until the layout has a width, then runs afterFirstLayout once, guarded by
	 * the static flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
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
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.login_ac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.login_ac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals run before activity_create, so the panels, fields and label that the click and
        // reply handlers use already exist.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (login_ac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create gave mostCurrent to another instance, no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (login_ac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return login_ac.class;
	}
    /**
     * Back on API 18 and above is consumed immediately and raised later through HandleKeyDelayed.
     * For other keys, a false activity_keypress result finishes the activity on Back and otherwise
     * falls through.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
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
	/**
	 * A null or true activity_keyup result consumes the key.
	 */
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
        // Ignored until create has finished and for instances that are no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (login_ac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (login_ac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is raised, but the instance stays current and
        // unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Recorded so that a new instance can finish this one in onCreate.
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
    /**
     * The posted resume runs only if the posting instance is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (login_ac) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main's initializeProcessGlobals by reflection and wraps any failure in a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The timer ticks every 1000 ms and raises timer_tick. In this file it is switched on only in
 * _getcode_onnext.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("loginac",mostCurrent.activityBA);
_timer.Initialize(processBA,"timer",(long) (1000));
return "";
}
/**
 * The countdown is stopped only when the user closes the screen; on other pauses the timer is left
 * enabled.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows a short generic error toast. _checkcode_onnext also calls it, with an empty error and
 * status -1, when the reply cannot be parsed or saved.
 */
public static String  _checkcode_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A trimmed reply of -1 means the code was rejected. Any other reply is parsed as a JSON object
 * and passed to codebox._savelogin, after which the countdown stops and the screen finishes.
 */
public static String  _checkcode_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
if ((_responsebody.getString().trim()).equals("-1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
mostCurrent._codebox._savelogin(mostCurrent.activityBA,_parser.NextObject());
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
_checkcode_onerror("",(int) (-1));
 };
return "";
}
/**
 * Goes back to the phone step and stops the countdown. _counter keeps its value until the next
 * successful getcode reply sets it to 60.
 */
public static String  _edit_phone_btn_click() throws Exception{
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellogin2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellogin1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _entercodebutton_click() throws Exception{
String _code = "";
// Persian digits in the code are converted before the empty check. The code is sent together with
// the phone that is still held in _phone from the first step.
_code = mostCurrent._codebox._convertfarsitoenglish(mostCurrent.activityBA,mostCurrent._codeet.getText().trim());
if ((_code).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_postlogin("checkcode",_code);
return "";
}
public static String  _enterbtn_click() throws Exception{
// people type the phone in Persian digits too
_phone = mostCurrent._codebox._convertfarsitoenglish(mostCurrent.activityBA,mostCurrent._phoneet.getText().trim());
// The converted number is stored in the static _phone before the check, so an empty entry also
// clears it. _postlogin sends this value as the username for both requests.
if ((_phone).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_postlogin("getcode","");
return "";
}
/**
 * Shows a short generic error toast. _getcode_onnext also calls it, with status -1, for any reply
 * other than 1.
 */
public static String  _getcode_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only a trimmed reply of exactly 1 counts as the code having been sent.
 */
public static String  _getcode_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
if ((_responsebody.getString().trim()).equals("1")==false) { 
_getcode_onerror("",(int) (-1));
return "";
 };
// Switches to the code panel and starts the countdown at 60. The label shows the count after
// passing it through _convertenglishtofarsi.
mostCurrent._panellogin1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellogin2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_counter = (int) (60);
mostCurrent._timerlabel.setText(BA.ObjectToCharSequence(mostCurrent._codebox._convertenglishtofarsi(mostCurrent.activityBA,BA.NumberToString(_counter))));
// The timer is disabled before it is enabled, so it is switched on from a stopped state even when
// an earlier countdown was still running.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates fresh wrappers for the two panels, both text fields and the countdown label before the
 * loginac layout is loaded.
 */
public static String  _globals() throws Exception{
mostCurrent._panellogin1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panellogin2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._phoneet = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._codeet = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._timerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Builds a new Retrofit client for each request, with the base URL from main._baseurl and 2000 for
 * the connect, write and read timeouts, then posts the map's fields to core.php. _event names the
 * request, and the reply arrives in the subs with that prefix: getcode goes to _getcode_onnext or
 * _getcode_onerror, and checkcode goes to the _checkcode_ pair.
 */
public static String  _postlogin(String _event,String _code) throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// ac is always 1, username is the phone in _phone and androidid comes from codebox, so both steps
// send the same three base fields.
_map.Put((Object)("ac"),(Object)("1"));
_map.Put((Object)("username"),(Object)(_phone));
_map.Put((Object)("androidid"),(Object)(mostCurrent._codebox._getandroidid(mostCurrent.activityBA)));
// without a code the backend sends one; with it, it answers the user
if ((_code).equals("")==false) { 
_map.Put((Object)("code"),(Object)(_code));
 };
_retrofit.Post(_event,"core.php",(java.util.Map)(_map.getObject()));
return "";
}
/**
 * Starts the process with a new timer, an empty phone and a count of zero, so a resend is allowed
 * at once.
 */
public static String  _process_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
_phone = "";
_counter = 0;
return "";
}
public static String  _sendagainbutton_click() throws Exception{
// a new code can be asked only once the count is over
if (_counter>0) { 
return "";
 };
_postlogin("getcode","");
return "";
}
/**
 * Each tick lowers _counter by one and shows the new value. Starting from 60 at a 1000 ms
 * interval, the count reaches 0 after 60 ticks, about a minute, and the timer then turns itself
 * off. From that point _sendagainbutton_click accepts taps.
 */
public static String  _timer_tick() throws Exception{
_counter = (int) (_counter-1);
mostCurrent._timerlabel.setText(BA.ObjectToCharSequence(mostCurrent._codebox._convertenglishtofarsi(mostCurrent.activityBA,BA.NumberToString(_counter))));
if (_counter<=0) { 
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
