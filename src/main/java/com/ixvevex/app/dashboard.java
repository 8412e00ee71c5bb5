/*
 * Runs the dashboard screen. The screen has a right-side navigation drawer, a category list loaded
 * from the server, a search overlay that waits for typing to pause before querying, a notification
 * badge that shakes, and an update prompt. Android lifecycle callbacks are forwarded to processBA,
 * which raises named events such as "activity_create" and "activity_resume". Those events reach
 * the static underscore methods, and these methods share state through mostCurrent and the static
 * fields. Each server request is posted with a tag whose lowercase form matches a pair of
 * _onnext/_onerror handlers here (cats, purchase, getlastnotif, prosearch, checkupdate). Flows
 * that wait for a Sleep or a dialog run as ResumableSub state machines, which re-enter their
 * switch on each resume.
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

/**
 * Only one instance is treated as live at a time, through mostCurrent. The static fields outlive
 * single instances, so values such as _searchlasttext and the hold fields carry over until
 * _globals resets them on the next creation.
 */
public class dashboard extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * event method dereferences it, so those methods may run only while an instance is current.
	 */
	public static dashboard mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured width. Once true, further polls
	 * stop, so afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create, then set false after the first creation
	 * in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is built only when null, so later creations
	 * reuse the same event dispatcher.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout. onResume relies on that null to avoid raising a second
	 * resume during the first creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by the first addMenuItem call. It stays null when no items are added, and
     * then onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate always requests a window without a title bar, and it does so
	 * before setContentView, as the window requires.
	 */
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, and cleared in onDestroy. A later
     * onCreate on a different instance finishes the activity it still points to.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"), filled on the first key-down event so the
     * lookup runs once per instance. onKeyUpSubExist does the same for key-up events.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Set true when a notification link is opened from the dialog, and reset to false by
     * _activity_resume on each resume.
     */
    public static boolean _user_clicked_true = false;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.collections.List _items = null;
	public com.aghajari.rv.Amir_RecyclerView _rec = null;
	public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _trybutton = null;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
	public de.amberhome.navdrawer.NavigationDrawer _ah = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelsearchall = null;
	public anywheresoftware.b4a.objects.LabelWrapper _serachbackbtn = null;
	public anywheresoftware.b4a.objects.LabelWrapper _searchlbl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _etbg = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittext_search = null;
	public anywheresoftware.b4a.objects.LabelWrapper _helpsrch = null;
	public anywheresoftware.b4a.objects.PanelWrapper _searchcontent = null;
	public anywheresoftware.b4a.objects.LabelWrapper _infosrchic = null;
	/**
	 * Holds the newest search text. Each pending text-changed run keeps its own copy and compares
	 * it to this field after its pause, so only the latest input goes on to search.
	 */
	public static String _searchlasttext = "";
	public anywheresoftware.b4a.objects.LabelWrapper _notfoundsearch = null;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarsearch = null;
	public com.aghajari.rv.Amir_RecyclerView _rec_search = null;
	public anywheresoftware.b4a.objects.collections.List _items_search = null;
	/**
	 * These four hold fields are filled by _checkpurchase and handed to card_to_card when the
	 * purchase response is "false". A second purchase check before the first response overwrites
	 * them.
	 */
	public static String _holdtitle = "";
	public static String _holdtbl = "";
	public static String _holdid = "";
	public static int _holdpay = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _notif = null;
	public anywheresoftware.b4a.objects.PanelWrapper _nofitcount = null;
	/**
	 * Static, so one timer serves all instances. It is created in _process_globals and initialized
	 * again with a 2500 ms interval every time _setnofits gets a nonzero count.
	 */
	public static anywheresoftware.b4a.objects.Timer _timeani = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelupdate = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblupdatetext = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _updatebtn1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _updatebtn2 = null;
	public com.ixvevex.app.main _main = null;
	public com.ixvevex.app.starter _starter = null;
	public com.ixvevex.app.codebox _codebox = null;
	public com.ixvevex.app.show_content_ac _show_content_ac = null;
	public com.ixvevex.app.playvideo _playvideo = null;
	public com.ixvevex.app.card_to_card _card_to_card = null;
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
    // processBA is null only on the first creation in this process. That is also the only time the
    // device scale is set.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.dashboard");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		// The identity check stops an activity that is being recreated from finishing itself.
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (dashboard).");
			p.finish();
		}
    }
    // Events are held as paused until afterFirstLayout raises create and resume, so nothing treats
    // the activity as running before its views exist.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    // Drops the previous instance's activity BA reference so nothing reaches the old activity
    // while this one is laid out.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    // Reset here because the static flag may still be true from an earlier instance; without it
    // WaitForLayout would return at once and activity_create would never run.
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The 5 ms poll is posted only when startFromActivity returns true.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a nonzero width, then hands
	 * over to afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent becomes null if the activity paused before its first layout, and then
			// the poll simply stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so the views created in
			// activity_create are placed against a fixed root size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, runs the process and instance globals, then
	 * raises activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this instance creates nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.dashboard");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.dashboard", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals run before the instance globals, and both run before
        // activity_create. _activity_create calls methods on fields such as _ah and _rec, which
        // _globals creates, so moving this after the event would fail with null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dashboard) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may lead to another instance becoming current; then resume is not raised
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dashboard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear. A reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passes 1 to setShowAsAction, the show-if-room mode, only for items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id is routed to activity_actionbarhomeclick; every other item falls
    // through to the framework.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The result of the hook is ignored, and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists, so the lookup cost is paid on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the already lowercased event name, and raises it with "_click" appended, passing the
	 * item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so other modules can start this activity by passing it to StartActivity.
     */
    public static Class<?> getObject() {
		return dashboard.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
                // Back is raised from a posted runnable rather than inside onKeyDown, so the event
                // code runs outside the key dispatch.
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
	/**
	 * Carries the key code to a later handler turn and applies the same rules as onKeyDown: a null
	 * or true result consumes the key, and a false result on back finishes the activity.
	 */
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later getIntent calls see the newest launch data rather
		// than the original one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (dashboard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dashboard) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it if another instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak reference so a later onCreate does not try to finish this destroyed
		// activity.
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
     * Posted from onResume so that activity_resume runs after onResume returns. It does nothing if
     * the activity it refers to is gone or is no longer mostCurrent when it runs.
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
            BA.LogInfo("** Activity (dashboard) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first, then the hook receives only the request and result codes,
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals and creates fresh view wrappers for the current
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class or method, is rethrown as a RuntimeException, which stops the
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the screen. It sets up a drawer 78% of the screen width wide opening from the right,
 * loads the content layout and the menu layout, removes the search field underline, and adds both
 * recycler lists. It asks for an update check and starts loading categories.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ir.EditTextPlus.pejman.EditTextPlus _met = null;
mostCurrent._ah.Initialize2(mostCurrent.activityBA,"ah",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA),mostCurrent._ah.GRAVITY_RIGHT);
mostCurrent._ah.getContentPanel().LoadLayout("dashboard",mostCurrent.activityBA);
mostCurrent._ah.getNavigationPanel().LoadLayout("menu_ly",mostCurrent.activityBA);
_met = new ir.EditTextPlus.pejman.EditTextPlus();
_met.setUnderLineColor(mostCurrent._edittext_search.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._rec_search.Initializer(mostCurrent.activityBA,"rec_search").ListView().Build();
// The search list fills _searchcontent at its current size minus 10 dip of height. For example, a
// 600 px tall panel at density 3 gives a 570 px list.
mostCurrent._searchcontent.AddView((android.view.View)(mostCurrent._rec_search.getObject()),(int) (0),(int) (0),mostCurrent._searchcontent.getWidth(),(int) (mostCurrent._searchcontent.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The update request is sent before the category list exists; its answer only affects
// _panelupdate.
_update();
mostCurrent._rec.Initializer(mostCurrent.activityBA,"rec").ListView().Build();
mostCurrent._contentpanel.AddView((android.view.View)(mostCurrent._rec.getObject()),(int) (0),(int) (0),mostCurrent._contentpanel.getWidth(),(int) (mostCurrent._contentpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_loadcats();
return "";
}
/**
 * Returns True to keep the activity open when back should close the search overlay or the open
 * drawer, checked in that order. For any other case, including other keys, it returns False, and
 * onKeyDown then finishes the activity on back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelsearchall.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_serachbackbtn_click();
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._ah.IsDrawerOpen2(mostCurrent._ah.GRAVITY_RIGHT)) { 
mostCurrent._ah.CloseDrawer2(mostCurrent._ah.GRAVITY_RIGHT);
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Uses the same animation call that follows every StartActivity here, so leaving this screen by
// pausing looks the same as leaving it through a menu action.
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
return "";
}
public static String  _activity_resume() throws Exception{
// Clears the link-opened flag on every resume, and then fetches notifications again, so the badge
// and dialogs refresh each time the screen returns.
_user_clicked_true = anywheresoftware.b4a.keywords.Common.False;
_loadnots();
return "";
}
public static String  _cats_onerror(String _error,int _statuscode) throws Exception{
// Swaps the spinner for the retry button, whose click calls _loadcats again.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Parses the body as a JSON array into _items and attaches a new adapter tied to the "rec" event
 * prefix, so the _rec_* methods supply the item count and the rows. A body that is not an array,
 * or any other failure, goes to the same path as a network error and shows the retry button.
 */
public static String  _cats_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
com.aghajari.rv.Amir_RVAdapter _adapter = null;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
mostCurrent._items = _parser.NextArray();
_adapter = new com.aghajari.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"rec",_adapter.LOOP_NEVER);
mostCurrent._rec.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_cats_onerror("",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("43407885",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Keeps the post's table, id, title and price for a later card_to_card screen. It then posts ac=1
 * with the stored credentials to pays.php and shows a modal progress dialog, which is closed by
 * _purchase_onnext or _purchase_onerror. For example, id 7 with price 5000 stores _holdid as "7"
 * and _holdpay as 5000.
 */
public static String  _checkpurchase(String _tbl,int _id,String _title,int _pay) throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_holdtbl = _tbl;
_holdid = BA.NumberToString(_id);
_holdtitle = _title;
_holdpay = _pay;
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
// Each timeout is set to 2000 ms, so a slow server ends in the error handler after about two
// seconds per phase.
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("ac"),(Object)("1"));
_map1.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_map1.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_map1.Put((Object)("tbl"),(Object)(_tbl));
_map1.Put((Object)("id"),(Object)(_id));
_retrofit.Post("Purchase","pays.php",(java.util.Map)(_map1.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f..."));
return "";
}
/**
 * Reads the first object of the response array and compares its versioncode with the app's own.
 * For example, with a server value of 12 and an installed app at 11, the update panel slides in
 * with the change text. An empty array or a missing field throws, and the exception is only
 * logged.
 */
public static String  _checkupdate_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _r = null;
int _versioncode = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("45570562","checktoken_onNext:  "+_responsebody.getString(),0);
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
_r = new anywheresoftware.b4a.objects.collections.Map();
_r = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get((int) (0)))));
_versioncode = (int)(BA.ObjectToNumber(_r.Get((Object)("versioncode"))));
if (_versioncode>anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("45570570","update need",0);
mostCurrent._lblupdatetext.setText(BA.ObjectToCharSequence(_r.Get((Object)("taghirat"))));
// a mandatory update hides the "later" button
if ((int)(BA.ObjectToNumber(_r.Get((Object)("ejbari"))))==1) { 
mostCurrent._updatebtn2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The download link is kept in the button tag; _updatebtn1_click reads it back to open it.
mostCurrent._updatebtn1.setTag(_r.Get((Object)("downloadlink")));
mostCurrent._panelupdate.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("45570583",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts a new debounce run for every text change. Runs are not cancelled, and each one decides
 * for itself whether it is still the latest.
 */
public static void  _edittext_search_textchanged(String _old,String _new) throws Exception{
ResumableSub_EditText_Search_TextChanged rsub = new ResumableSub_EditText_Search_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
/**
 * Waits 700 ms after a keystroke and then checks whether the text is still the same. Only the
 * newest text leads to a search when it has at least two characters; otherwise the search list is
 * cleared.
 */
public static class ResumableSub_EditText_Search_TextChanged extends BA.ResumableSub {
public ResumableSub_EditText_Search_TextChanged(com.ixvevex.app.dashboard parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.ixvevex.app.dashboard parent;
String _old;
String _new;
String _current = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Writes the shared latest value and keeps a private copy, so that after the sleep the two can be
// compared.
_searchlasttext = _new;
_current = _new;
// Resumes in state 13 after 700 ms; this return suspends the run.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (700));
this.state = 13;
return;
case 13:
this.state = 1;
break;

case 1:
this.state = 6;
// the text changed again during the pause, so a newer call does the search
if ((_current).equals(_searchlasttext) == false) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// Two or more characters trigger a search. For example, "ab" is searched, while "a" or an empty
// field clears the list instead.
if (_current.length()>1) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_runsearch(_current);
break;

case 11:
this.state = 12;
_emptyserachlist();
break;

case 12:
this.state = -1;
break;
            }
        }
    }
}

/**
 * Replaces the search list with an empty one and refreshes the recycler, then hides both the
 * spinner and the not-found label. A failing refresh is recorded and ignored, so the labels are
 * still hidden.
 */
public static String  _emptyserachlist() throws Exception{
mostCurrent._items_search.Initialize();
try {
mostCurrent._rec_search.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
mostCurrent._progressbarsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._notfoundsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A failed fetch hides the badge and stops the shaking timer, so no stale count stays on screen.
 */
public static String  _getlastnotif_onerror(String _error,int _statuscode) throws Exception{
_setnofits((int) (0));
_timeani.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the notification walk as a resumable run, because it may stop for a dialog on each item.
 */
public static void  _getlastnotif_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getlastnotif_onNext rsub = new ResumableSub_getlastnotif_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Walks the notification array. The badge count is updated first. Then, for each item flagged
 * showin_home, its id is added to _ln, and a dialog is shown if its id is not among the ids saved
 * for the home screen. Confirming a dialog saves _ln, which holds the flagged ids seen so far, to
 * both id lists and counts again. For example, with unseen items A and B both flagged, confirming
 * A saves [A] and confirming B later saves [A, B]. Declining keeps them unsaved, so they reappear
 * on the next resume.
 */
public static class ResumableSub_getlastnotif_onNext extends BA.ResumableSub {
public ResumableSub_getlastnotif_onNext(com.ixvevex.app.dashboard parent,aghajari.retrofit.Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
com.ixvevex.app.dashboard parent;
aghajari.retrofit.Amir_ResponseBody _responsebody;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4a.objects.collections.List _ln = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
Object _id = null;
int _showin_home = 0;
String _openlink = "";
String _openlink_text = "";
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _inte = null;
BA.IterableList group4;
int index4;
int groupLen4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 36;
this.catchState = 35;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 35;
// A zero-length sleep defers the rest of the work to a later message, so parsing and dialogs run
// outside the response callback.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;
case 37:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("44128771",_responsebody.getString(),0);
_getnotifscount(_responsebody.getString());
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
break;

case 4:
this.state = 7;
// Starts from an empty list when no home ids have been saved yet, so every flagged item counts as
// unseen.
if (mostCurrent._codebox._getnotifsids_home(mostCurrent.activityBA)!= null) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_l2 = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.objects.collections.List.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(mostCurrent._codebox._getnotifsids_home(mostCurrent.activityBA))));
break;

case 7:
this.state = 8;
_ln = new anywheresoftware.b4a.objects.collections.List();
_ln.Initialize();
break;

case 8:
this.state = 33;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group4 = _root;
index4 = 0;
groupLen4 = group4.getSize();
this.state = 38;
break;

// Loop head over the parsed array; state 39 increments the index and comes back here, and state 33
// leaves the loop.
case 38:
this.state = 33;
if (index4 < groupLen4) {
this.state = 10;
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group4.Get(index4))));
}
break;

case 39:
this.state = 38;
index4++;
break;

case 10:
this.state = 11;
_id = _colroot.Get((Object)("id"));
_showin_home = (int)(BA.ObjectToNumber(_colroot.Get((Object)("showin_home"))));
_openlink = BA.ObjectToString(_colroot.Get((Object)("openlink")));
_openlink_text = BA.ObjectToString(_colroot.Get((Object)("openlink_text")));
break;

case 11:
this.state = 32;
if (_showin_home==1) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_ln.Add(_id);
break;

case 14:
this.state = 31;
// only notifications not seen before are shown
if (_l2.IndexOf(_id)==-1) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
// The positive button uses a fixed label when openlink is empty and the item's openlink_text
// otherwise. The icon comes from the assets folder, and the dialog cannot be cancelled.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._codebox._setfont(mostCurrent.activityBA,BA.ObjectToString(_colroot.Get((Object)("text"))),(int) (13)).getObject()),BA.ObjectToCharSequence(mostCurrent._codebox._setfont(mostCurrent.activityBA,mostCurrent._codebox._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_colroot.Get((Object)("title")))),(int) (14)).getObject()),BA.ObjectToString((_openlink.equals("")?"\u062e\u0648\u0627\u0646\u062f\u0645":_openlink_text)),"\u0628\u0639\u062f\u0627\u064b \u0645\u06cc\u200c\u062e\u0648\u0627\u0646\u0645","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_notifs2.png"),processBA,anywheresoftware.b4a.keywords.Common.False);
// Suspends until the dialog result arrives; state 40 then reads the clicked button from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 40;
return;
case 40:
this.state = 17;
_result = (int) result[0];
break;

case 17:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
mostCurrent._codebox._savenoftisids_home(mostCurrent.activityBA,_ln);
mostCurrent._codebox._savenoftisids(mostCurrent.activityBA,_ln);
// Counting again against the newly saved ids lowers the badge right away. When nothing unseen is
// left, the count reaches 0, the badge is hidden and the timer stops.
_getnotifscount(_responsebody.getString());
break;

case 20:
this.state = 29;
this.catchState = 28;
this.state = 22;
break;

case 22:
this.state = 23;
this.catchState = 28;
break;

case 23:
this.state = 26;
// Only a non-empty openlink is opened, as a VIEW intent.
if (_openlink.equals("")==false) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_user_clicked_true = anywheresoftware.b4a.keywords.Common.True;
_inte = new anywheresoftware.b4a.objects.IntentWrapper();
_inte.Initialize("android.intent.action.VIEW",_openlink);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inte.getObject()));
break;

case 26:
this.state = 29;
break;

// Catch state for opening the link. A failure there is logged and the loop moves on to the next
// notification.
case 28:
this.state = 29;
this.catchState = 35;
anywheresoftware.b4a.keywords.Common.LogImpl("44128808",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 29:
this.state = 30;
this.catchState = 35;
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 39;
break;

case 33:
this.state = 36;
break;

// Outer catch state. Any other failure, such as a bad body, is logged and ends the walk.
case 35:
this.state = 36;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("44128817",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 36:
this.state = -1;
this.catchState = 0;
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Counts the array items whose id is absent from the saved notification ids and shows that count
 * on the badge. For example, five items with two of their ids saved give a count of 3, so the
 * badge shows and starts shaking. A parse failure resets the badge to hidden.
 */
public static String  _getnotifscount(String _jsonrequest) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.List _currentnote = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
int _count = 0;
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonrequest);
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
_currentnote = new anywheresoftware.b4a.objects.collections.List();
_currentnote.Initialize();
// With no saved list, an empty list is used, so every item counts as unseen.
if (mostCurrent._codebox._getnotifsids(mostCurrent.activityBA)!= null) { 
_currentnote = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.objects.collections.List.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(mostCurrent._codebox._getnotifsids(mostCurrent.activityBA))));
 };
_colroot = new anywheresoftware.b4a.objects.collections.Map();
final int groupLen = _root.getSize();
// counts the notifications whose id is not among the saved ones
for (int index = 0; index < groupLen; index++) {
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get(index))));
if (_currentnote.IndexOf(_colroot.Get((Object)("id")))==-1) { 
_count = (int) (_count+1);
 };
 }
