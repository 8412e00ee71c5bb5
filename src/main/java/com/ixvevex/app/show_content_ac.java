/*
 * Shows one post in an Android activity built on the B4A runtime, and lets the user like it, open
 * its attached videos, read its resources and save it into local categories. Activity_create loads
 * several layouts, requests the post body and the like state over HTTP, and fills the screen when
 * the callbacks named by each request's event prefix arrive. Event handlers are static and reach
 * the live views through mostCurrent, while the post's id and title come from the static _root
 * map. Saved posts, categories, text size and dark mode live in the main module's SQL database and
 * shared preferences. The lifecycle overrides at the end turn Android callbacks into named events
 * raised through processBA.
 */
package com.ixvevex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every handler below is static, so one activity instance at a time is driven through mostCurrent
 * and the shared processBA.
 */
public class show_content_ac extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * handler dereferences it, so they run only while an instance is current.
	 */
	public static show_content_ac mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a laid-out root view, so afterFirstLayout runs once per
	 * created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after that event is
	 * raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by later instances;
	 * async requests, dialogs and events all post back through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object, created in afterFirstLayout; onResume only posts a resume
     * message once it is non-null.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read when the options menu is built.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it still exists and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * unmarked as paused.
     */
    public static boolean dontPause;
    
/**
 * Holds the shown post; its "id" goes into every request and saved row, and its "title" fills the
 * title label.
 */
public static Map _root = null;
/**
 * Raw body text of the last loaded post, kept so a settings change can re-render without fetching
 * again.
 */
public static String _fullmaintext = "";
/**
 * Dark-mode value as of the last load or save of settings; _submit_settings_click compares the
 * switch against it to detect a change.
 */
public static boolean _default_dark = false;
/**
 * Text size as of the last load or save of settings, compared with the size label in
 * _submit_settings_click.
 */
public static int _default_size = 0;
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * Its text is parsed as an integer when the like state is toggled, so it must always hold a plain
 * number.
 */
public anywheresoftware.b4a.objects.LabelWrapper _likecount = null;
/**
 * Its tag carries the post's resources text, shown in a message box on click.
 */
public anywheresoftware.b4a.objects.LabelWrapper _show_res = null;
/**
 * Its tag carries the raw JSON array of video links from the post response, parsed only when
 * clicked.
 */
public anywheresoftware.b4a.objects.LabelWrapper _ataches_btn = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_list = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_listtitle = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview_attcahes = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelid = null;
/**
 * Its tag holds 1 when the post is liked and 0 when not; like, unlike and rollback all branch on
 * it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _likebtn = null;
/**
 * Its text is the chosen text size; settings submit parses it, so the seek bar handler keeps it
 * numeric.
 */
public anywheresoftware.b4a.objects.LabelWrapper _sizenumber = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbarsize = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _darkswitch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_settings = null;
public anywheresoftware.b4a.objects.LabelWrapper _savebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _unsavebtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_cats = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview_cats = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_newcat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextnewcat = null;
/**
 * Its text picks add or rename mode in _submit_newcat_click and its tag holds the category id
 * being renamed.
 */
public anywheresoftware.b4a.objects.LabelWrapper _submit_newcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _titrnewcat = null;
/**
 * References to other modules; this activity uses main's database, preferences and base URL,
 * codebox helpers and the playvideo link field.
 */
public com.ixvevex.app.main _main = null;
public com.ixvevex.app.starter _starter = null;
public com.ixvevex.app.codebox _codebox = null;
public com.ixvevex.app.dashboard _dashboard = null;
public com.ixvevex.app.playvideo _playvideo = null;
public com.ixvevex.app.card_to_card _card_to_card = null;
public com.ixvevex.app.subcats_ac _subcats_ac = null;
public com.ixvevex.app.aboutac _aboutac = null;
public com.ixvevex.app.profile_ac _profile_ac = null;
public com.ixvevex.app.login_ac _login_ac = null;
public com.ixvevex.app.notifsac _notifsac = null;
public com.ixvevex.app.saves_ac _saves_ac = null;
public com.ixvevex.app.saves_cats_ac _saves_cats_ac = null;

/**
 * Runs main's process-globals initializer by reflection on the package name; any failure is
 * rethrown unchecked and aborts startup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Loads the main layout first so the view fields exist, then adds the overlay layouts, fills
 * settings, and fires two async requests; the progress dialog from _reqpost stays until a getpost
 * callback hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("show_content_ac",mostCurrent.activityBA);
mostCurrent._codebox._noshot(mostCurrent.activityBA);
mostCurrent._codebox._removehalosc(mostCurrent.activityBA,mostCurrent._scrollview1);
// The title is taken straight from _root, so it shows before the server answers.
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_root.Get((Object)("title"))));
// Runs before the list, category and settings layouts are loaded, so only watermark labels in the
// main layout are styled here.
_setwatermark();
_initilizelistpanel();
_loadcatslys();
// Also sets the activity background color for the current dark-mode setting.
_setsettings();
_checklike();
// Called last so the progress dialog it shows is on top once the other layouts are in place.
_reqpost();
return "";
}
/**
 * Returning True consumes the key; returning False for the back key lets the key dispatcher below
 * finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key closes the topmost open panel first
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panel_newcat.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_closenewcat();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._panel_cats.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_cats.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._panel_settings.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_settings.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._panel_list.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_list.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Passes two animation names to codebox, matching the call made when a video is opened.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Creates one category tile with the event prefix "catitem", so taps go to _catitem_click and long
 * presses to _catitem_longclick; its tag is the category id.
 */
