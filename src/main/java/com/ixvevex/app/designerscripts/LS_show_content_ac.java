/*
 * Lays out a screen with a title panel, a bottom action bar, a scroll area and six water views,
 * taking every size from the parent's width w, height h and the scale factor sv. All views are
 * scaled first. Then a base row size, sizeL, is chosen from the screen size and orientation. Views
 * are placed in an order where later ones read the left, top, width or height already set on
 * earlier ones, so reordering statements changes the result. Each view is fetched from the views
 * map by name, so every name used here must exist in the layout.
 */
package com.ixvevex.app.designerscripts;

public class LS_show_content_ac{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float sv) throws Exception{
String sizeL;
// Scaling runs first, and every property set below then overwrites the scaled value for that view.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//The designer script
 if(anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5){
 // With sv 2, sizeL is 128 and the title panel is 256 high, which gives two rows of sizeL.
 sizeL = anywheresoftware.b4a.BA.NumberToString( 64d * sv);
 views.get("paneltitle").vw.setHeight((int)(sv * 64d * 2d));
 }else 
{
 // Screens of 6.5 or less use a 56 row in portrait and a 24 row in landscape.
 if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf((anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait())))){
 sizeL = anywheresoftware.b4a.BA.NumberToString( 56d * sv);
 views.get("paneltitle").vw.setHeight((int)(sv * 56d * 2d));
 }else 
{
views.get("paneltitle").vw.setHeight((int)(sv * 48d));
// As in the other branches the panel is twice sizeL high, so both rows fit inside it.
 sizeL = anywheresoftware.b4a.BA.NumberToString( 24d * sv);
 }
}
;
// The title panel always spans the full parent width.
views.get("paneltitle").vw.setLeft((int)(sv * 0d));
 views.get("paneltitle").vw.setWidth((int)((w * 1d) - (sv * 0d)));
// sizeL is stored as text, so it is parsed back to a double every time it is used.
views.get("btnback").vw.setWidth((int)(Double.parseDouble(sizeL)));
 views.get("btnback").vw.setHeight((int)(Double.parseDouble(sizeL)));
// The back button is a square of side sizeL, and its right edge touches the parent's right edge
// because it reads the width set just above.
views.get("btnback").vw.setLeft((int)((w* 1d) - (views.get("btnback").vw.getWidth())));
 views.get("btnback").vw.setTop((int)(sv * 0d));
views.get("labelid").vw.setWidth((int)(w * 0.2));
 views.get("labelid").vw.setHeight((int)(34d * sv));
views.get("labelid").vw.setLeft((int)(8d * sv));
 // This centres the label vertically in the first row; with sv 2 and sizeL 128 the top is (128 -
 // 68) / 2 = 30.
 views.get("labelid").vw.setTop((int)((Double.parseDouble(sizeL) - views.get("labelid").vw.getHeight()) / 2d));
views.get("settings").vw.setWidth((int)(Double.parseDouble(sizeL) / 1.5));
 views.get("settings").vw.setHeight((int)(Double.parseDouble(sizeL)));
// The settings button sits 5*sv to the right of the label's right edge.
views.get("settings").vw.setLeft((int)(views.get("labelid").vw.getLeft() + views.get("labelid").vw.getWidth() + (5d * sv)));
 views.get("settings").vw.setTop((int)(sv * 0d));
views.get("savebtn").vw.setWidth((int)(Double.parseDouble(sizeL) / 1.5));
 views.get("savebtn").vw.setHeight((int)(Double.parseDouble(sizeL)));
views.get("savebtn").vw.setLeft((int)(views.get("settings").vw.getLeft() + views.get("settings").vw.getWidth()));
 views.get("savebtn").vw.setTop((int)(sv * 0d));
views.get("unsavebtn").vw.setWidth((int)(Double.parseDouble(sizeL) / 1.5));
 views.get("unsavebtn").vw.setHeight((int)(Double.parseDouble(sizeL)));
// unsavebtn gets the same left as savebtn, directly after settings, so the two occupy one slot.
views.get("unsavebtn").vw.setLeft((int)(views.get("settings").vw.getLeft() + views.get("settings").vw.getWidth()));
 views.get("unsavebtn").vw.setTop((int)(sv * 0d));
views.get("titlelabel").vw.setWidth((int)(w * 0.8));
 views.get("titlelabel").vw.setHeight((int)(Double.parseDouble(sizeL) / 1.3));
// The title label starts the second row, 2*sv below the settings button; with sv 2 and sizeL 128
// its top is 0 + 128 + 4 = 132.
views.get("titlelabel").vw.setTop((int)(views.get("settings").vw.getTop() + views.get("settings").vw.getHeight() + (sv * 2d)));
 views.get("titlelabel").vw.setLeft((int)((w * 0.5) - (views.get("titlelabel").vw.getWidth() / 2)));
views.get("bottompanel").vw.setWidth((int)(w * 0.9));
 views.get("bottompanel").vw.setHeight((int)(w * 0.15));
views.get("bottompanel").vw.setLeft((int)((w * 0.5) - (views.get("bottompanel").vw.getWidth() / 2)));
 // The bar's bottom edge sits at 98% of h.
 views.get("bottompanel").vw.setTop((int)((h * 0.98) - views.get("bottompanel").vw.getHeight()));
views.get("show_res").vw.setWidth((int)(w * 0.3));
 views.get("show_res").vw.setHeight((int)(w * 0.1));
