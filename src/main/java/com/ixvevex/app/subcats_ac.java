/*
 * Shows a list of categories or posts loaded from a server, lets the user step down and back
 * through numbered "subcatsN" levels, filter the loaded rows by title, and open, or check payment
 * for, a chosen item. The Android lifecycle methods pass each callback to the BA runtime, which
 * calls the static underscore subs by name, such as _activity_create, _cats_onnext and
 * _rec_onbindviewholder. The static fields _incats, _incats_id, _backids and _ispostsorcats hold
 * the navigation state that every request, reply and click handler reads and writes. A load posts
 * to the server, the reply handler fills _items and _items_search and attaches a new adapter, and
 * the row callbacks draw and tag each row for _pnlcat_click. _title and the starting _incats level
 * are read at creation; inside this class they are otherwise only reset to empty strings or
 * derived from their own earlier value.
 */
package com.ixvevex.app;

import aghajari.retrofit.Amir_ResponseBody;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity whose view wrappers are reached by the static subs through mostCurrent, so only one
 * live instance is ever addressed at a time.
 */
public class subcats_ac extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set.
	 */
	public static subcats_ac mostCurrent;
	/**
	 * Guards WaitForLayout so creation finishes once per onCreate, even when a poll is still
	 * queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, and passed to it as the firsttime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate and reused by later instances; it
	 * dispatches every event sub in this class.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * not marked paused.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether activity_keypress exists; null until the first key press looks it
     * up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public Common __c = null;
/**
 * Rows the recycler shows, possibly filtered; _items_search holds every row of the last reply and
 * is the source each search filters.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _items_search = null;
public com.aghajari.rv.Amir_RecyclerView _rec = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _trybutton = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _srchedittext = null;
/**
 * Newest search text; each delayed search compares its own text against it to see whether it is
 * still the latest.
 */
public static String _searchlasttext = "";
public main _main = null;
public starter _starter = null;
public codebox _codebox = null;
public dashboard _dashboard = null;
public show_content_ac _show_content_ac = null;
public playvideo _playvideo = null;
public card_to_card _card_to_card = null;
public aboutac _aboutac = null;
public profile_ac _profile_ac = null;
public login_ac _login_ac = null;
public notifsac _notifsac = null;
public saves_ac _saves_ac = null;
public saves_cats_ac _saves_cats_ac = null;
/**
 * Current level name in the form "subcats" followed by a number; back and drill-down parse that
 * number and change it by one.
 */
public static String _incats = "";
public static int _incats_id = 0;
/**
 * Maps each level name to the category id last used at that level, so back can restore the
 * parent's id.
 */
public static anywheresoftware.b4a.objects.collections.Map _backids;
public static String _title = "";
/**
 * First segment of the last list reply; "cats" in any letter case means a category list, anything
 * else a post list.
 */
public static String _ispostsorcats = "";
/**
 * _holdtitle, _holdtbl, _holdid and _holdpay keep the item passed to _checkpurchase until
 * _purchase_onnext hands it to card_to_card.
 */