public static String  _addcat(String _text,int _id,int _top,int _left) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"catitem");
_l.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,(int) (0xffdddddd),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).getObject());
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanwebregular.ttf"));
_l.setTextSize((float) (12));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setTag((Object)(_id));
// The tile is square, 20% of the activity width on each side; at 1000 px wide that is 200 by 200
// px at the given left and top.
mostCurrent._scrollview_cats.getPanel().AddView((android.view.View)(_l.getObject()),_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Switches the shared dialog into add mode: the button text set here is the exact literal
 * _submit_newcat_click checks, and the empty tag means no id is being edited.
 */
public static String  _addcatbtn_click() throws Exception{
mostCurrent._titrnewcat.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc"));
mostCurrent._submit_newcat.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0648\u062f\u0646"));
mostCurrent._submit_newcat.setTag((Object)(""));
mostCurrent._edittextnewcat.setText(BA.ObjectToCharSequence(""));
_shownewcat();
return "";
}
/**
 * Builds the trailing tile with the event prefix "addcatbtn", which opens the dialog in add mode;
 * it uses the material icon font and the same 20% square size as category tiles.
 */
public static String  _addnewcatbutton(int _top,int _left) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"addcatbtn");
_l.setBackground(mostCurrent._codebox._cd(mostCurrent.activityBA,(int) (0xffdddddd),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).getObject());
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_l.setTextSize((float) (35));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe145))));
_l.setTextColor((int) (0xff24a378));
mostCurrent._scrollview_cats.getPanel().AddView((android.view.View)(_l.getObject()),_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Runs the resumable sub below so it can yield once before showing the video list.
 */
public static void  _ataches_btn_click() throws Exception{
ResumableSub_ataches_btn_Click rsub = new ResumableSub_ataches_btn_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the attachments tap: states 3 to 12 parse and fill the list, 13 shows the
 * panel, and catchState 9 sends any exception to the toast-and-log state.
 */
public static class ResumableSub_ataches_btn_Click extends BA.ResumableSub {
public ResumableSub_ataches_btn_Click(com.ixvevex.app.show_content_ac parent) {
this.parent = parent;
}
com.ixvevex.app.show_content_ac parent;
int limit8;
int step8;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("47274499",BA.ObjectToString(parent.mostCurrent._ataches_btn.getTag()),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The tag must be a JSON array text set by the getpost callback; a parse error jumps to state 9
// and the panel is not shown.
_parser.Initialize(BA.ObjectToString(parent.mostCurrent._ataches_btn.getTag()));
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _parser.NextArray();
anywheresoftware.b4a.keywords.Common.LogImpl("47274503",BA.ObjectToString(_l),0);
// Cleared before refilling so a second tap does not duplicate rows.
parent.mostCurrent._listview_attcahes.Clear();
if (true) break;

case 4:
this.state = 7;
step8 = 1;
// With an empty array limit8 is -1, the loop body never runs, and the panel opens with no rows.
limit8 = (int) (_l.getSize()-1);
_i = (int) (0) ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
// Rows are numbered from 1 while the stored value is the raw array element; for three links the
// rows read 1, 2, 3 with values of elements 0, 1, 2, and that value becomes the playvideo link on
// tap.
parent.mostCurrent._listview_attcahes.AddSingleLine2(BA.ObjectToCharSequence("\u0648\u06cc\u062f\u0626\u0648 "+BA.NumberToString((_i+1))),_l.Get(_i));
if (true) break;

case 7:
this.state = 10;
// yield once before showing the list panel
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;

// Reached after Sleep(0) resumes the sub; the title is set and the panel shown.
case 13:
this.state = 10;
parent.mostCurrent._lbl_listtitle.setText(BA.ObjectToCharSequence("\u0648\u06cc\u062f\u0626\u0648\u0647\u0627\u06cc \u067e\u06cc\u0648\u0633\u062a \u0634\u062f\u0647"));
parent.mostCurrent._panel_list.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

// Exception handler: clears catchState so a failure here is rethrown, shows a toast and logs the
// last exception.
case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u060c \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u06af\u0632\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("47274514",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop test for the row index; when it fails control goes to state 7.
case 11:
this.state = 7;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step8));
if (true) break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The tapped tile's tag is the category id, saved with the post id and title into posts; the
 * button swap and panel closes only run if the insert succeeds.
 */
public static String  _catitem_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
try { mostCurrent._main._sql.ExecNonQuery2("insert into posts (id,title,catid) values(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_root.Get((Object)("id")),BA.ObjectToString(_root.Get((Object)("title"))),_l.getTag()}));
mostCurrent._savebtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unsavebtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Closes the name dialog too, in case it was left open over the category panel.
_close_newcat_click();
_close_cats_click();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("48978442",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs the resumable sub below because it waits for the choice dialog result.
 */
public static void  _catitem_longclick() throws Exception{
ResumableSub_catitem_Longclick rsub = new ResumableSub_catitem_Longclick(null);
rsub.resume(processBA, null);
}
/**
 * Long-press menu on a category tile: state 4 blocks the built-in tile, state 7 asks for a choice,
 * state 10 opens rename mode and states 12 to 15 confirm and delete; catchState 19 toasts and
 * logs.
 */
public static class ResumableSub_catitem_Longclick extends BA.ResumableSub {
public ResumableSub_catitem_Longclick(com.ixvevex.app.show_content_ac parent) {
this.parent = parent;
}
com.ixvevex.app.show_content_ac parent;
anywheresoftware.b4a.objects.LabelWrapper _ci = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _index = 0;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_ci = new anywheresoftware.b4a.objects.LabelWrapper();
// The pressed tile is captured in the first state so the same label is used after the wait for the
// choice.
_ci = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA))));
if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
if (true) break;

case 4:
// the built-in category (tag 0) cannot be edited
this.state = 7;
if ((int)(BA.ObjectToNumber(_ci.getTag()))==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0642\u0627\u0628\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a!"),anywheresoftware.b4a.keywords.Common.True);
// Ends the sub at once; state -1 with catchState 0 makes any later resume a no-op.
if (true) {
this.state = -1;
this.catchState = 0;
if (true) return;}
 if (true) break;

case 7:
this.state = 8;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)("\u0648\u06cc\u0631\u0627\u06cc\u0634"));
_l.Add((Object)("\u062d\u0630\u0641"));
// The list dialog shows two options, has no preselected item (-1) and is cancelable; its choice
// arrives through the inputlist_result event.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(_ci.getText()),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 8;
// Index 0 goes to rename and 1 to delete; any other value, such as a dismissed dialog, skips both
// and ends the sub.
_index = (Integer) result[0];
if (true) break;

case 8:
this.state = 17;
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1))) {
case 0: {
this.state = 10;
if (true) break;
}
case 1: {
this.state = 12;
if (true) break;
}
}
if (true) break;