_setnofits(_count);
if (_count==0) { 
_timeani.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("43997721",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_setnofits((int) (0));
_timeani.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Gives the current instance fresh, uninitialized wrappers for all its views and lists. It also
 * resets the static search text and the hold fields, so values from a previous instance are lost
 * on each creation.
 */
public static String  _globals() throws Exception{
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rec = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._trybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._ah = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._panelsearchall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._serachbackbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._searchlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittext_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._helpsrch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._searchcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._infosrchic = new anywheresoftware.b4a.objects.LabelWrapper();
_searchlasttext = "";
mostCurrent._notfoundsearch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progressbarsearch = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._rec_search = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._items_search = new anywheresoftware.b4a.objects.collections.List();
_holdtitle = "";
_holdtbl = "";
_holdid = "";
_holdpay = 0;
mostCurrent._notif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nofitcount = new anywheresoftware.b4a.objects.PanelWrapper();
_user_clicked_true = false;
mostCurrent._panelupdate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblupdatetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._updatebtn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._updatebtn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Empties the category list and refreshes the recycler, with a failure ignored, before posting
 * ac=1 to cats.php. It shows the spinner and hides retry until _cats_onnext or _cats_onerror runs.
 */
public static String  _loadcats() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
mostCurrent._items.Initialize();
try {
mostCurrent._rec.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("1"));
_retrofit.Post("cats","cats.php",(java.util.Map)(_map.getObject()));
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Posts ac=3 with the package name to core.php. The answer goes to _getlastnotif_onnext or
 * _getlastnotif_onerror.
 */
public static String  _loadnots() throws Exception{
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
_map.Put((Object)("ac"),(Object)("3"));
_map.Put((Object)("pkgname"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_retrofit.Post("getlastnotif","core.php",(java.util.Map)(_map.getObject()));
return "";
}
/**
 * Handles a drawer menu label. It closes the drawer, waits 200 ms, then branches on the label's
 * tag. "1" opens the login prompt or the profile screen, "2" opens saved content, "3" shows a
 * toast, "4" opens the about screen and "5" shows the terms dialog. Any other tag does nothing.
 */
public static class ResumableSub_menuitem_Click extends BA.ResumableSub {
public ResumableSub_menuitem_Click(com.ixvevex.app.dashboard parent) {
this.parent = parent;
}
com.ixvevex.app.dashboard parent;
anywheresoftware.b4a.objects.LabelWrapper _m = null;
int _result = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.objects.LabelWrapper();
_m = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._ah.CloseDrawer2(mostCurrent._ah.GRAVITY_RIGHT);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 29;
return;
case 29:
this.state = 1;
break;

case 1:
this.state = 28;
// switchObjectToInt returns the position of the tag among the listed strings, so tag "3" becomes
// case 2 and goes to state 23. A tag not in the list matches no case and goes to state 28, the
// end.
switch (BA.switchObjectToInt(_m.getTag(),"1","2","3","4","5")) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 15;
break;
}
case 2: {
this.state = 23;
break;
}
case 3: {
this.state = 25;
break;
}
case 4: {
this.state = 27;
break;
}
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 13;
// A user who is not logged in gets a confirm dialog, and only the positive answer opens the login
// screen. A logged-in user goes straight to the profile screen.
if (mostCurrent._codebox._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f."),BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628"),"\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628","\u0644\u063a\u0648","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 7;
_result = (int) result[0];
break;

case 7:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._profile_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 13:
this.state = 28;
break;

case 15:
this.state = 16;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Checks whether the cats table has any rows, to pick which saved-content screen to open.
_cu.setObject((android.database.Cursor)(mostCurrent._main._sql.ExecQuery("select id from cats")));
break;

case 16:
this.state = 21;
if (_cu.getRowCount()>0) { 
this.state = 18;
}else {
this.state = 20;
}
// The cursor is closed here, before the chosen branch runs, because only the row count is needed.
_cu.Close();
break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._saves_cats_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 20:
this.state = 21;
// -1 is set on saves_ac before it starts, because no category table rows exist to choose from.
mostCurrent._saves_ac._catid = (int) (-1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._saves_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 21:
this.state = 28;
break;

case 23:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627 \u0628\u0631\u0648\u0632 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
break;

case 25:
this.state = 28;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._aboutac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 27:
this.state = 28;
// Shows the terms text with only a positive button; its result is not awaited.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._main._terms_of_use),BA.ObjectToCharSequence("\u0634\u0631\u0627\u06cc\u0637 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0648 \u0633\u0644\u0628 \u0645\u0633\u0626\u0648\u0644\u06cc\u062a"),"\u062e\u0648\u0627\u0646\u062f\u0645","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
break;

case 28:
this.state = -1;
break;
            }
        }
    }
}
public static String  _menubtn_click() throws Exception{
// Opens the same right-side drawer that _activity_keypress closes on back.
mostCurrent._ah.OpenDrawer2(mostCurrent._ah.GRAVITY_RIGHT);
return "";
}
public static void  _menuitem_click() throws Exception{
ResumableSub_menuitem_Click rsub = new ResumableSub_menuitem_Click(null);
rsub.resume(processBA, null);
}
/**
 * Tapping the badge or the notification label opens the same notifications screen.
 */
public static String  _nofitcount_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._notifsac.getObject()));
return "";
}
public static String  _notif_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._notifsac.getObject()));
return "";
}
public static String  _panel2update_click() throws Exception{
return "";
}
public static String  _panelsearchall_click() throws Exception{
return "";
}
public static String  _panelupdate_click() throws Exception{
return "";
}
/**
 * Reads the category map that _rec_onbindviewholder put in the tapped panel's tag. It fills
 * subcats_ac's fields before starting that screen, so the new screen reads them at start, and it
 * reports the view to codebox first.
 */
