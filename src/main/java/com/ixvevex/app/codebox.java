/*
 * Shared static helpers called from the app's activities and services, each taking the caller's BA
 * context. Login data is a Map stored in the internal file "knda": _savelogin writes it, _islogin
 * tests only that the file exists, _getlogininfo, _username and _password read it back, and
 * _exitlogin deletes it. Notification ids are kept as two separate lists, in "notifsIds" and
 * "notifsIds_home". The font fields stay null until _process_globals runs. _getdarkmode,
 * _setdarkmode and _sendcatview reach main's preferences or base URL through mostCurrent._main, so
 * that field has to be set before they are called.
 */
package com.ixvevex.app;

import anywheresoftware.b4a.BA;

public class codebox {
	/**
	 * Single instance whose fields let the static methods reach other modules; of those fields,
	 * only _main is read by the code here.
	 */
	private static codebox mostCurrent = new codebox();
    /**
     * A code module has no instance object, so any call to this method throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Null until _process_globals loads it from the assets.
	 */
	public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontlight = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontreqular = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontbold = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Supplies _shpref for the dark mode setting and _baseurl for the request in _sendcatview.
 */
public com.ixvevex.app.main _main = null;
public com.ixvevex.app.starter _starter = null;
public com.ixvevex.app.dashboard _dashboard = null;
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
/**
 * Builds a solid drawable filled with the _fill color and rounded by _radius on every corner.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _cd(final anywheresoftware.b4a.BA _ba,int _fill,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_fill,_radius);
return _cd;
}
/**
 * Same as _cd, but Initialize2 also draws a border _borderwidth wide in _bordercolor.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _cd2(final anywheresoftware.b4a.BA _ba,int _fill,int _radius,int _borderwidth,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_fill,_radius,_borderwidth,_bordercolor);
return _cd;
}
/**
 * Swaps each ASCII digit for its Persian digit, one digit at a time, and leaves every other
 * character alone, so "12.5" becomes "۱۲.۵". A null _st throws on the first replace.
 */
public static String  _convertenglishtofarsi(final anywheresoftware.b4a.BA _ba,String _st) throws Exception{
_st = _st.replace("0","۰");
_st = _st.replace("1","۱");
_st = _st.replace("2","۲");
_st = _st.replace("3","۳");
_st = _st.replace("4","۴");
_st = _st.replace("5","۵");
_st = _st.replace("6","۶");
_st = _st.replace("7","۷");
_st = _st.replace("8","۸");
_st = _st.replace("9","۹");
return _st;
}
/**
 * Inverse of _convertenglishtofarsi, so "۲۰" becomes "20". Running the two methods one after the
 * other gives back a string of ASCII digits unchanged.
 */
public static String  _convertfarsitoenglish(final anywheresoftware.b4a.BA _ba,String _st) throws Exception{
_st = _st.replace("۰","0");
_st = _st.replace("۱","1");
_st = _st.replace("۲","2");
_st = _st.replace("۳","3");
_st = _st.replace("۴","4");
_st = _st.replace("۵","5");
_st = _st.replace("۶","6");
_st = _st.replace("۷","7");
_st = _st.replace("۸","8");
_st = _st.replace("۹","9");
return _st;
}
/**
 * Deleting the login file makes _islogin return false afterwards. Any exception is stored as the
 * last exception and logged instead of being thrown, and the method still returns "".
 */
public static String  _exitlogin(final anywheresoftware.b4a.BA _ba) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda");
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("41900548",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Fades the view in from fully transparent to fully opaque over _duration milliseconds.
 */
public static String  _fadeanim(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _duration) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.InitializeAlpha(_ba,"",(float) (0),(float) (1));
_anim.setDuration((long) (_duration));
_anim.Start((android.view.View)(_v.getObject()));
return "";
}
/**
 * The suffix is appended unchanged to whatever the settings lookup returns.
 */
public static String  _getandroidid(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
// Android id with a fixed suffix appended
return _p.GetSettings("android_id")+"0320";
}
/**
 * Reads the flag that _setdarkmode writes and defaults to false. Any exception, including one from
 * an unset _main, is recorded and also gives false.
 */
public static boolean  _getdarkmode(final anywheresoftware.b4a.BA _ba) throws Exception{
try {
return mostCurrent._main._shpref.GetBoolean("darkmode",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * When no login file exists, the result wraps null instead of an empty map, so callers need to
 * check it before they read keys from it.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getlogininfo(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// the "knda" file holds the saved login data
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda");
 }else {
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null));
 }
}
/**
 * Returns the raw java.util.List read from the file, or Null if the file is absent. Because the
 * file is written as text lines, ids come back as strings even if they were saved as numbers.
 */
public static Object  _getnotifsids(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds")) { 
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds");
return _ls.getObject();
}else {
return anywheresoftware.b4a.keywords.Common.Null;
 }
}
/**
 * Same as _getnotifsids, but it uses the separate "notifsIds_home" file that _savenoftisids_home
 * writes.
 */
