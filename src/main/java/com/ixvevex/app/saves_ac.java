/*
 * Lists posts saved in a local database table and lets the user filter them by title. Each resume
 * reruns _loadsaves, which reads id and title rows from main's SQL connection into _items, either
 * all rows or only those matching the static _catid. It then calls _runsearch, which draws one
 * tappable panel per matching item inside a scroll view built in code. Typing in the search box
 * starts a resumable sub that waits 700 ms and searches only if no newer text has arrived. Tapping
 * a panel hands its stored map to show_content_ac and starts that screen.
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

public class saves_ac extends Activity implements B4AActivity{
	public static saves_ac mostCurrent;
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
	 * Category filter read by _loadsaves, where -1 means every category. _process_globals resets
	 * it to 0, so it has to be set before this screen starts.
	 */
	public static int _catid = 0;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Holds one map per row, with string id and title. It is rebuilt on each _loadsaves and read
	 * by _runsearch.
	 */
	public anywheresoftware.b4a.objects.collections.List _items = null;
	public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _trybutton = null;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _srchedittext = null;
	/**
	 * The latest text seen by the search delay; each pending wait compares its own text against
	 * it.
	 */
	public static String _searchlasttext = "";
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
	public com.ixvevex.app.notifsac _notifsac = null;
	public com.ixvevex.app.saves_cats_ac _saves_cats_ac = null;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // The first create in the process builds processBA and records the display density. Later
    // creates finish an older paused instance if one is still reachable.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.saves_ac");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (saves_ac).");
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
    // Reset so that a flag left over from an earlier instance does not make this WaitForLayout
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
            
			// No width yet, so it tries again in 5 ms.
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
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.saves_ac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.saves_ac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals must run before activity_create, because _activity_create uses the wrappers it
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (saves_ac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (saves_ac) Resume **");
        // This raises activity_resume directly, which runs _loadsaves, so the first list is drawn
        // only after the layout and scroll view exist.
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return saves_ac.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // From API 18, the back key is answered true at once and activity_keypress runs later
		    // from a posted runnable.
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
        // Skipped before afterFirstLayout has run and for an instance that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (saves_ac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (saves_ac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, for the next onCreate to finish.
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
        // Later resumes reach _activity_resume through ResumeMessage, so the list is reloaded from
        // the database each time.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (saves_ac) Resume **");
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
 * Loads the layout, applies codebox's _removeedittextline to the search box, and builds the scroll
 * view in code at the content panel's full size. That sizing needs LoadLayout to have run first.
 * The rows are added later by _runsearch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("saves_ac",mostCurrent.activityBA);
mostCurrent._codebox._removeedittextline(mostCurrent.activityBA,mostCurrent._srchedittext);
// Starts with an inner panel height of 0; _runsearch sets the real height.
mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._contentpanel.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),(int) (0),(int) (0),mostCurrent._contentpanel.getWidth(),mostCurrent._contentpanel.getHeight());
return "";
}
// the list is read again whenever the screen comes to the front, after a post was saved or removed
public static String  _activity_resume() throws Exception{
_loadsaves();
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Clears _items and refills it from the query, closes the cursor, and hides the progress bar and
 * the try button. It shows a toast when nothing was found, then redraws using the current search
 * text so that the filter survives a reload.
 */
public static String  _loadsaves() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
mostCurrent._items.Initialize();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// -1 lists the posts of every category
if (_catid==-1) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._sql.ExecQuery("select id, title from posts")));
 }else {
// _catid is bound as a string parameter; for example, 3 becomes "3".
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._sql.ExecQuery2("select id, title from posts where catid=?",new String[]{BA.NumberToString(_catid)})));
 };
// Both columns are read as strings, so id keeps whatever text form the table returns.
for (_i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_c.GetString("id")));
_m.Put((Object)("title"),(Object)(_c.GetString("title")));
mostCurrent._items.Add((Object)(_m.getObject()));
 }