public static String  _pnlcat_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_pnl.getTag())));
mostCurrent._subcats_ac._title = BA.ObjectToString(_map.Get((Object)("title")));
mostCurrent._subcats_ac._incats = "subcats1";
mostCurrent._subcats_ac._incats_id = (int)(BA.ObjectToNumber(_map.Get((Object)("id"))));
mostCurrent._subcats_ac._ispostsorcats = "cats";
mostCurrent._codebox._sendcatview(mostCurrent.activityBA,"categories",(int)(BA.ObjectToNumber(_map.Get((Object)("id")))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._subcats_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
return "";
}
/**
 * Starts the post-tap flow as a resumable run, because the login prompt waits for a dialog result.
 */
public static void  _pnlpost_click() throws Exception{
ResumableSub_pnlpost_Click rsub = new ResumableSub_pnlpost_Click(null);
rsub.resume(processBA, null);
}
/**
 * Reads the post map that _rec_search_onbindviewholder put in the tapped panel's tag. A pay value
 * of 0 opens the post directly. Otherwise a login is required, and a logged-in user gets a
 * purchase check first.
 */
public static class ResumableSub_pnlpost_Click extends BA.ResumableSub {
public ResumableSub_pnlpost_Click(com.ixvevex.app.dashboard parent) {
this.parent = parent;
}
com.ixvevex.app.dashboard parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_pnl.getTag())));
break;