public static Object  _getnotifsids_home(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds_home")) { 
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds_home");
return _ls.getObject();
}else {
return anywheresoftware.b4a.keywords.Common.Null;
 }
}
/**
 * Resolves colorPrimary from the theme of the caller's context, so the result follows the calling
 * activity's theme.
 */
public static int  _getprimarycolor(final anywheresoftware.b4a.BA _ba) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _ab = null;
_ab = new de.amberhome.objects.appcompat.AppCompatBase();
return _ab.GetThemeAttribute(_ba,"colorPrimary");
}
public static String  _hidekeyboard(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IME _i = null;
_i = new anywheresoftware.b4a.objects.IME();
_i.Initialize("");
_i.HideKeyboard(_ba);
return "";
}
/**
 * Looks only at whether the file exists. An empty or damaged login file still counts as logged in.
 */
public static boolean  _islogin(final anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Works on the window of the activity behind _ba, so it must be called from an activity, and it
 * affects only that activity's window.
 */
public static String  _noshot(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
// FLAG_SECURE blocks screenshots of the window
_jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_SECURE),(Object)(android.view.WindowManager.LayoutParams.FLAG_SECURE)});
return "";
}
/**
 * Returns "" when no login file exists. Otherwise it returns the "password" entry that _savelogin
 * stored.
 */
public static String  _password(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda")) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda").Get((Object)("password")));
 }else {
return "";
 }
}
/**
 * NumberFormat2 keeps at least one integer digit and at most three decimals, with grouping on; the
 * replace then turns a decimal point into a comma. Where the grouping separator is a comma,
 * 1500.25 becomes "1,500.25" and then "1,500,25", while 1234567 becomes "1,234,567".
 */
public static String  _pricesthreedigits(final anywheresoftware.b4a.BA _ba,double _price) throws Exception{
String _p = "";
_p = anywheresoftware.b4a.keywords.Common.NumberFormat2(_price,(int) (1),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.True);
return _p.replace(".",",");
}
/**
 * Loads the light, regular and bold fonts from the assets. Each new TypefaceWrapper is replaced on
 * the very next line by the wrapped loaded font.
 */
public static String  _process_globals() throws Exception{
_fontlight = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontlight = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanweblight.ttf"));
_fontreqular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontreqular = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanwebregular.ttf"));
_fontbold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontbold = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanwebbold.ttf"));
return "";
}
/**
 * Makes the EditText's underline color transparent, which hides the line.
 */
public static String  _removeedittextline(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
ir.EditTextPlus.pejman.EditTextPlus _e = null;
_e = new ir.EditTextPlus.pejman.EditTextPlus();
_e.setUnderLineColor((android.widget.EditText)(_et.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _removehalosc(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sc) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the native ScrollView so that View methods can be called on it directly.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _sc.getObject());
// removes the over-scroll glow
_jo.RunMethod("setOverScrollMode",new Object[]{(Object)(android.view.View.OVER_SCROLL_NEVER)});
return "";
}
/**
 * Text between a pair of {b} markers becomes bold and text between a pair of {r} markers takes the
 * color _clr, as in "{b}Total{b} {r}5{r}".
 */
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _richboldcolor(final anywheresoftware.b4a.BA _ba,String _s,int _clr) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _riz = null;
_riz = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_riz.Initialize(BA.ObjectToCharSequence(_s));
_riz.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"{b}").Color2(_clr,"{r}");
return _riz;
}
/**
 * Overwrites any earlier login map. The "username" and "password" keys in it are what _username
 * and _password read.
 */