case 10:
this.state = 17;
parent.mostCurrent._titrnewcat.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc"));
parent.mostCurrent._submit_newcat.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634"));
// Copying the tile id into the button tag lets _submit_newcat_click update that row instead of
// inserting one.
parent.mostCurrent._submit_newcat.setTag(_ci.getTag());
parent.mostCurrent._edittextnewcat.setText(BA.ObjectToCharSequence(_ci.getText()));
_shownewcat();
 if (true) break;

case 12:
this.state = 13;
_result = 0;
// Modal confirmation that returns the pressed button; only POSITIVE leads to the delete.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0628\u0627 \u062d\u0630\u0641 \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc\u060c \u062a\u0645\u0627\u0645\u06cc \u0645\u0637\u0627\u0644\u0628 \u062f\u0627\u062e\u0644 \u0622\u0646 \u062d\u0630\u0641 \u062e\u0648\u0627\u0647\u0646\u062f \u0634\u062f\u060c \u0622\u06cc\u0627 \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u200c\u062f\u0647\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc"),"\u062d\u0630\u0641","","\u0644\u063a\u0648",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),parent.mostCurrent.activityBA);
if (true) break;

case 13:
this.state = 16;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
// deleting a category also deletes the posts saved in it
this.state = 16;
parent.mostCurrent._main._sql.ExecNonQuery2("delete from cats where id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ci.getTag()}));
parent.mostCurrent._main._sql.ExecNonQuery2("delete from posts where catid=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ci.getTag()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Rebuilds the grid so the deleted tile disappears.
_loadcats();
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("49044000",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Asks the server whether the user already liked this post: action 2 on actions.php with
 * credentials and post id; the "checklike" prefix routes the reply to _checklike_onnext, with
 * 2-second connect, write and read timeouts.
 */
public static String  _checklike() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("ac"),(Object)("2"));
_data.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_data.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_data.Put((Object)("postid"),_root.Get((Object)("id")));
_retrofit.Post("checklike","actions.php",(java.util.Map)(_data.getObject()));
return "";
}
/**
 * A trimmed reply of "1" marks the post liked with tag 1; any other reply shows the other icon
 * with tag 0.
 */
public static String  _checklike_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
if (_responsebody.getString().trim().equals("1")) { 
mostCurrent._likebtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87d))));
mostCurrent._likebtn.setTag((Object)(1));
 }else {
mostCurrent._likebtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))));
mostCurrent._likebtn.setTag((Object)(0));
 };