case 1:
this.state = 16;
// free posts open directly, paid ones need login and a purchase check
if ((int)(BA.ObjectToNumber(_map.Get((Object)("pay"))))==0) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 16;
mostCurrent._show_content_ac._root = _map;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._show_content_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 15;
if (mostCurrent._codebox._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}else {
this.state = 14;
}
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f."),BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628"),"\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628","\u0644\u063a\u0648","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 9;
_result = (int) result[0];
break;

case 9:
this.state = 12;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
// The root map is set before the purchase check, so that a "true" answer in _purchase_onnext opens
// show_content_ac with this post.
mostCurrent._show_content_ac._root = _map;
_checkpurchase("posts",(int)(BA.ObjectToNumber(_map.Get((Object)("id")))),BA.ObjectToString(_map.Get((Object)("title"))),(int)(BA.ObjectToNumber(_map.Get((Object)("pay")))));
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
break;
            }
        }
    }
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the badge timer object is shared by all instances of this activity.
_timeani = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Used both for network failures and for empty or bad search results; it swaps the spinner for the
 * not-found label.
 */
public static String  _prosearch_onerror(String _error,int _statuscode) throws Exception{
mostCurrent._progressbarsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._notfoundsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Replaces the search list with the parsed array and attaches a new adapter tied to the
 * "rec_search" prefix. An empty array counts as not found, and so does any parse failure.
 */
public static String  _prosearch_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
com.aghajari.rv.Amir_RVAdapter _adapter = null;
mostCurrent._progressbarsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._notfoundsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
anywheresoftware.b4a.keywords.Common.LogImpl("44980740","r: "+_responsebody.getString(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
mostCurrent._items_search = _parser.NextArray();
_adapter = new com.aghajari.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"rec_search",_adapter.LOOP_NEVER);
mostCurrent._rec_search.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
if (mostCurrent._items_search.getSize()==0) { 
_prosearch_onerror("",(int) (-1));};
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_prosearch_onerror("",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("44980752",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Only logs the error and closes the progress dialog; the user stays on this screen.
 */
public static String  _purchase_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("45308417","prchserr: "+_error,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Matches the body exactly. "true" opens the post content. "false" passes the held table, id,
 * title and price to card_to_card and opens it. Any other body only closes the dialog.
 */
public static String  _purchase_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("45373954","prchs: "+_responsebody.getString(),0);
if (_responsebody.getString().equals("true")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._show_content_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 }else if(_responsebody.getString().equals("false")) { 
mostCurrent._card_to_card._tbl = _holdtbl;
mostCurrent._card_to_card._id = _holdid;
mostCurrent._card_to_card._title = _holdtitle;
mostCurrent._card_to_card._pay = _holdpay;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._card_to_card.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 };
return "";
}
/**
 * Count for the category list. It reads _items directly, so the list must be refreshed after
 * _items is replaced.
 */
public static int  _rec_getitemcount() throws Exception{
return mostCurrent._items.getSize();
}
/**
 * Fills a category row. Children 0, 1 and 2 are the image, the overlay and the title, in the order
 * _rec_oncreateviewholder added them. The map goes into the panel tag for _pnlcat_click. With
 * image_is_light 1 the overlay is black at alpha 170 with white text; otherwise it is white at
 * alpha 120 with black text. The row height is 28% of the width plus 10 dip. For example, 1080 px
 * at density 3 gives 302 + 30 = 332 px.
 */
public static String  _rec_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lv = null;
anywheresoftware.b4a.objects.PanelWrapper _bklayer = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
ir.aghajari.retrofitglide.Amir_Glide _loader = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._items.Get(_position))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_p.setTag(_m.getObject());
_lv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.objects.ImageViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (0)).getObject())));
// overlay layer between the image and the title
_bklayer = new anywheresoftware.b4a.objects.PanelWrapper();
_bklayer = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (1)).getObject())));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2)).getObject())));
_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
if ((int)(BA.ObjectToNumber(_m.Get((Object)("image_is_light"))))==1) { 
_bklayer.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (0),(int) (0),(int) (0)));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_bklayer.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (255),(int) (255),(int) (255)));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_loader = new ir.aghajari.retrofitglide.Amir_Glide();
_loader.Initializer(processBA).Default();
_loader.Load(_m.Get((Object)("image"))).Into((android.widget.ImageView)(_lv.getObject()));
_holder.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * Builds one category row. It is a rounded, elevated panel 90% of the width wide at 5% from the
 * left and 28% of the width tall. It holds a full-size image, a full-size overlay and a bold
 * centered title inset by 2% on each side. The order of the AddView calls fixes the child indexes
 * that the bind method reads.
 */