public static String  _savelogin(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda",_data);
return "";
}
/**
 * Replaces the whole stored list rather than adding to it.
 */
public static String  _savenoftisids(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds",_lst);
return "";
}
public static String  _savenoftisids_home(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds_home",_lst);
return "";
}
/**
 * Builds a Retrofit client on main's base URL with 2000 ms connect, write and read timeouts. It
 * then posts ac=4, cat and catid to cats.php under the tag "addviewcat". The method returns as
 * soon as the request is issued and does not look at the reply.
 */
public static String  _sendcatview(final anywheresoftware.b4a.BA _ba,String _cat,int _catid) throws Exception{
aghajari.retrofit.Retrofit _rf = null;
aghajari.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.collections.Map _pr = null;
_rf = new aghajari.retrofit.Retrofit();
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(_ba.processBA == null ? _ba : _ba.processBA);
_builder.baseUrl(mostCurrent._main._baseurl);
_builder.connectTimeout(2000).writeTimeout(2000).readTimeout(2000);
_rf.Initialize(_ba.processBA != null ? _ba.processBA : _ba,_builder);
_pr = new anywheresoftware.b4a.objects.collections.Map();
_pr.Initialize();
_pr.Put((Object)("ac"),(Object)("4"));
_pr.Put((Object)("cat"),(Object)(_cat));
_pr.Put((Object)("catid"),(Object)(_catid));
_rf.Post("addviewcat","cats.php",(java.util.Map)(_pr.getObject()));
return "";
}
/**
 * _inn and _outt are resource names, not ids. overridePendingTransition takes effect only when it
 * is called right after the activity starts another activity or finishes.
 */
public static String  _setanimation(final anywheresoftware.b4a.BA _ba,String _inn,String _outt) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _pg = "";
int _enteranim = 0;
int _exitanim = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pg = "";
_enteranim = 0;
_exitanim = 0;
// look up the animation resource ids by name in the app's R$anim class
_pg = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_enteranim = (int)(BA.ObjectToNumber(_r.GetStaticField(_pg+".R$anim",_inn)));
_exitanim = (int)(BA.ObjectToNumber(_r.GetStaticField(_pg+".R$anim",_outt)));
// The transition has to be applied to the current activity, so the reflection target is switched
// from the R class to that activity.
_r.Target = _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enteranim),(Object)(_exitanim)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Clips the panel's children to its outline, for example the rounded corners from _cd.
 * setClipToOutline needs API level 21 or later.
 */
public static String  _setcliptooutline(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _m) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _m.getObject());
_jo.RunMethod("setClipToOutline",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Saves the flag under the same "darkmode" key that _getdarkmode reads.
 */
public static String  _setdarkmode(final anywheresoftware.b4a.BA _ba,boolean _enabled) throws Exception{
mostCurrent._main._shpref.SaveBoolean("darkmode",_enabled);
return "";
}
/**
 * Returns _pg as styled text in size _s. The light font is loaded from the assets again on every
 * call instead of reusing _fontlight, and PopAll closes the font and size spans.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _setfont(final anywheresoftware.b4a.BA _ba,String _pg,int _s) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c = null;
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c = _c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iranyekanweblight.ttf")).Size(_s).Append(BA.ObjectToCharSequence(_pg)).PopAll();
return _c;
}
/**
 * Moves the view horizontally between -1 dip and +1 dip. A repeat count of 5 gives six 50 ms
 * passes, about 300 ms in all.
 */
public static String  _shakeview(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.InitializeTranslate(_ba,"",(float) (-1*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (0),(float) (1*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(float) (0));
_anim.setRepeatCount((int) (5));
// the view moves back and forth
_anim.setRepeatMode(android.view.animation.Animation.REVERSE);
_anim.setDuration((long) (50));
_anim.Start((android.view.View)(_v.getObject()));
return "";
}
/**
 * Opens the soft keyboard for the given EditText.
 */
public static String  _showkeyboard(final anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.IME _i = null;
_i = new anywheresoftware.b4a.objects.IME();
_i.Initialize("");
_i.ShowKeyboard((android.view.View)(_et.getObject()));
return "";
}
/**
 * Returns "" when no login file exists. Otherwise it returns the "username" entry that _savelogin
 * stored.
 */
public static String  _username(final anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda")) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"knda").Get((Object)("username")));
 }else {
return "";
 }
}
}