public static String _holdtitle = "";
public static String _holdtbl = "";
public static String _holdid = "";
public static int _holdpay = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and loads its subs; a later creation
		// instead finishes a paused instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.subcats_ac");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (subcats_ac).");
				previous.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag after the layout has been
        // measured.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before content is set, so this must come before
        // setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old activity BA reference; afterFirstLayout installs the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first 5 ms poll is posted here only when this call returns true; waitForLayout is
        // also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	// Polls until the layout has a size, then finishes creating the activity.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before the layout file is loaded
			// into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced by a newer one while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.subcats_ac");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised and the activity wrapper is
        // reinitialized before the normal creation steps.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.subcats_ac", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals to build the view wrappers, and only
        // then activity_create, which loads the layout into those wrappers and uses the lists.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (subcats_ac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause this instance, for example by starting another activity, which
		// clears mostCurrent; resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (subcats_ac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later, so the
        // menu is rebuilt from menuItems.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, so it stays null when no item is ever added and
		// onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists to handle it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true handles the menu itself, and the built-in items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem item : menuItems) {
			MenuItem menuItem = menu.add(item.title);
			if (item.drawable != null)
				menuItem.setIcon(item.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
				        // The value 1 is Android's SHOW_AS_ACTION_IF_ROOM, so items marked
				        // addToBar appear in the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul; the listener raises it with "_click"
			// appended.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home item is handled here; every other item goes through its own
        // click listener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout fills the view wrapper fields with the views of the same names, so it must
// come before any use of them.
mostCurrent._activity.LoadLayout("subcats_ac",mostCurrent.activityBA);
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_title));
mostCurrent._codebox._removeedittextline(mostCurrent.activityBA,mostCurrent._srchedittext);
// A new map is created on each creation, then _putbackid records the starting level with its id.
_backids.Initialize();
mostCurrent._codebox._noshot(mostCurrent.activityBA);
_putbackid();
mostCurrent._rec.Initializer(mostCurrent.activityBA,"rec").ListView().Build();
// The recycler fills the content panel except for 10 dip at the bottom.
mostCurrent._contentpanel.AddView((android.view.View)(mostCurrent._rec.getObject()),(int) (0),(int) (0),mostCurrent._contentpanel.getWidth(),(int) (mostCurrent._contentpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Starts the first request; rows appear only when _cats_onnext replies.
_loadcats();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back goes to _btnback_click, and True tells HandleKeyDelayed not to finish the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A non-empty search box is cleared first. Otherwise, category level "subcats1" closes the
 * activity, deeper levels step up one level, and a post list reloads the categories of the
 * current _incats at the id remembered there.
 */
public static String  _btnback_click() throws Exception{
if (mostCurrent._srchedittext.getText().trim().equals("")) { 
if (_ispostsorcats.toLowerCase().equals("cats")) { 
if (_incats.toLowerCase().equals("subcats1")) { 
mostCurrent._activity.Finish();
 }else {
// step one level up, e.g. "subcats3" -> "subcats2"
_incats = "subcats"+BA.NumberToString((int) (Double.parseDouble(_incats.replace("subcats","")))-1);
// Example: start at "subcats1" with id 4, drill into id 9 to reach "subcats2"; back parses 2,
// moves to "subcats1" and reads id 4 from _backids.
_incats_id = (int) (BA.ObjectToNumber(_backids.Get((Object)(_incats))));
_putbackid();
_loadcats();
 };
 }else {
// In a post list the level is unchanged, so the category list is reloaded at the id that _backids
// holds for the current level.
_incats_id = (int) (BA.ObjectToNumber(_backids.Get((Object)(_incats))));
_loadcats();
 };
 }else {
mostCurrent._srchedittext.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Both reply handlers call this when loading fails or returns nothing, which hides the spinner and
 * shows the retry button.
 */
public static String  _cats_onerror(String _error,int _errorcode) throws Exception{
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _cats_onnext(Amir_ResponseBody _response) throws Exception{
String[] _stt = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsonparse = null;
com.aghajari.rv.Amir_RVAdapter _adapter = null;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
// This empty array is only a placeholder, replaced by the split result on the next line.
_stt = new String[(int) (0)];
java.util.Arrays.fill(_stt,"");
// the response holds the list type and a JSON array, separated by "###"
_stt = Regex.Split("###",_response.getString());
// The list type must be set before the adapter is attached, because _rec_oncreateviewholder picks
// each row's background from it.
_ispostsorcats = _stt[(int) (0)].trim();
_jsonparse = new anywheresoftware.b4a.objects.collections.JSONParser();
// A reply without a "###" separator fails here with an index error and falls into the catch, which
// shows retry.
_jsonparse.Initialize(_stt[(int) (1)].trim());
mostCurrent._items = _jsonparse.NextArray();
// The same row maps are copied into _items_search as the unfiltered source for _runsearch.
mostCurrent._items_search.AddAll(mostCurrent._items);
// A new adapter is attached for each reply, so rows are created again with the background of the
// new list type.
_adapter = new com.aghajari.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"rec",_adapter.LOOP_NEVER);
mostCurrent._rec.setAdapter((RecyclerView.Adapter)(_adapter.getObject()));
// An empty array hides the spinner, shows retry and a toast, and leaves the recycler with no rows.
if (mostCurrent._items.getSize()==0) { 
_cats_onerror("",(int) (-1));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
} 
       catch (Exception e) {
			processBA.setLastException(e);
_cats_onerror("",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("411665429",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Keeps the item in the hold fields, posts a purchase check with action "1", the stored username
 * and password, table and id, and shows a progress dialog; the "Purchase" prefix sends the reply
 * to _purchase_onnext or _purchase_onerror, both of which hide the dialog.
 */
public static String  _checkpurchase(String _tbl,int _id,String _title,int _pay) throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
_holdtbl = _tbl;
_holdid = BA.NumberToString(_id);
_holdtitle = _title;
_holdpay = _pay;
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
// Connect, write and read timeouts are each set to 2000.
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_post = new anywheresoftware.b4a.objects.collections.Map();
_post.Initialize();
_post.Put((Object)("ac"),(Object)("1"));
_post.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_post.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_post.Put((Object)("tbl"),(Object)(_tbl));
_post.Put((Object)("id"),(Object)(_id));
_retrofit.Post("Purchase","pays.php",(java.util.Map)(_post.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f..."));
return "";
}
public static String  _globals() throws Exception{
// Per-instance wrappers and lists are rebuilt on every creation, before activity_create uses them.
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._items_search = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rec = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._trybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._srchedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
_searchlasttext = "";
_holdpay = (int) (0);
return "";
}
public static String  _gosubcat(anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
// The id is set before _sendcatview so the report carries the chosen id with the current level.
_incats_id = (int) (BA.ObjectToNumber(_map.Get((Object)("id"))));
try {
mostCurrent._codebox._sendcatview(mostCurrent.activityBA,_incats,_incats_id);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("411927557",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// step one level down, e.g. "subcats1" -> "subcats2"
_incats = "subcats"+BA.NumberToString((int) (Double.parseDouble(_incats.replace("subcats","")))+1);
_incats_id = (int) (BA.ObjectToNumber(_map.Get((Object)("id"))));
_putbackid();
_loadcats();
return "";
}
public static String  _loadcats() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
// Both lists are emptied and the adapter told, so old rows vanish while the new list loads.
mostCurrent._items.Initialize();
mostCurrent._items_search.Initialize();
try {
// Before the first reply no adapter is attached, so this call may throw; the exception is only
// recorded.
mostCurrent._rec.getAdapter2().NotifyDataSetChanged();
} 
       catch (Exception e4) {
			processBA.setLastException(e4);};
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_post = new anywheresoftware.b4a.objects.collections.Map();
_post.Initialize();
// Action "2" asks for the categories at level _incats with parent id _incats_id; the "cats" prefix
// sends the reply to _cats_onnext or _cats_onerror.
_post.Put((Object)("ac"),(Object)("2"));
_post.Put((Object)("subcat"),(Object)(_incats));
_post.Put((Object)("subcat_id"),(Object)(_incats_id));
_retrofit.Post("cats","cats.php",(java.util.Map)(_post.getObject()));
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The search box is cleared so the new list is not filtered by old text.
if (mostCurrent._srchedittext.getText().trim().equals("") == false) { 
mostCurrent._srchedittext.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Same as _loadcats but with action "3", and it reports the view through _sendcatview first; its
 * reply goes to the same "cats" handlers, whose first segment decides how rows are drawn.
 */
public static String  _loadposts() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
mostCurrent._items.Initialize();
mostCurrent._items_search.Initialize();
try {
mostCurrent._rec.getAdapter2().NotifyDataSetChanged();
} 
       catch (Exception e4) {
			processBA.setLastException(e4);};
try {
mostCurrent._codebox._sendcatview(mostCurrent.activityBA,_incats,_incats_id);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("411534347",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("411534349","c id: "+BA.NumberToString(_incats_id),0);
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_post = new anywheresoftware.b4a.objects.collections.Map();
_post.Initialize();
_post.Put((Object)("ac"),(Object)("3"));
_post.Put((Object)("subcat"),(Object)(_incats));
_post.Put((Object)("subcat_id"),(Object)(_incats_id));
_retrofit.Post("cats","cats.php",(java.util.Map)(_post.getObject()));
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._trybutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._srchedittext.getText().trim().equals("") == false) { 
mostCurrent._srchedittext.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static void  _pnlcat_click() throws Exception{
// Each tap starts a fresh state machine at state 0; the parent is null because all state it reads
// is static.
ResumableSub_pnlcat_Click rsub = new ResumableSub_pnlcat_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_pnlcat_Click extends BA.ResumableSub {
public ResumableSub_pnlcat_Click(subcats_ac parent) {
this.parent = parent;
}
subcats_ac parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
anywheresoftware.b4a.objects.collections.Map _map;
anywheresoftware.b4a.objects.collections.List _options;
int _index;
int _result;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop again; a return after WaitFor suspends
    // until the dialog result resumes it at the state set just before.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the tapped row panel, whose tag holds the row map set in _rec_onbindviewholder.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_pnl.getTag()));
if (true) break;

case 1:
this.state = 82;
// A category list offers a choice; any other list type goes to state 65 and opens the post
// directly.
if (_ispostsorcats.toLowerCase().equals("cats")) { 
this.state = 3;
}else {
this.state = 65;
}if (true) break;

case 3:
this.state = 4;
_options = new anywheresoftware.b4a.objects.collections.List();
_options.Initialize();
if (true) break;

case 4:
this.state = 7;
// An option is added only when its flag is the string "1" after trim and lowercase; the order of
// adding fixes each option's index.
if (BA.ObjectToString(_map.Get((Object)("have_subcats"))).trim().toLowerCase().equals("1")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_options.Add((Object)("\u0632\u06cc\u0631 \u062f\u0633\u062a\u0647\u200c\u0647\u0627"));
 if (true) break;

case 7:
this.state = 10;
if (BA.ObjectToString(_map.Get((Object)("have_post"))).trim().toLowerCase().equals("1")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_options.Add((Object)("\u0645\u0634\u0627\u0647\u062f\u0647 \u0645\u0637\u0627\u0644\u0628"));
 if (true) break;

case 10:
this.state = 12;
// From here, exceptions in the category branch jump to state 62, which logs them.
this.catchState = 62;
if (true) break;

case 12:
this.state = 13;
this.catchState = 62;
if (true) break;

case 13:
this.state = 16;
// With neither flag set there is nothing to choose, so a toast is shown and the sub ends.
if (_options.getSize()==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u062f\u0648\u0646 \u0622\u06cc\u062a\u0645"),anywheresoftware.b4a.keywords.Common.True);
return;

case 16:
this.state = 17;
// Shows the options in a list dialog titled with the row's title, then waits for inputlist_result
// and resumes at state 83 with the chosen index.
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence(_map.Get((Object)("title"))),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 83;
return;
case 83:
this.state = 17;
_index = (Integer) result[0];
if (true) break;

case 17:
this.state = 22;
// Cancelling or dismissing the dialog ends the sub without action.
if (_index==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL || _index==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
return;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 60;
// The chosen text is matched against the two option labels, giving 0 for the subcategory choice
// and 1 for the posts choice; any other value goes to state 60.
switch (BA.switchObjectToInt(BA.ObjectToString(_options.Get(_index)).trim(),"\u0632\u06cc\u0631 \u062f\u0633\u062a\u0647\u200c\u0647\u0627","\u0645\u0634\u0627\u0647\u062f\u0647 \u0645\u0637\u0627\u0644\u0628")) {
case 0: {
this.state = 25;
break; }
case 1: {
this.state = 43;
break; }
}
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 41;
// A pay value of 0 opens the subcategory at once; any other value needs a login and a purchase
// check.
if ((int) (BA.ObjectToNumber(_map.Get((Object)("pay"))))==0) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 41;
_gosubcat(_map);
if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 40;
// A user who is not logged in gets a two-button message box, and only the positive button opens
// the login activity.
if (mostCurrent._codebox._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 33;
}else {
this.state = 39;
}if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f."),BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628"),"\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628","\u0644\u063a\u0648","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 84;
return;
case 84:
this.state = 34;
_result = (Integer) result[0];
if (true) break;

case 34:
this.state = 37;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 if (true) break;

case 37:
this.state = 40;
if (true) break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.LogImpl("411993127",_incats,0);
// The row map is given to show_content_ac before the purchase check, so a "true" reply can open it
// directly.
mostCurrent._show_content_ac._root = _map;
_checkpurchase(_incats,(int) (BA.ObjectToNumber(_map.Get((Object)("id")))),BA.ObjectToString(_map.Get((Object)("title"))),(int) (BA.ObjectToNumber(_map.Get((Object)("pay")))));
 if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 60;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 59;
// The posts choice follows the same free, login and purchase rule, but a free category loads its
// posts in place.
if ((int) (BA.ObjectToNumber(_map.Get((Object)("pay"))))==0) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 59;
// _incats_id now points at this category, but _incats keeps its level, so retry reuses this id.
_incats_id = (int) (BA.ObjectToNumber(_map.Get((Object)("id"))));
_loadposts();
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 58;
if (mostCurrent._codebox._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 51;
}else {
this.state = 57;
}if (true) break;

case 51:
this.state = 52;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f."),BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628"),"\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628","\u0644\u063a\u0648","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 85;
return;
case 85:
this.state = 52;
_result = (Integer) result[0];
if (true) break;

case 52:
this.state = 55;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 if (true) break;

case 55:
this.state = 58;
if (true) break;

case 57:
this.state = 58;
mostCurrent._show_content_ac._root = _map;
_checkpurchase(_incats,(int) (BA.ObjectToNumber(_map.Get((Object)("id")))),BA.ObjectToString(_map.Get((Object)("title"))),(int) (BA.ObjectToNumber(_map.Get((Object)("pay")))));
 if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 63;
if (true) break;

case 62:
this.state = 63;
this.catchState = 0;
// Reached only through catchState; it logs the exception and the sub then ends normally.
anywheresoftware.b4a.keywords.Common.LogImpl("411993159",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 63:
this.state = 82;
this.catchState = 0;
if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
this.state = 81;
// In a post list a free post opens show_content_ac at once with this row map.
if ((int) (BA.ObjectToNumber(_map.Get((Object)("pay"))))==0) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 81;
mostCurrent._show_content_ac._root = _map;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._show_content_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
if (true) break;

case 70:
this.state = 71;
if (true) break;

case 71:
this.state = 80;
if (mostCurrent._codebox._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 73;
}else {
this.state = 79;
}if (true) break;

case 73:
this.state = 74;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f."),BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628"),"\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628","\u0644\u063a\u0648","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 86;
return;
case 86:
this.state = 74;
_result = (Integer) result[0];
if (true) break;

case 74:
this.state = 77;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 if (true) break;

case 77:
this.state = 80;
if (true) break;

case 79:
this.state = 80;
mostCurrent._show_content_ac._root = _map;
// Paid posts are always checked against the table "posts", whatever the current level is.
_checkpurchase("posts",(int) (BA.ObjectToNumber(_map.Get((Object)("id")))),BA.ObjectToString(_map.Get((Object)("title"))),(int) (BA.ObjectToNumber(_map.Get((Object)("pay")))));
 if (true) break;

case 80:
this.state = 81;
if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception propagates; otherwise it is recorded and the loop
            // continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _process_globals() throws Exception{
// Process-wide values are reset once per process; the per-instance ones are reset in _globals.
_incats = "";
_incats_id = (int) (0);
_backids = new anywheresoftware.b4a.objects.collections.Map();
_title = "";
_ispostsorcats = "";
_holdtitle = "";
_holdtbl = "";
_holdid = "";
return "";
}
public static String  _purchase_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("412124161","prchserr: "+_error,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _purchase_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("412189698","prchs: "+_response.getString(),0);
// Only the exact strings "true" and "false" act; any other reply just hides the dialog.
if ((_response.getString()).equals("true")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._show_content_ac.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 }else if((_response.getString()).equals("false")) { 
// The held item details are handed to card_to_card before it starts, so it opens with this item.
mostCurrent._card_to_card._tbl = _holdtbl;
mostCurrent._card_to_card._id = _holdid;
mostCurrent._card_to_card._title = _holdtitle;
mostCurrent._card_to_card._pay = _holdpay;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._card_to_card.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
 };
return "";
}
public static String  _putbackid() throws Exception{
// Overwrites the id stored for the current level, so each level keeps only its last id.
_backids.Put((Object)(_incats),(Object)(_incats_id));
return "";
}
public static int  _rec_getitemcount() throws Exception{
// Counts the filtered rows, so the recycler matches _items after each search.
return mostCurrent._items.getSize();
}
public static String  _rec_onbindviewholder(final anywheresoftware.b4a.objects.PanelWrapper _holder,int _i) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcat = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelb = null;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._items.Get(_i)));
_pnlcat = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the holder is the row panel added in _rec_oncreateviewholder, and child 1 of that
// panel is the title label, since the icon is child 0.
_pnlcat = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_holder.GetView((int) (0)).getObject()));
// Tagging the panel with its map is how _pnlcat_click learns which row was tapped.
_pnlcat.setTag((Object)(_map.getObject()));
_titlelb = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlcat.GetView((int) (1)).getObject()));
_titlelb.setText(BA.ObjectToCharSequence(_map.Get((Object)("title"))));
// The panel starts 5 dip down and is 17%x minus 5 dip tall, so it ends at 17%x; a holder of 17%x
// plus 7 dip leaves a 7 dip gap, e.g. 68 and 75 px on a 400 px wide screen at density 1.
_holder.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))));
return "";
}
public static String  _rec_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _type1) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlcat = null;
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _titlelb = null;
_pnlcat = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcat.Initialize(mostCurrent.activityBA,"pnlcat");
// Categories get a white rounded background, and any other list type a different color with the
// same 16 dip corners.
if (_ispostsorcats.toLowerCase().equals("cats")) { 
_pnlcat.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))).getObject());
 }else {
_pnlcat.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,(int) (0xffdffff3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))).getObject());
 };