return "";
}
public static String  _close_cats_click() throws Exception{
mostCurrent._panel_cats.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _close_listpanel_click() throws Exception{
mostCurrent._panel_list.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _close_newcat_click() throws Exception{
_closenewcat();
return "";
}
public static String  _close_settings_click() throws Exception{
mostCurrent._panel_settings.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the name dialog and the keyboard opened by _shownewcat.
 */
public static String  _closenewcat() throws Exception{
mostCurrent._panel_newcat.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._codebox._hidekeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Uses the same pair of captions as _setsettings so the label always matches the switch state.
 */
public static String  _darkswitch_checkedchange(boolean _checked) throws Exception{
mostCurrent._darkswitch.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.IIf(_checked,(Object)("\u0631\u0648\u0634\u0646"),(Object)("\u062e\u0627\u0645\u0648\u0634"))));
return "";
}
/**
 * Runs the retry dialog as a resumable sub; called by the getpost request on failure and by the
 * success handler with "crash" and -1 when the reply cannot be used.
 */
public static void  _getpost_onerror(String _error,int _code) throws Exception{
ResumableSub_getpost_onError rsub = new ResumableSub_getpost_onError(null,_error,_code);
rsub.resume(processBA, null);
}
/**
 * Hides the progress dialog, waits for the user's answer, then either requests the post again or
 * finishes the activity.
 */
public static class ResumableSub_getpost_onError extends BA.ResumableSub {
public ResumableSub_getpost_onError(com.ixvevex.app.show_content_ac parent,String _error,int _code) {
this.parent = parent;
this._error = _error;
this._code = _code;
}
com.ixvevex.app.show_content_ac parent;
String _error;
int _code;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("46750210",_error,0);
_result = 0;
// Not cancelable, so the user must pick one of the two buttons; the answer arrives through
// msgbox_result.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0637\u0644\u0628\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","\u062e\u06cc\u0631","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
 this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
// retry on "yes", otherwise close the activity
this.state = 6;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// A retry shows the progress dialog again, and the next callback hides it.
_reqpost();
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 6:
this.state = -1;
if (true) break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Runs the reply handler as a resumable sub because the no-access path waits for a dialog.
 */
public static void  _getpost_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getpost_onNext rsub = new ResumableSub_getpost_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Handles the post reply: "-1" ends in a dialog and finish, anything else is parsed as JSON;
 * metadata errors use inner catchState 17 and parse or render errors use outer catchState 20.
 */
public static class ResumableSub_getpost_onNext extends BA.ResumableSub {
public ResumableSub_getpost_onNext(com.ixvevex.app.show_content_ac parent,aghajari.retrofit.Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
com.ixvevex.app.show_content_ac parent;
aghajari.retrofit.Amir_ResponseBody _responsebody;
int _result = 0;
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _map = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
// Hidden before any branch so both the no-access and success paths clear it.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 1:
// "-1" means the user has no access to this post
this.state = 22;
if (_responsebody.getString().trim().equals("-1")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 22;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0645\u0637\u0644\u0628 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f!"),BA.ObjectToCharSequence("\u0639\u062f\u0645 \u062f\u0633\u062a\u0631\u0633\u06cc"),"\u0628\u0627\u0634\u0647","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
 this.state = 23;
return;
case 23:
this.state = 22;
_result = (Integer) result[0];
// The activity closes after the dialog is dismissed, whatever button result comes back.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 21;
this.catchState = 20;
this.state = 8;
if (true) break;

case 8:
this.state = 9;
this.catchState = 20;
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
// A reply that is not a JSON object throws here and goes to state 20, the retry dialog.
_j.Initialize(_responsebody.getString());
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _j.NextObject();
if (true) break;

case 9:
this.state = 18;
this.catchState = 17;
this.state = 11;
if (true) break;

case 11:
this.state = 12;
this.catchState = 17;
// Resources text, like count and id are read before the videos field, so a failure on any of them
// still leaves the text to render.
parent.mostCurrent._show_res.setTag(_map.Get((Object)("resources")));
parent.mostCurrent._likecount.setText(BA.ObjectToCharSequence(_map.Get((Object)("likes"))));
parent.mostCurrent._labelid.setText(BA.ObjectToCharSequence("#"+BA.ObjectToString(_map.Get((Object)("id")))));
if (true) break;

case 12:
this.state = 15;
// An empty videos field leaves the attachments button as the layout created it; any other value is
// stored for _ataches_btn_click to parse.
if (!BA.ObjectToString(_map.Get((Object)("videos"))).equals("")) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._ataches_btn.setTag(_map.Get((Object)("videos")));
parent.mostCurrent._ataches_btn.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

// Inner handler: hides the attachments button, logs and carries on to state 18 so the body text
// still renders.
case 17:
this.state = 18;
this.catchState = 20;
parent.mostCurrent._ataches_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("46815767",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
// Stored before rendering so a settings change can redraw the same body.
_fullmaintext = BA.ObjectToString(_map.Get((Object)("text")));
_process_text_and_images(BA.ObjectToString(_map.Get((Object)("text"))));
 if (true) break;

// Outer handler: routes to the retry dialog with "crash" and -1 and logs the exception.
case 20:
this.state = 21;
this.catchState = 0;
_getpost_onerror("crash",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("46815775",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
if (true) break;

case 22:
this.state = -1;
 if (true) break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Raised through initializeGlobals before activity_create, giving fresh view wrappers for
 * LoadLayout to fill and resetting the body text and settings baselines.
 */
public static String  _globals() throws Exception{
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._likecount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_res = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ataches_btn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel_list = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_listtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview_attcahes = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._labelid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._likebtn = new anywheresoftware.b4a.objects.LabelWrapper();
_fullmaintext = "";
mostCurrent._sizenumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbarsize = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._darkswitch = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._panel_settings = new anywheresoftware.b4a.objects.PanelWrapper();
_default_size = 0;
_default_dark = false;
mostCurrent._savebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._unsavebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel_cats = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview_cats = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel_newcat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextnewcat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._submit_newcat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._titrnewcat = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Loads the attachments list layout on top of the main one and styles the single-line row label
 * shared by every row of the list.
 */
public static String  _initilizelistpanel() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
mostCurrent._activity.LoadLayout("show_list_ly",mostCurrent.activityBA);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = mostCurrent._listview_attcahes.getSingleLineLayout().Label;
_l.setTextSize((float) (13));
_l.setTextColor((int) (0xff24a378));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanwebregular.ttf"));
return "";
}
/**
 * Undoes the optimistic toggle by reading the tag _likebtn_click already set: tag 0 means it just
 * unliked, so one is added back and tag 1 restored; with 5 likes liked, a tap shows 4 with tag 0,
 * and a failure returns it to 5 with tag 1.
 */
public static String  _like_onerror(String _error,int _code) throws Exception{
// the request failed, so undo the optimistic like toggle
if ((int)(BA.ObjectToNumber(mostCurrent._likebtn.getTag()))==0) { 
mostCurrent._likecount.setText(BA.ObjectToCharSequence((int)(Double.parseDouble(mostCurrent._likecount.getText()))+1));
mostCurrent._likebtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87d))));
mostCurrent._likebtn.setTag((Object)(1));
 }else {
mostCurrent._likecount.setText(BA.ObjectToCharSequence((int)(Double.parseDouble(mostCurrent._likecount.getText()))-1));
mostCurrent._likebtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))));
mostCurrent._likebtn.setTag((Object)(0));
 };
return "";
}
/**
 * Any reply other than "1", and any error reading the reply, is treated as a failed request and
 * rolled back.
 */
public static String  _like_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
try { if (_responsebody.getString().trim().equals("1")==anywheresoftware.b4a.keywords.Common.False) { 
_like_onerror("",(int) (-1));
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_like_onerror("",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("47733255",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Flips the count, icon and tag before sending, so the screen reacts at once; _like_onerror
 * reverses the flip if the request fails.
 */
public static String  _likebtn_click() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
if ((int)(BA.ObjectToNumber(mostCurrent._likebtn.getTag()))==0) { 
// The count label is parsed as a double and truncated to int, so "12" becomes 13 after a like.
mostCurrent._likecount.setText(BA.ObjectToCharSequence((int)(Double.parseDouble(mostCurrent._likecount.getText()))+1));
mostCurrent._likebtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87d))));
mostCurrent._likebtn.setTag((Object)(1));
 }else {
mostCurrent._likecount.setText(BA.ObjectToCharSequence((int)(Double.parseDouble(mostCurrent._likecount.getText()))-1));
mostCurrent._likebtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))));
mostCurrent._likebtn.setTag((Object)(0));
 };
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
// Action 1 on actions.php toggles the like; the "like" prefix routes the reply to _like_onnext or
// _like_onerror.
_data.Put((Object)("ac"),(Object)("1"));
_data.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_data.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_data.Put((Object)("postid"),_root.Get((Object)("id")));
_retrofit.Post("like","actions.php",(java.util.Map)(_data.getObject()));
return "";
}
/**
 * The tapped row's value is the video link; it is stored on the playvideo module before that
 * activity starts.
 */
