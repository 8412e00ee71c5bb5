/*
 * Shows a payment screen with a title and an amount taken from the static _title and _pay, plus a
 * button that lets the user pick a receipt image and upload it. The lifecycle code follows the
 * same create-after-layout path as the other activities, with onActivityResult added so that the
 * picker result reaches processBA. The flow starts when _sendresid_click shows the ContentChooser.
 * _cc_result then copies the pick into internal storage and starts the upload through
 * PNUploadFile, and _up_onfileuploaded or _up_onerror reports the outcome. _tbl and _id are only
 * read, in the upload URL.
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

public class card_to_card extends Activity implements B4AActivity{
	public static card_to_card mostCurrent;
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
	 * These fields are static, so they outlive any one instance. This file reads _title and _pay
	 * in _activity_create and _tbl and _id in _cc_result, but it only ever resets them.
	 */
	public static String _tbl = "";
	public static String _id = "";
	public static String _title = "";
	public static int _pay = 0;
	/**
	 * _cc and _up are created in _process_globals and shared by every instance in the process.
	 */
	public static anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
	public static com.lorbetro.uploadfile.PNUploadFile _up = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _dastrasi = null;
	public com.ixvevex.app.main _main = null;
	public com.ixvevex.app.starter _starter = null;
	public com.ixvevex.app.codebox _codebox = null;
	public com.ixvevex.app.dashboard _dashboard = null;
	public com.ixvevex.app.show_content_ac _show_content_ac = null;
	public com.ixvevex.app.playvideo _playvideo = null;
	public com.ixvevex.app.subcats_ac _subcats_ac = null;
	public com.ixvevex.app.aboutac _aboutac = null;
	public com.ixvevex.app.profile_ac _profile_ac = null;
	public com.ixvevex.app.login_ac _login_ac = null;
	public com.ixvevex.app.notifsac _notifsac = null;
	public com.ixvevex.app.saves_ac _saves_ac = null;
	public com.ixvevex.app.saves_cats_ac _saves_cats_ac = null;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // The first instance in the process builds processBA; later instances finish the instance kept
    // in previousOne instead.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.card_to_card");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (card_to_card).");
			p.finish();
		}
    }
    // Kept paused until afterFirstLayout finishes the create events.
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
	 * Waits in 5 ms steps for a non-zero width, fixes the layout size, then creates the activity
	 * once through afterFirstLayout.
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
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.card_to_card");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.card_to_card", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must exist before activity_create, because _activity_create writes to
        // _titlelabel and _dastrasi, which _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (card_to_card) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if activity_create handed mostCurrent to another instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (card_to_card) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return card_to_card.class;
	}
    /**
     * On API 18 and above, Back is consumed now and handled later by HandleKeyDelayed. Other keys
     * are handled here: a false result from activity_keypress finishes the activity on Back and
     * otherwise falls through to the default handling.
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
	 * A null or true result from activity_keyup consumes the key.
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
        // Only the current, fully created instance raises activity_pause.
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (card_to_card) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (card_to_card) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so that a replacing instance can finish this one in onCreate.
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
        // The first resume after create is raised by afterFirstLayout instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises the resume only if the instance that posted it is still mostCurrent when it runs.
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
            BA.LogInfo("** Activity (card_to_card) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes every result to processBA first. That is the object _cc was shown with in
	 * _sendresid_click, so the chooser result can come back as the cc_result event.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Reflection call into main's initializeProcessGlobals; failures are rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads the card_to_card layout and sets the title label to _title. It then passes _pay through
 * codebox._pricesthreedigits, passes that result through _convertenglishtofarsi, and shows it with
 * a fixed suffix in the second label.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("card_to_card",mostCurrent.activityBA);
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_title));
mostCurrent._dastrasi.setText(BA.ObjectToCharSequence(mostCurrent._codebox._convertenglishtofarsi(mostCurrent.activityBA,mostCurrent._codebox._pricesthreedigits(mostCurrent.activityBA,_pay))+" \u062a\u0648\u0645\u0627\u0646"));
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised for the cc event prefix set in _sendresid_click. A cancelled or failed pick does nothing.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success==false) { 
return "";
 };
// PNUploadFile reads a file path, so the picked image is copied in first
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"resid");
// _up is initialized again on every pick with the up prefix, so its callbacks arrive in
// _up_onfileuploaded and _up_onerror.
_up.Initialize(processBA,"up");
// The upload URL carries ac=2, the username and password returned by codebox, and the static _tbl
// and _id. The file is sent under the name resid with an empty tag.
_up.StartUpload("","",anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"resid"),mostCurrent._main._baseurl+"pays.php?ac=2&username="+mostCurrent._codebox._username(mostCurrent.activityBA)+"&password="+mostCurrent._codebox._password(mostCurrent.activityBA)+"&tbl="+_tbl+"&id="+_id,"resid",(Object)(""));
return "";
}
/**
 * Creates fresh label wrappers for this instance before activity_create loads the layout and
 * writes to them.
 */
public static String  _globals() throws Exception{
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dastrasi = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Clears the title, amount and key fields and builds new chooser and uploader objects.
 */
public static String  _process_globals() throws Exception{
_tbl = "";
_id = "";
_title = "";
_pay = (int) (0);
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_up = new com.lorbetro.uploadfile.PNUploadFile();
return "";
}
/**
 * The cc prefix routes the result to _cc_result. Only image MIME types are offered, and the
 * chooser has a fixed title.
 */
public static String  _sendresid_click() throws Exception{
_cc.Initialize("cc");
_cc.Show(processBA,"image/*","\u0627\u0646\u062a\u062e\u0627\u0628 \u0631\u0633\u06cc\u062f");
return "";
}
/**
 * Shows the message as a long toast. _up_onfileuploaded also calls it for any answer other than 1,
 * passing the server answer as the message.
 */
public static String  _up_onerror(String _message,Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Success means the trimmed server answer is exactly 1. For example, 1 followed by a newline
 * passes, while 0 is shown as a toast through _up_onerror. On success a confirmation toast is
 * shown and the activity finishes.
 */
public static String  _up_onfileuploaded(String _answer,Object _tag) throws Exception{
if ((_answer.trim()).equals("1")==false) { 
_up_onerror(_answer,_tag);
return "";
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0631\u0633\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f \u0648 \u067e\u0633 \u0627\u0632 \u0628\u0631\u0631\u0633\u06cc\u060c \u062e\u0631\u06cc\u062f \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
}
}