public static String  _rec_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _pbklayer = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pnlcat");
// Gives the rounded background to the panel, and _setcliptooutline at the end clips the child
// views to the panel's outline.
_p.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))).getObject());
_p.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_holder.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_pbklayer = new anywheresoftware.b4a.objects.PanelWrapper();
_pbklayer.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_pbklayer.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelbl.Initialize(mostCurrent.activityBA,"");
_titlelbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_titlelbl.setTypeface((mostCurrent._codebox._fontbold.getObject()));
_titlelbl.setTextSize((float) (18));
_p.AddView((android.view.View)(_titlelbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._codebox._setcliptooutline(mostCurrent.activityBA,_p);
return "";
}
/**
 * Count for the search list. It reads _items_search, which is replaced by each search response and
 * emptied by each clear.
 */
public static int  _rec_search_getitemcount() throws Exception{
return mostCurrent._items_search.getSize();
}
/**
 * Fills a search row. Child 1 is the title label, since child 0 is the icon. The map goes into the
 * tag for _pnlpost_click, and the row height is 17% of the width plus 7 dip.
 */
public static String  _rec_search_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _textlbl = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._items_search.Get(_position))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_p.setTag(_m.getObject());
_textlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_textlbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_textlbl.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_holder.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))));
return "";
}
/**
 * Builds a search row: a panel starting 5 dip down and 5 dip shorter than 17% of the width, a
 * fixed icon label 13% of the width wide on the left, and a right-aligned text label filling the
 * rest.
 */