_pnlcat.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The panel is 90%x wide and starts at 5%x, so it is centered; e.g. 360 px wide at 20 px on a 400
// px screen.
_holder.AddView((android.view.View)(_pnlcat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_icon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_icon.setTextSize((float) (23));
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cb))));
_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The icon takes the panel's first 13%x and its full height, using the sizes AddView has just
// assigned.
_pnlcat.AddView((android.view.View)(_icon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),_pnlcat.getHeight());
_titlelb = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelb.Initialize(mostCurrent.activityBA,"");
_titlelb.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_titlelb.setTypeface(mostCurrent._codebox._fontlight.getObject());
_titlelb.setTextSize((float) (15));
_titlelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The title starts right of the icon and is the panel width minus the icon and 4%x, e.g. 360 - (52
// + 16) = 292 px on a 400 px screen.
_pnlcat.AddView((android.view.View)(_titlelb.getObject()),_icon.getLeft()+_icon.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_pnlcat.getWidth()-(_icon.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA))),(int) (_pnlcat.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}
public static String  _runsearch(String _text) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _value = null;
// Rows are rebuilt from _items_search on every call, so earlier filters do not stack.
mostCurrent._items.Clear();
// Blank text restores every loaded row.
if (_text.trim().equals("")) { 
mostCurrent._items.AddAll(mostCurrent._items_search);
 }else {
{
final int step3 = 1;
// With no loaded rows the limit is -1 and the loop does not run.
final int limit3 = (int) (mostCurrent._items_search.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
_value = new anywheresoftware.b4a.objects.collections.Map();
_value = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._items_search.Get(_i)));
// Case-insensitive substring match on the title, e.g. "Ab" matches a title of "lab notes".
if (BA.ObjectToString(_value.Get((Object)("title"))).toLowerCase().contains(_text.toLowerCase())) { 
mostCurrent._items.Add(mostCurrent._items_search.Get(_i));
 };
 }
};
 };