public static String  _listview_attcahes_itemclick(int _position,Object _value) throws Exception{
mostCurrent._playvideo._link = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playvideo.getObject()));
mostCurrent._codebox._setanimation(mostCurrent.activityBA,"file9","file10");
return "";
}
/**
 * Rebuilds the category grid four tiles per row: the built-in tile, every saved category, then the
 * add tile; each step is 21.5% of the width, tile plus gap.
 */
public static String  _loadcats() throws Exception{
int _top = 0;
int _left = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _counter = 0;
int _i = 0;
int _endpos = 0;
// Removes old tiles so repeated calls after add, rename or delete do not stack them.
mostCurrent._scrollview_cats.getPanel().RemoveAllViews();
_top = 0;
_left = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._sql.ExecQuery("select * from cats")));
// Starts at 1 because the built-in tile already takes the first slot of the first row.
_counter = (int) (1);
// The built-in category has id 0, which the long-press handler refuses to edit or delete.
_addcat("\u0628\u062f\u0648\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc",(int) (0),_top,_left);
_left = (int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
// four items per row
if (_c.getRowCount()>0) { 
{
final int step10 = 1;
final int limit10 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))) {
_c.setPosition(_i);
// At 1000 px wide the step is 215 px: rows of categories go at left 215, 430 and 645, and when the
// counter reaches 4 the next tile wraps to left 0, top 215.
if (_counter%4==0) { 
_left = (int) (0);
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
 };
_addcat(_c.GetString("title"),_c.GetInt("id"),_top,_left);
_left = (int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
_counter = (int) (_counter+1);
 }
};
 };
_c.Close();
// Wraps the add tile to a new row when the last row already holds four tiles.
if (_counter%4==0) { 
_left = (int) (0);
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
 };
_addnewcatbutton(_top,_left);
_endpos = _top;
// With no wrapped row the top stays 0, so the height base is set to one row step; the panel then
// gets an extra row step below the last row.
if (_endpos==0) { 
_endpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.5),mostCurrent.activityBA));
 };