// Closed before the UI work; every row has already been copied into its map.
_c.Close();
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An empty result only adds the toast; the redraw below still runs and leaves the scroll panel
// with height 0.
if (mostCurrent._items.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
_runsearch(mostCurrent._srchedittext.getText());
return "";
}
/**
 * Sender is the tapped panel, and its tag is the item map set in _runsearch, so show_content_ac
 * receives a map holding only id and title. _root is assigned before StartActivity so the started
 * screen can find it there. _setanimation is then called with "file9" and "file10".
 */
public static String  _pnlpost_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.objects.PanelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._show_content_ac._root = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_pnl.getTag())));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._show_content_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
return "";
}
/**
 * Lists the saved posts whose titles contain the text in any case; blank text lists them all.
 */
public static String  _runsearch(String _text) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelb = null;
int _top = 0;
int _i = 0;
// Removes every row first, while _top tracks the y offset of the next row.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
for (_i = 0; _i < mostCurrent._items.getSize(); _i++) {
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.objects.collections.Map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._items.Get(_i))));
// Blank input is judged after trim, but the substring test uses the untrimmed lowercase text. So
// "AB" matches a title "xaby", while "ab " matches only titles containing "ab" followed by a
// space.
if (_text.trim().equals("") || BA.ObjectToString(_m.Get((Object)("title"))).toLowerCase().contains(_text.toLowerCase())) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlpost");
_pnl.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,(int) (0xffdffff3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))).getObject());
_pnl.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnl.setTag((Object)(_m.getObject()));
// Each row is 5%x from the left, 90%x wide and 17%x minus 5dip tall, placed 5dip below _top. On a
// 1000 px wide screen at density 2, that gives left 50, width 900, height 160 and first top 10.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_titlelb = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelb.Initialize(mostCurrent.activityBA,"");
_titlelb.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_titlelb.setTypeface(mostCurrent._codebox._fontlight.getObject());
_titlelb.setTextSize((float) (15));
_titlelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_titlelb.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
// The label spans from 4%x to 86%x inside the row, and its height reads back the row height set by
// AddView above.
_pnl.AddView((android.view.View)(_titlelb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_pnl.getHeight());
// Advances by 17%x plus 7dip per row. With the numbers above, _top goes 0, 184, 368, so rows cover
// 10 to 170, then 194 to 354, leaving 24 px, or 12dip, between them.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
 };
 }
// The inner panel ends 7dip below the last row's bottom; with no match, its height is 0.
mostCurrent._scrollview1.getPanel().setHeight(_top);
return "";
}
/**
 * Each text change starts its own resumable sub, which runs at once up to its sleep.
 */
public static void  _srchedittext_textchanged(String _old_text1,String _new_text1) throws Exception{
ResumableSub_srchEditText_TextChanged rsub = new ResumableSub_srchEditText_TextChanged(null,_new_text1);
rsub.resume(processBA, null);
}
public static class ResumableSub_srchEditText_TextChanged extends BA.ResumableSub {
public ResumableSub_srchEditText_TextChanged(com.ixvevex.app.saves_ac parent,String _new_text1) {
this.parent = parent;
this._new_text1 = _new_text1;
}
com.ixvevex.app.saves_ac parent;
String _new_text1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Stores this text as the latest, then sleeps 700 ms; Sleep later resumes this same object at
// state 1.
case 0:
this.state = 1;
_searchlasttext = _new_text1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (700));
return;

// For example, typing "a" and then "ab" within 700 ms: the first wait wakes, finds _searchlasttext
// is "ab" and does nothing, and the second one searches "ab".
case 1:
this.state = -1;
// text changed again while waiting: the newer call runs the search
if (_new_text1.equals(_searchlasttext)) { 
_runsearch(_new_text1);
 };
break;
            }
        }
    }
}
/**
 * Runs on every create before activity_create, giving each instance new wrappers and clearing the
 * last search text.
 */
public static String  _globals() throws Exception{
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._trybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._srchedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
_searchlasttext = "";
return "";
}
/**
 * Resets _catid to 0, which _loadsaves treats as a category id, unlike -1, which lists every
 * category.
 */
public static String  _process_globals() throws Exception{
_catid = (int) (0);
return "";
}
}
