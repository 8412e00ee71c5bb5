/*
 * Activity that lists notifications fetched from the server; its lifecycle plumbing matches main,
 * except that process globals are delegated to main by reflection. activity_create adds a
 * full-screen scroll view, loads the notifsac layout over it, moves the list below paneltitle and
 * calls loadnots. loadnots clears the list and posts a request tagged getnotifs. getnotifs_onnext
 * parses the JSON array, stacks one card per entry and hands the ids to codebox, while
 * getnotifs_onerror brings back the refresh button. Tapping a card opens the link stored in its
 * tag.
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

public class notifsac extends Activity implements B4AActivity{
	/**
	 * Current instance. Every event sub below reads its views through this field, so each sub
	 * assumes a live, laid-out instance.
	 */
	public static notifsac mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first completed create in this process; it is passed to activity_create,
	 * which ignores it.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause raises activity_pause but keeps this instance as mostCurrent and unpaused.
     */
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * _globals gives these views fresh wrappers before each activity_create. scrollview1 is
	 * initialized in code, and the other three are used only after the notifsac layout is loaded.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _paneltitle = null;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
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
	public com.ixvevex.app.login_ac _login_ac = null;
	public com.ixvevex.app.saves_ac _saves_ac = null;
	public com.ixvevex.app.saves_cats_ac _saves_cats_ac = null;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // The first instance in the process builds the static processBA; later ones reuse it and
    // finish any leftover paused instance.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.notifsac");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (notifsac).");
			p.finish();
		}
    }
    // Marked paused until the create sequence in afterFirstLayout completes.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        // Must run before setContentView, so the title is dropped before the root layout is set.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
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
            
			// The root is not measured yet; the check is repeated every 5 ms until the width is
			// non-zero.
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
	/**
	 * Builds the activity-level BA and wrapper, then runs process globals, globals,
	 * activity_create and resume in that order. It stops early if another instance has become
	 * current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.notifsac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.notifsac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Delegates to main's once-only initializer, so every module's process globals are set
        // even when this activity is the first one opened.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (notifsac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the check below, so later creates see firsttime false even if this
		// instance has already been replaced.
		isFirst = false;
		// activity_create may finish this activity or open another, and resume is raised only if
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (notifsac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return notifsac.class;
	}
    /**
     * After the hooks, an existing activity_keypress sub decides: null or true consumes the key,
     * false on Back finishes, and false on other keys goes to the default handler.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On API 18 and later, Back returns true immediately and the event is raised from a
		    // posted HandleKeyDelayed, so any finish happens after this callback.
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
	/**
	 * Runs activity_keypress from the handler with the same null/true/false rules; run discards
	 * the result of runDirectly.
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
	/**
	 * activity_keyup follows the same rule: a null or true result consumes the key.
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
        // Nothing is done before _activity exists or for an instance that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (notifsac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (notifsac) Pause event (activity is not paused). **");
        // UserClosed is isFinishing, telling the sub whether the activity is closing for good.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
     * Posted from onResume once the create sequence has run. It raises activity_resume only if the
     * weakly held instance is still mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (notifsac) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up main by the application package name and calls its public static
     * initializeProcessGlobals; any lookup or call failure becomes a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * firsttime is not used, so the same build runs on every create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The inner panel starts at height 0; getnotifs_onnext sets its real height from the cards it
// adds.
mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,(int) (0));
// the list lies under the layout, so btnrefresh stays on top of it
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.LoadLayout("notifsac",mostCurrent.activityBA);
// Once the layout is loaded, the list starts at paneltitle's bottom edge and fills the rest of the
// screen. For example, with a 2000 px tall activity and the title ending at 160 px, top is 160 and
// height is 1840.
mostCurrent._scrollview1.setTop((int) (mostCurrent._paneltitle.getTop()+mostCurrent._paneltitle.getHeight()));
mostCurrent._scrollview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._scrollview1.getTop()));
// The list is requested on every create, not only the first.
_loadnots();
return "";
}
/**
 * Closes the list screen.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Clears the cards and requests the list again.
 */
public static String  _btnrefresh_click() throws Exception{
_loadnots();
return "";
}
/**
 * Hides the progress bar and shows btnrefresh again so the user can retry. getnotifs_onnext also
 * calls it with status -1 when parsing fails.
 */