mostCurrent._scrollview_cats.getPanel().setHeight((int) (_endpos+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.5),mostCurrent.activityBA)));
// Scrolls to the top after each rebuild.
mostCurrent._scrollview_cats.FullScroll(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Loads the category grid and the category name dialog layouts on top of the activity.
 */
public static String  _loadcatslys() throws Exception{
mostCurrent._activity.LoadLayout("cats_ly",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("newcat_ly",mostCurrent.activityBA);
return "";
}
/**
 * Builds one body-text label: right and top aligned, sized from the "textsize" preference with 16
 * as default, and colored white in dark mode and black otherwise.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makelabel() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// If reading the preference throws, the failure is logged and the label keeps its default size.
try { _l.setTextSize((float) (mostCurrent._main._shpref.GetInt("textsize",(int) (16))));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("46619143",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_l.setTextColor((int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.IIf(mostCurrent._codebox._getdarkmode(mostCurrent.activityBA),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black)))));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanweblight.ttf"));
if (true) return _l;
return null;
}
public static String  _panel_cats_click() throws Exception{
return "";
}
public static String  _panel_list_click() throws Exception{
return "";
}
public static String  _panel_newcat_click() throws Exception{
return "";
}
public static String  _panel_settings_click() throws Exception{
return "";
}
/**
 * Runs once per process; _root starts empty until it is filled with the post's id and title.
 */
public static String  _process_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Clears the scroll panel and stacks the post's parts top to bottom, tracking the next free y
 * position in a running top value.
 */
public static String  _process_text_and_images(String _fullmtext) throws Exception{
ir.aghajari.retrofitglide.Amir_Glide _glide = null;
anywheresoftware.b4a.objects.StringUtils _jsu = null;
String _textx = "";
String[] _texts = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
float _top = 0f;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _s = null;
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_jsu = new anywheresoftware.b4a.objects.StringUtils();
_textx = _fullmtext;
// <img>url</img> blocks split the text into image and text parts
_textx = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<img>",_textx,"#img#");
_textx = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</img>",_textx,"#img#");
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// For "A<img>U</img>B" where U begins with "http", the markers give "A#img#U#img#B" and the split
// gives three parts: text A, image U, text B.
_texts = anywheresoftware.b4a.keywords.Common.Regex.Split("#img#",_textx);
_i = 0;
_top = (float) (0);
{
final int step7 = 1;
final int limit7 = (int) (_texts.length-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))) {
_texts[_i] = _texts[_i].trim();
// The test is case-insensitive and applies to every part, so any trimmed part starting with "http"
// becomes an image even outside img tags.
if (_texts[_i].toLowerCase().startsWith("http")) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setTag(anywheresoftware.b4a.keywords.Common.Null);
_iv.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Images have a fixed 200 dip height at full width; the next part starts 10 dip below.
int _h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (_top),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
_top = (float) (_top+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_glide.Initializer(processBA).Default();
// The image is loaded asynchronously into the view that was already placed.
_glide.Load(_texts[_i]).Into(_iv.getObject());
 }else {
// tags are turned into {markers} that the rich string styles below
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<b>",_texts[_i],"{b}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</b>",_texts[_i],"{b}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<i>",_texts[_i],"{i}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</i>",_texts[_i],"{i}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<s>",_texts[_i],"{s}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</s>",_texts[_i],"{s}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<u>",_texts[_i],"{u}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</u>",_texts[_i],"{u}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<red>",_texts[_i],"{red}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</red>",_texts[_i],"{red}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<blue>",_texts[_i],"{blue}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</blue>",_texts[_i],"{blue}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<green>",_texts[_i],"{green}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</green>",_texts[_i],"{green}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<yellow>",_texts[_i],"{yellow}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</yellow>",_texts[_i],"{yellow}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<h_red>",_texts[_i],"{h_red}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</h_red>",_texts[_i],"{h_red}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<h_blue>",_texts[_i],"{h_blue}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</h_blue>",_texts[_i],"{h_blue}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<h_green>",_texts[_i],"{h_green}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</h_green>",_texts[_i],"{h_green}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)<h_yellow>",_texts[_i],"{h_yellow}");
_texts[_i] = anywheresoftware.b4a.keywords.Common.Regex.Replace("(?i)</h_yellow>",_texts[_i],"{h_yellow}");
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = _makelabel();
_s = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_s.Initialize(BA.ObjectToCharSequence(_texts[_i]));
// Each call styles the text between pairs of its marker: style 1 is bold, 2 italic, then
// strike-through, underline, text colors and background colors.
_s.Style2((int) (1),"{b}").Style2((int) (2),"{i}").Strikethrough2("{s}").Underscore2("{u}").Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{red}").Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{blue}").Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{green}").Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{yellow}").BackColor2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{h_red}").BackColor2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{h_blue}").BackColor2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{h_green}").BackColor2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{h_yellow}");
_l.setText(BA.ObjectToCharSequence(_s.getObject()));
// The label is added before measuring so it has its final width, 94% of the screen at a 3% left
// inset, when its height is measured.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_top),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),_l.getHeight());
_l.setHeight(_jsu.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText())));
// The next part starts 10 dip below the measured height of this label.
_top = (float) (_top+_l.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
 }
};
// The panel is made taller than the content by 15% of width, 2% of height and 20 dip, so the last
// part can scroll above the bottom edge.
mostCurrent._scrollview1.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
/**
 * Requests the post body: action 3 on pays.php with credentials and the post id; the "getpost"
 * prefix routes the reply to _getpost_onnext or _getpost_onerror, each of which hides the progress
 * dialog shown here.
 */