public static String  _rec_search_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _textlbl = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pnlpost");
_p.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,(int) (-2097165),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))).getObject());
_p.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_holder.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_icon.setTextSize((float) (23));
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cb))));
_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_p.AddView((android.view.View)(_icon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),_p.getHeight());
_textlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_textlbl.Initialize(mostCurrent.activityBA,"");
_textlbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_textlbl.setTypeface((mostCurrent._codebox._fontlight.getObject()));
_textlbl.setTextSize((float) (15));
_textlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The text label starts where the icon ends and leaves 4% of the width of margin. Its width is
// computed from the icon's size that was just set.
_p.AddView((android.view.View)(_textlbl.getObject()),(int) (_icon.getLeft()+_icon.getWidth()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_p.getWidth()-(_icon.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}
/**
 * Empties the search list, shows the spinner and hides the not-found label. It then posts ac=2
 * with the query and the stored credentials to core.php, and the answer comes back to
 * _prosearch_onnext or _prosearch_onerror.
 */
public static String  _runsearch(String _search) throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
mostCurrent._items_search.Initialize();
try {
mostCurrent._rec_search.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
mostCurrent._progressbarsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._notfoundsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("2"));
_map.Put((Object)("search"),(Object)(_search));
_map.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_map.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_retrofit.Post("prosearch","core.php",(java.util.Map)(_map.getObject()));
return "";
}
/**
 * Opens the search overlay step by step. It clears results and the field and hides the inner
 * views, then fades in the panel over 500 ms. After that it reveals the back button, the label,
 * the field background and then the help texts, waiting 300 ms and then 200 ms between steps.
 * Last, it focuses the field and shows the keyboard.
 */
public static void  _searchbg_click() throws Exception{
ResumableSub_searchbg_Click rsub = new ResumableSub_searchbg_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_searchbg_Click extends BA.ResumableSub {
public ResumableSub_searchbg_Click(com.ixvevex.app.dashboard parent) {
this.parent = parent;
}
com.ixvevex.app.dashboard parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Each step sets state -1 before choosing the next state, so the run ends unless a Sleep suspends
// it with a later state.
this.state = -1;
_emptyserachlist();
mostCurrent._serachbackbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchlbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._helpsrch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._infosrchic.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext_search.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelsearchall.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._serachbackbtn.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 2;
return;
case 2:
this.state = -1;
mostCurrent._searchlbl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 3;
return;
case 3:
this.state = -1;
mostCurrent._etbg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 4;
return;
case 4:
this.state = -1;
mostCurrent._helpsrch.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._infosrchic.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext_search.RequestFocus();
mostCurrent._codebox._showkeyboard(mostCurrent.activityBA,mostCurrent._edittext_search);
break;
            }
        }
    }
}