public static String  _getnotifs_onerror(String _error,int _statuscode) throws Exception{
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles a successful response. Each card is placed below the previous one, and ids collects each
 * entry's id in array order.
 */
public static String  _getnotifs_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.List _ids = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
int _top = 0;
// The progress bar is hidden before parsing, whether the parse then succeeds or not.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
// The body must be a top-level JSON array of objects; each object is read for id, title, text and
// openlink.
_root = _parser.NextArray();
_ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
final int groupLen = _root.getSize();
for (int index = 0; index < groupLen; index++) {
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get(index))));
_ids.Add(_colroot.Get((Object)("id")));
_addnotif(_colroot,_top);
// Each card takes 25%x plus an 8 dip gap. With a 1080 px width at density 3 the step is 270 + 24 =
// 294 px, so cards start at 24, 318 and 612.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
 }
// Three cards give a panel height of 882, ending at the last card's bottom edge; an empty array
// leaves the height at 0. The ids are saved only after every entry was added without error.
mostCurrent._scrollview1.getPanel().setHeight(_top);
// the listed notifications count as seen, so the dashboard's badge clears
mostCurrent._codebox._savenoftisids(mostCurrent.activityBA,_ids);
 } 
       catch (Exception e20) {
			// Any failure here, such as a non-array body, a non-object entry or a failing card,
			// lands in this block. Cards added before it stay on screen, ids are not saved, and
			// the screen falls back to the error state with status -1, with the exception logged.
			processBA.setLastException(e20);
_getnotifs_onerror("",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("45046292",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds one rounded white card at the given top: 90%x wide starting at 5%x and 25%x tall. The
 * title fills the top 8%x and the text the remaining 17%x, both right-aligned and inset 3%x inside
 * the card.
 */
public static String  _addnotif(anywheresoftware.b4a.objects.collections.Map _colroot,int _top) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
anywheresoftware.b4a.objects.LabelWrapper _textlbl = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The notifitem event prefix routes taps on every card to notifitem_click.
_p.Initialize(mostCurrent.activityBA,"notifitem");
_p.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))).getObject());
_p.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The tag holds the entry's openlink, which notifitem_click reads back.
_p.setTag(_colroot.Get((Object)("openlink")));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelbl.Initialize(mostCurrent.activityBA,"");
_titlelbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_titlelbl.setTypeface(mostCurrent._codebox._fontbold.getObject());
_titlelbl.setTextSize((float) (14));
_titlelbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The title goes through codebox._convertenglishtofarsi before display, while the body text below
// is shown unchanged.
_titlelbl.setText(BA.ObjectToCharSequence(mostCurrent._codebox._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_colroot.Get((Object)("title"))))));
_p.AddView((android.view.View)(_titlelbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_textlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_textlbl.Initialize(mostCurrent.activityBA,"");
_textlbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_textlbl.setTypeface(mostCurrent._codebox._fontlight.getObject());
_textlbl.setTextSize((float) (12));
_textlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_textlbl.setText(BA.ObjectToCharSequence(_colroot.Get((Object)("text"))));
_p.AddView((android.view.View)(_textlbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
return "";
}
/**
 * Clears the cards, then posts ac=3 and the package name to core.php under main's base URL, with 2
 * second connect, write and read timeouts. The call is asynchronous: results arrive later through
 * the getnotifs_ subs, matching the getnotifs tag given to Post.
 */
public static String  _loadnots() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
mostCurrent._scrollview1.getPanel().RemoveAllViews();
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
_retrofit.Post("getnotifs","core.php",(java.util.Map)(_map.getObject()));
// The progress bar shows and btnrefresh hides until a handler runs. getnotifs_onnext hides the
// progress bar but leaves btnrefresh hidden; only getnotifs_onerror shows it again.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Sender is the tapped card panel. A non-empty tag is opened with a VIEW intent, so the system
 * chooses what handles the link; an empty tag does nothing.
 */
public static String  _notifitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _inte = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
if (BA.ObjectToString(_p.getTag()).equals("")==false) { 
_inte = new anywheresoftware.b4a.objects.IntentWrapper();
_inte.Initialize("android.intent.action.VIEW",BA.ObjectToString(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inte.getObject()));
 };
return "";
}
/**
 * Runs before each activity_create through initializeGlobals, giving the new instance fresh view
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._paneltitle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * This module has no process globals to set.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