mostCurrent._rec.getAdapter2().NotifyDataSetChanged();
return "";
}
public static void  _srchedittext_textchanged(String _old_text1,String _new_text1) throws Exception{
// Each keystroke starts its own delayed search.
ResumableSub_srchEditText_TextChanged rsub = new ResumableSub_srchEditText_TextChanged(null,_old_text1,_new_text1);
rsub.resume(processBA, null);
}
public static class ResumableSub_srchEditText_TextChanged extends BA.ResumableSub {
public ResumableSub_srchEditText_TextChanged(subcats_ac parent,String _old_text1,String _new_text1) {
this.parent = parent;
this._old_text1 = _old_text1;
this._new_text1 = _new_text1;
}
subcats_ac parent;
String _old_text1;
String _new_text1;
String _current = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The newest text is stored before sleeping, so a later keystroke overwrites it while this call
// waits 700 ms.
_searchlasttext = _new_text1;
_current = _new_text1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (700));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// text changed again while waiting: the newer call runs the search
if (_current.equals(_searchlasttext) == false) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
// Example: typing "a" then "ab" within 700 ms; the "a" call wakes, sees "ab" as latest and stops,
// and only the "ab" call searches.
_runsearch(_current);
if (true) break;

            }
        }
    }
}
public static String  _trybutton_click() throws Exception{
// Retry repeats the request that matches the last list type, so a post list is reloaded rather
// than its categories.
if (_ispostsorcats.toLowerCase().equals("cats")) { 
_loadcats();
 }else {
_loadposts();
 };
return "";
}

public static void initializeProcessGlobals() {
		try {
		    // Process globals are started through main by reflection, and any failure is rethrown
		    // unchecked.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Has no body; the dialog result reaches the waiting click sub through WaitFor.
 */
public static void  _inputlist_result(int _index) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static Class<?> getObject() {
    return subcats_ac.class;
}
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true takes the key first.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 or later is posted to the handler and consumed at once; other keys
			// run the keypress sub directly.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		// Reached when no keypress sub exists or the sub did not consume the key.
		return super.onKeyDown(keyCode, event);
	}
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key; only an explicit false lets the default
			// handling run.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result for back finishes the
			// activity, and any other key is left unhandled.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current, fully created instance runs its pause handling.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (subcats_ac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (subcats_ac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops queued WaitForLayout and ResumeMessage runs from acting
            // on this instance.
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference, so a later onCreate finds no instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During first creation afterFirstLayout raises activity_resume itself, so no resume
        // message is posted.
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
		@Override
		public void run() {
			// A resume message for an instance that is no longer current is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (subcats_ac) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result; the hook gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which rebuilds the per-instance wrappers and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is Android's PERMISSION_GRANTED, so each permission is reported
            // with true or false.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
}