public static String  _reqpost() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_retrofit = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout((int) (2000)).writeTimeout((int) (2000)).readTimeout((int) (2000));
_retrofit.Initialize(processBA,_builder);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("ac"),(Object)("3"));
_data.Put((Object)("username"),(Object)(mostCurrent._codebox._username(mostCurrent.activityBA)));
_data.Put((Object)("password"),(Object)(mostCurrent._codebox._password(mostCurrent.activityBA)));
_data.Put((Object)("id"),_root.Get((Object)("id")));
_retrofit.Post("getpost","pays.php",(java.util.Map)(_data.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f..."));
return "";
}
/**
 * Rebuilds the grid so it reflects the database, then shows it; tapping a tile saves the post into
 * that category.
 */
public static String  _savebtn_click() throws Exception{
_loadcats();
mostCurrent._panel_cats.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Values below 10 are shown as 10; a value of 4 shows "10", and that label text is what settings
 * submit saves.
 */
public static String  _seekbarsize_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._sizenumber.setText(BA.ObjectToCharSequence((int) (anywheresoftware.b4a.keywords.Common.Max((int) (10),_value))));
return "";
}
/**
 * Loads the settings layout, fills the size controls and dark switch from stored values, records
 * them as baselines, sets the background, and shows save or unsave by checking whether the post id
 * is already in posts.
 */
public static String  _setsettings() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
mostCurrent._activity.LoadLayout("settings_ly",mostCurrent.activityBA);
// If the preference read throws, the size controls and baseline keep their earlier values and the
// failure is logged.
try { mostCurrent._sizenumber.setText(BA.ObjectToCharSequence(mostCurrent._main._shpref.GetInt("textsize",(int) (16))));
mostCurrent._seekbarsize.setValue(mostCurrent._main._shpref.GetInt("textsize",(int) (16)));
_default_size = mostCurrent._main._shpref.GetInt("textsize",(int) (16));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("46291463",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._darkswitch.setChecked(mostCurrent._codebox._getdarkmode(mostCurrent.activityBA));
mostCurrent._darkswitch.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.IIf(mostCurrent._darkswitch.getChecked(),(Object)("\u0631\u0648\u0634\u0646"),(Object)("\u062e\u0627\u0645\u0648\u0634"))));
_default_dark = mostCurrent._codebox._getdarkmode(mostCurrent.activityBA);
// A light background when dark mode is off and black when it is on; the same rule is applied again
// after settings are saved.
mostCurrent._activity.setColor((int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.IIf(mostCurrent._codebox._getdarkmode(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False,(Object)(0xfffafafa),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black)))));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._sql.ExecQuery2("select id from posts where id=?",new String[] {BA.ObjectToString(_root.Get((Object)("id")))})));
// One or more matching rows mean the post is saved in some category, so only unsave is offered.
if (_c.getRowCount()>0) { 
mostCurrent._savebtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unsavebtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._savebtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._unsavebtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_c.Close();
return "";
}
public static String  _settings_click() throws Exception{
mostCurrent._panel_settings.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Walks every view loaded so far; called again after settings are saved so the watermark color
 * follows dark mode.
 */
public static String  _setwatermark() throws Exception{
anywheresoftware.b4a.BA.IterableList _l = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
// labels tagged "water" show the user name as a rotated watermark
_l = mostCurrent._activity.GetAllViewsRecursive();
{
final int _size = _l.getSize();
for (_i = 0; _i < _size; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.Get(_i))));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
if (BA.ObjectToString(_v.getTag()).equals("water")) { 
_b = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _v.getObject()));
_b.setRotation((float) (90));
// A dark gray in dark mode and a light gray otherwise, both chosen to stay close to the matching
// background.
_b.setTextColor((int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.IIf(mostCurrent._codebox._getdarkmode(mostCurrent.activityBA),(Object)((int) (0xff212121)),(Object)((int) (0xffececec))))));
_b.setText(BA.ObjectToCharSequence(mostCurrent._codebox._username(mostCurrent.activityBA)));
 };
 };
 }
};
return "";
}
/**
 * Runs the resources dialog as a resumable sub that waits for it to close.
 */
public static void  _show_res_click() throws Exception{
ResumableSub_show_res_Click rsub = new ResumableSub_show_res_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_show_res_Click extends BA.ResumableSub {
public ResumableSub_show_res_Click(com.ixvevex.app.show_content_ac parent) {
this.parent = parent;
}
com.ixvevex.app.show_content_ac parent;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
// The body is the resources text stored on the tag by the getpost callback; the dialog is
// cancelable and its result is not used.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._show_res.getTag()),BA.ObjectToCharSequence("\u0645\u0646\u0627\u0628\u0639"),"\u0628\u0633\u062a\u0646","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
 this.state = 2;
return;
case 2:
this.state = 1;
_result = (Integer) result[0];
 if (true) break;

case 1:
this.state = -1;
if (true) break;
            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _shownewcat() throws Exception{
// Focus is requested before the panel appears and the keyboard is opened for that same field.
mostCurrent._edittextnewcat.RequestFocus();
mostCurrent._panel_newcat.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._codebox._showkeyboard(mostCurrent.activityBA,mostCurrent._edittextnewcat);
return "";
}
public static String  _submit_newcat_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _title = "";
// category names must be non-empty and at most 14 characters
if (mostCurrent._edittextnewcat.getText().trim().equals("")) { 
mostCurrent._codebox._shakeview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edittextnewcat.getObject()))));
if (true) return "";
 }else if(mostCurrent._edittextnewcat.getText().length()>14) { 
mostCurrent._codebox._shakeview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edittextnewcat.getObject()))));
if (true) return "";
 };