/**
 * Hides the keyboard and fades out the overlay. The typed text and results stay until
 * _searchbg_click clears them when the overlay opens again.
 */
public static String  _serachbackbtn_click() throws Exception{
mostCurrent._codebox._hidekeyboard(mostCurrent.activityBA);
mostCurrent._panelsearchall.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A count of 0 hides the badge and stops the timer, and a failure there is only logged. Any other
 * count shows the badge and sets the timer up again at 2500 ms, so _timeani_tick shakes the views
 * every 2.5 seconds.
 */
public static String  _setnofits(int _count) throws Exception{
if (_count==0) { 
mostCurrent._nofitcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
_timeani.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("43866630",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 }else {
mostCurrent._nofitcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timeani.Initialize(processBA,"timeani",(long) (2500));
_timeani.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shakes both the notification label and the badge on each timer tick.
 */
public static String  _timeani_tick() throws Exception{
mostCurrent._codebox._shakeview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._notif.getObject()))));
mostCurrent._codebox._shakeview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._nofitcount.getObject()))));
return "";
}
public static String  _trybutton_click() throws Exception{
_loadcats();
return "";
}
/**
 * Posts ac=4 with the package name to core.php; the answer is handled by _checkupdate_onnext.
 */
public static String  _update() throws Exception{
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
_map.Put((Object)("ac"),(Object)("4"));
_map.Put((Object)("pkg"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_retrofit.Post("checkUpdate","core.php",(java.util.Map)(_map.getObject()));
return "";
}
/**
 * When the later button is visible, the update is optional and the panel is closed. A mandatory
 * update leaves the panel up. In both cases the link stored in the button tag is opened, and a
 * failure to open it is only logged.
 */
public static String  _updatebtn1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inte = null;
if (mostCurrent._updatebtn2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelupdate.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
 };
try {
_inte = new anywheresoftware.b4a.objects.IntentWrapper();
_inte.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._updatebtn1.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inte.getObject()));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("45832713",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The later button only fades out the update panel; it is hidden for mandatory updates, so it
 * cannot dismiss them.
 */
public static String  _updatebtn2_click() throws Exception{
mostCurrent._panelupdate.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