// The top is measured from the bar's height, not its top, which centres the view in the bar and
// moves it down by sv.
views.get("show_res").vw.setTop((int)(((views.get("bottompanel").vw.getHeight() - views.get("show_res").vw.getHeight()) / 2d) +(sv * 1d)));
 views.get("show_res").vw.setLeft((int)(sv * 10d));
views.get("ataches_btn").vw.setWidth((int)(w * 0.27));
 views.get("ataches_btn").vw.setHeight((int)(w * 0.1));
// show_res's height is used here, which matches this button because both are w*0.1 high.
views.get("ataches_btn").vw.setTop((int)(((views.get("bottompanel").vw.getHeight() - views.get("show_res").vw.getHeight()) / 2d) +(sv * 1d)));
 views.get("ataches_btn").vw.setLeft((int)((views.get("show_res").vw.getLeft() + views.get("show_res").vw.getWidth()) + (sv * 7d)));
views.get("likebtn").vw.setWidth((int)(views.get("bottompanel").vw.getHeight()));
 views.get("likebtn").vw.setHeight((int)(views.get("bottompanel").vw.getHeight()));
// likebtn is a square as tall as the bar, placed at the bar's right end; its top works out to
// 2*sv.
views.get("likebtn").vw.setLeft((int)(views.get("bottompanel").vw.getWidth() - views.get("likebtn").vw.getWidth()));
 views.get("likebtn").vw.setTop((int)(((views.get("bottompanel").vw.getHeight() - views.get("likebtn").vw.getHeight()) / 2d) +(sv * 2d)));
views.get("likecount").vw.setHeight((int)(views.get("bottompanel").vw.getHeight()));
 views.get("likecount").vw.setLeft((int)(views.get("ataches_btn").vw.getLeft() + views.get("ataches_btn").vw.getWidth() + (5d * sv)));
 // likecount fills the gap from 5*sv after ataches_btn to 5*sv past likebtn's left. With w 1000
 // and sv 2, ataches_btn ends at 604, likecount starts at 614, and its width is (750 + 10) - 614 =
 // 146.
 views.get("likecount").vw.setWidth((int)((views.get("likebtn").vw.getLeft() + (5d * sv)) - (views.get("ataches_btn").vw.getLeft() + views.get("ataches_btn").vw.getWidth() + (5d * sv))));
 views.get("likecount").vw.setTop((int)(((views.get("bottompanel").vw.getHeight() - views.get("likebtn").vw.getHeight()) / 2d) +(sv * 2d)));
views.get("scrollview1").vw.setLeft((int)(sv * 0d));
 views.get("scrollview1").vw.setWidth((int)((w * 1d) - (sv * 0d)));
// The scroll view starts 10*sv below the title panel and runs to the bottom of h. The panel's top
// is never set here, so it keeps its scaled value.
views.get("scrollview1").vw.setTop((int)((views.get("paneltitle").vw.getTop() + views.get("paneltitle").vw.getHeight()) + (10d * sv)));
 views.get("scrollview1").vw.setHeight((int)((h * 1d) - ((views.get("paneltitle").vw.getTop() + views.get("paneltitle").vw.getHeight()) + (10d * sv))));
// The water views form two columns, inset 5% of w from the left and right edges, in rows 12%, 36%
// and 58% of h below the scroll view's top. Each is h*0.25 wide and w*0.12 high.
views.get("water1").vw.setWidth((int)(h * 0.25));
 views.get("water1").vw.setHeight((int)(w * 0.12));
views.get("water1").vw.setLeft((int)(w * 0.05));
 views.get("water1").vw.setTop((int)(views.get("scrollview1").vw.getTop() + (h * 0.12)));
views.get("water2").vw.setWidth((int)(h * 0.25));
 views.get("water2").vw.setHeight((int)(w * 0.12));
views.get("water2").vw.setLeft((int)(w * 0.05));
 views.get("water2").vw.setTop((int)(views.get("scrollview1").vw.getTop() + (h * 0.36)));
views.get("water3").vw.setWidth((int)(h * 0.25));
 views.get("water3").vw.setHeight((int)(w * 0.12));
// The right column is aligned by its right edge, at 95% of w minus its own width.
views.get("water3").vw.setLeft((int)((w * 0.95) - views.get("water3").vw.getWidth()));
 views.get("water3").vw.setTop((int)(views.get("scrollview1").vw.getTop() + (h * 0.12)));
views.get("water4").vw.setWidth((int)(h * 0.25));
 views.get("water4").vw.setHeight((int)(w * 0.12));
views.get("water4").vw.setLeft((int)((w * 0.95) - views.get("water4").vw.getWidth()));
 views.get("water4").vw.setTop((int)(views.get("scrollview1").vw.getTop() + (h * 0.36)));
views.get("water5").vw.setWidth((int)(h * 0.25));
 views.get("water5").vw.setHeight((int)(w * 0.12));
views.get("water5").vw.setLeft((int)(w * 0.05));
 views.get("water5").vw.setTop((int)(views.get("scrollview1").vw.getTop() + (h * 0.58)));
views.get("water6").vw.setWidth((int)(h * 0.25));
 views.get("water6").vw.setHeight((int)(w * 0.12));
views.get("water6").vw.setLeft((int)((w * 0.95) - views.get("water6").vw.getWidth()));
 views.get("water6").vw.setTop((int)(views.get("scrollview1").vw.getTop() + (h * 0.58)));
}
}