_title = mostCurrent._edittextnewcat.getText().trim();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Exact-title lookup; any existing category with this title, including the one being renamed to
// its own name, blocks the save.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._sql.ExecQuery2("select id from cats where title=?",new String[] {_title})));
if (_c.getRowCount()<=0) { 
// The dialog closes before the write, so a failed insert or update leaves it closed.
_close_newcat_click();
// the submit button text tells whether a category is added or renamed
if ((mostCurrent._submit_newcat.getText()).equals("\u0627\u0641\u0632\u0648\u062f\u0646")) { 
mostCurrent._main._sql.ExecNonQuery2("insert into cats (title) values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_title}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._submit_newcat.getText()).equals("\u0648\u06cc\u0631\u0627\u06cc\u0634")) { 
// The id comes from the tag set when rename mode was opened from a long press.
mostCurrent._main._sql.ExecNonQuery2("update cats set title=? where id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_title,mostCurrent._submit_newcat.getTag()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
_loadcats();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0642\u0628\u0644\u0627\u064b \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0627\u06cc\u062c\u0627\u062f \u0634\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
_c.Close();
return "";
}
/**
 * Reads the size from the label text, not the seek bar, so the shown minimum of 10 is what gets
 * saved.
 */
public static String  _submit_settings_click() throws Exception{
// only save and redraw when something changed
if (_default_dark==mostCurrent._darkswitch.getChecked() && _default_size==(int)(Double.parseDouble(mostCurrent._sizenumber.getText()))) { 
_close_settings_click();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("47929858","setting seted",0);
// Saves the size, then the dark mode, then updates both baselines so a second submit without
// changes only closes the panel.
mostCurrent._main._shpref.SaveInt("textsize",(int)(Double.parseDouble(mostCurrent._sizenumber.getText())));
mostCurrent._codebox._setdarkmode(mostCurrent.activityBA,mostCurrent._darkswitch.getChecked());
_default_size = (int)(Double.parseDouble(mostCurrent._sizenumber.getText()));
_default_dark = mostCurrent._darkswitch.getChecked();
mostCurrent._activity.setColor((int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.IIf(mostCurrent._codebox._getdarkmode(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False,(Object)(0xfffafafa),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black)))));
// Rebuilds the body from the stored text so new labels pick up the new size and color from
// _makelabel.
_process_text_and_images(_fullmaintext);
_setwatermark();
_close_settings_click();
 };
return "";
}
public static String  _titlelabel_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText()),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The buttons are swapped before the delete, so they stay swapped even when the delete fails and
 * the toast is shown.
 */
public static String  _unsavebtn_click() throws Exception{
try { mostCurrent._savebtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._unsavebtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Removes every saved row with this post id, whatever category it was saved in.
mostCurrent._main._sql.ExecNonQuery2("delete from posts where id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_root.Get((Object)("id"))}));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("48192008",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Target of the "inputlist_result" wait; the long-press sub reads the chosen index from result[0].
 */
public static void  _inputlist_result(int _index) throws Exception{
}
/**
 * Target of the "msgbox_result" waits; the waiting subs read the button result from result[0].
 */
public static void  _msgbox_result(int _result) throws Exception{
}

/**
 * Cached result of looking up the key handler, so the lookup runs once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixvevex.app", "com.ixvevex.app.show_content_ac");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
		else {
			if (previousOne != null) {
				Activity p = previousOne.get();
				if (p != null) {
					if (p != this) {
                        BA.LogInfo("Killing previous instance (show_content_ac).");
						p.finish();
					}
				}
			}
		}
        // Marked paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Clears the weak activity runtime until afterFirstLayout sets a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when this returns true is the layout poll posted here, after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured size and continues startup once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            if (afterFirstLayout || mostCurrent == null)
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
	
    /**
     * Builds the activity runtime and wrapper, runs the globals, raises activity_create, then
     * activity_resume; it stops if another instance became current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixvevex.app", "com.ixvevex.app.show_content_ac");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter for views created in this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ixvevex.app.show_content_ac", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (show_content_ac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may start or finish activities and change
		// mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (show_content_ac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system to rebuild the options menu, by reflection so older API levels are
        // skipped.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Collects menu items until the options menu is created.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	/**
	 * Turns on the action bar home button when a home-click handler exists, lets a hook take over,
	 * then adds each collected item with its icon and click listener.
	 */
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// Value 1 requests that the item be shown in the action bar when there is
					// room.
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
    // The item id compared here routes to the activity_actionbarhomeclick event instead of the
    // normal menu handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the "<event>_click" event for its menu item and always reports the click as handled.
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
    public static Class<?> getObject() {
		return show_content_ac.class;
	}
    /**
     * A hook may consume the key first; otherwise the keypress handler decides, and an unhandled
     * back key finishes the activity.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is reported handled at once and the keypress
            // handler runs later from the message queue.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                // A null result, which the event returns when no handler value is available,
                // counts as handled.
                if (res == null || res == true)
                    return true;
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
			}
        }
        return false;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs the keypress handler later for a deferred back key and finishes the activity if the
     * handler returns false.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Runs a hook, then the optional key-up handler; a null or true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Replaces the stored intent so later reads of the intent see the new one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips instances that were never fully started or are no longer current; dismisses dialogs,
     * raises activity_pause and, unless dontPause is set, clears mostCurrent.
     */
    @Override 
	public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (show_content_ac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (show_content_ac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance paused without finishing is remembered, so a new onCreate can finish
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
    /**
     * The first resume event comes from afterFirstLayout; later ones are posted here once the
     * activity runtime exists.
     */
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
     /**
      * Raises activity_resume from the message queue only if its activity is still the current
      * one, checked before and after marking the activity unpaused.
      */
     private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            show_content_ac mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (show_content_ac) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, handled by _globals, before activity_create loads any layout.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one permission event per permission, passing true when its grant result is 0,
     * Android's granted value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

}
