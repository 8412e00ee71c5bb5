/*
 * Sizes and positions the named views of one screen layout for the given width, height and scale,
 * after first scaling all views by a fixed rate. One static method does the work; it often reads
 * back a view's left, top, width or height that it set a few lines earlier, so the statement order
 * matters. The geometry forms five groups: a top bar holding a search box, a header row with a
 * divider above a content area, a full-screen panel with a search field, and a centred dialog with
 * two buttons. Each lookup uses a key in the views map, and a key that is missing there makes the
 * chained call fail.
 */
package com.ixvevex.app.designerscripts;

public class LS_dashboard {

	/**
	 * Here width and height are the available pixel size, and scale turns design units into
	 * pixels. Every size below is either a fraction of width or height, or a constant multiplied
	 * by scale.
	 */
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map props, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll so that scaleAll uses it. Every property assigned after that
// replaces the scaled value for the view it touches.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        // The top bar is 160*scale tall and as wide as the screen, starting at 0,0. For example,
        // scale 2 gives a height of 320 px.
        views.get("titlepanel").vw.setHeight((int)((160d) * scale));
views.get("titlepanel").vw.setTop((int)((0)));
views.get("titlepanel").vw.setWidth((int)((width) * 1.0));
views.get("titlepanel").vw.setLeft((int)((0)));
// The value 56*scale is passed through BA.NumberToString and parsed back before dividing, and the
// int cast truncates. With scale 2, 112/1.1 gives a width of 101 and 112/1.4 gives a height of 80.
views.get("notif").vw.setWidth((int)(Double.parseDouble(anywheresoftware.b4a.BA.NumberToString(((56d) * scale))) / 1.1));
views.get("notif").vw.setHeight((int)(Double.parseDouble(anywheresoftware.b4a.BA.NumberToString(((56d) * scale))) / 1.4));
views.get("notif").vw.setTop((int)((10d) * scale));
views.get("notif").vw.setLeft((int)((10d) * scale));
views.get("nofitcount").vw.setWidth((int)((5d) * scale));
views.get("nofitcount").vw.setHeight((int)((5d) * scale));
// The small square sits inside the lower-right corner of the view above, so that view must already
// be placed. With scale 2, the left is 20+101-30 = 91 and the top is 20+80-40 = 60.
views.get("nofitcount").vw.setLeft((int)((views.get("notif").vw.getLeft() + views.get("notif").vw.getWidth()) - (15d) * scale));
views.get("nofitcount").vw.setTop((int)((views.get("notif").vw.getTop() + views.get("notif").vw.getHeight()) - (20d) * scale));
views.get("menubtn").vw.setWidth((int)(Double.parseDouble(anywheresoftware.b4a.BA.NumberToString(((56d) * scale))) / 1.1));
views.get("menubtn").vw.setHeight((int)(Double.parseDouble(anywheresoftware.b4a.BA.NumberToString(((56d) * scale))) / 1.4));
views.get("menubtn").vw.setTop((int)((10d) * scale));
// This view is right-aligned with a 10*scale margin and uses the width set just above. At width
// 1080 and scale 2, the left is 1080-20-101 = 959.
views.get("menubtn").vw.setLeft((int)((width) * 1.0 - (10d) * scale - views.get("menubtn").vw.getWidth()));
views.get("titlelabel").vw.setLeft((int)((views.get("notif").vw.getLeft() + views.get("notif").vw.getWidth()) + (10d) * scale));
// The label fills the gap between the right edge of the left button plus 10*scale and the left
// edge of the right button minus 10*scale. With the numbers above, the left is 141 and the width
// is 959-20-141 = 798.
views.get("titlelabel").vw.setWidth((int)((views.get("menubtn").vw.getLeft()) - (10d) * scale - ((views.get("notif").vw.getLeft() + views.get("notif").vw.getWidth()) + (10d) * scale)));
views.get("titlelabel").vw.setHeight((int)Double.parseDouble(anywheresoftware.b4a.BA.NumberToString(((56d) * scale))));
views.get("titlelabel").vw.setTop((int)((0)));
views.get("searchbg").vw.setWidth((int)((width) * 0.9));
// The box is centred horizontally. At width 1080 it is 972 wide with its left at 54.
views.get("searchbg").vw.setLeft((int)((width) * 0.5 - (views.get("searchbg").vw.getWidth()) / 2));
views.get("searchbg").vw.setHeight((int)((45d) * scale));
// The box's bottom sits 20*scale above the top bar's bottom. With scale 2 the box is 90 tall, so
// its top is 320-40-90 = 190.
views.get("searchbg").vw.setTop((int)((views.get("titlepanel").vw.getHeight()) - (20d) * scale - (views.get("searchbg").vw.getHeight())));
// The formulas here use only the box's width and height, never its left or top, so the icon and
// text field are measured from the box's own edges. The icon is a square whose side equals the box
// height.
views.get("searchic").vw.setWidth((int)(views.get("searchbg").vw.getHeight()));
views.get("searchic").vw.setHeight((int)(views.get("searchbg").vw.getHeight()));
views.get("searchic").vw.setLeft((int)((views.get("searchbg").vw.getWidth()) - (5d) * scale - (views.get("searchic").vw.getWidth())));
views.get("searchic").vw.setTop((int)((0)));
views.get("srchtxt").vw.setLeft((int)((0)));
// The text field runs from the box's left edge to the icon's left edge.
views.get("srchtxt").vw.setWidth((int)((views.get("searchic").vw.getLeft()) - 0));
views.get("srchtxt").vw.setHeight((int)(views.get("searchbg").vw.getHeight()));
views.get("srchtxt").vw.setTop((int)((0)));
views.get("listicon").vw.setWidth((int)((width) * 0.12));
views.get("listicon").vw.setHeight((int)((width) * 0.12));
// The icon is a square 12% of the width, with its right edge at 95% of the width and its top
// 20*scale below the top bar.
views.get("listicon").vw.setLeft((int)((width) * 0.95 - (views.get("listicon").vw.getWidth())));
views.get("listicon").vw.setTop((int)((views.get("titlepanel").vw.getTop() + views.get("titlepanel").vw.getHeight()) + (20d) * scale));
views.get("listlbl").vw.setWidth((int)((width) * 0.6));
views.get("listlbl").vw.setHeight((int)((width) * 0.12));
// The label is 60% of the width and ends where the icon begins. At width 1080, the icon is 129
// wide with its left at 897, so the label starts at 249.
views.get("listlbl").vw.setLeft((int)(views.get("listicon").vw.getLeft() - (views.get("listlbl").vw.getWidth())));
views.get("listlbl").vw.setTop((int)((views.get("titlepanel").vw.getTop() + views.get("titlepanel").vw.getHeight()) + (20d) * scale));
views.get("line1").vw.setWidth((int)((width) * 0.8));
views.get("line1").vw.setHeight((int)((1d) * scale));
// The line's right edge is the label's right edge plus 7% of the width, which is about 90% of the
// width. At 1080 that is 897+75.6 = 972.6, and with a width of 864 the left truncates to 108.
views.get("line1").vw.setLeft((int)((views.get("listlbl").vw.getLeft() + views.get("listlbl").vw.getWidth()) + (width) * 0.07 - (views.get("line1").vw.getWidth())));
views.get("line1").vw.setTop((int)((views.get("listlbl").vw.getTop() + views.get("listlbl").vw.getHeight()) + (3d) * scale));
views.get("contentpanel").vw.setLeft((int)((0)));
views.get("contentpanel").vw.setWidth((int)((width) * 1.0 - 0));
views.get("contentpanel").vw.setTop((int)((views.get("line1").vw.getTop() + views.get("line1").vw.getHeight()) + (10d) * scale));
// The content area starts 10*scale below the line and stops 10*scale above the bottom edge. Its
// height is the screen height minus that bottom margin minus its own top.
views.get("contentpanel").vw.setHeight((int)((height) * 1.0 - (10d) * scale - ((views.get("line1").vw.getTop() + views.get("line1").vw.getHeight()) + (10d) * scale)));
views.get("progressbar1").vw.setWidth((int)((width) * 0.12));
views.get("progressbar1").vw.setHeight((int)((width) * 0.12));
views.get("progressbar1").vw.setLeft((int)((width) * 0.5 - (views.get("progressbar1").vw.getWidth()) / 2));
// The spinner and the button below it use the same formula, (panel height - own height)/2 + panel
// top. Both are centred on the content area and share the same centre point.
views.get("progressbar1").vw.setTop((int)((views.get("contentpanel").vw.getHeight() - views.get("progressbar1").vw.getHeight()) / 2d + views.get("contentpanel").vw.getTop()));
views.get("trybutton").vw.setWidth((int)((width) * 0.35));
views.get("trybutton").vw.setHeight((int)((width) * 0.13));
views.get("trybutton").vw.setLeft((int)((width) * 0.5 - (views.get("trybutton").vw.getWidth()) / 2));
views.get("trybutton").vw.setTop((int)((views.get("contentpanel").vw.getHeight() - views.get("trybutton").vw.getHeight()) / 2d + views.get("contentpanel").vw.getTop()));
// This panel covers the whole width and height, starting at 0,0.
views.get("panelsearchall").vw.setLeft((int)((0)));
views.get("panelsearchall").vw.setWidth((int)((width) * 1.0 - 0));
views.get("panelsearchall").vw.setTop((int)((0)));
views.get("panelsearchall").vw.setHeight((int)((height) * 1.0 - 0));
views.get("serachbackbtn").vw.setWidth((int)((56d) * scale));
views.get("serachbackbtn").vw.setHeight((int)((56d) * scale));
// The back button is a 56*scale square in the top-right corner.
views.get("serachbackbtn").vw.setLeft((int)((width) * 1.0 - (views.get("serachbackbtn").vw.getWidth())));
views.get("serachbackbtn").vw.setTop((int)((0)));
views.get("searchlbl").vw.setWidth((int)((width) * 0.9));
views.get("searchlbl").vw.setHeight((int)((width) * 0.16));
// The heading starts exactly at the back button's bottom edge, with no gap.
views.get("searchlbl").vw.setTop((int)((views.get("serachbackbtn").vw.getTop() + views.get("serachbackbtn").vw.getHeight())));
views.get("searchlbl").vw.setLeft((int)((width) * 0.5 - (views.get("searchlbl").vw.getWidth()) / 2));
views.get("etbg").vw.setWidth((int)((width) * 0.9));
views.get("etbg").vw.setHeight((int)((width) * 0.145));
views.get("etbg").vw.setTop((int)((views.get("searchlbl").vw.getTop() + views.get("searchlbl").vw.getHeight()) + (15d) * scale));
views.get("etbg").vw.setLeft((int)((width) * 0.5 - (views.get("etbg").vw.getWidth()) / 2));
// The field is inset 10*scale on each side inside the background, in the background's own
// coordinates.
views.get("edittext_search").vw.setWidth((int)((views.get("etbg").vw.getWidth()) - (20d) * scale));
views.get("edittext_search").vw.setHeight((int)(views.get("etbg").vw.getHeight()));
views.get("edittext_search").vw.setLeft((int)((10d) * scale));
views.get("edittext_search").vw.setTop((int)((0)));
views.get("srchic2").vw.setWidth((int)(views.get("etbg").vw.getHeight()));
views.get("srchic2").vw.setHeight((int)(views.get("etbg").vw.getHeight()));
views.get("srchic2").vw.setLeft((int)((0)));
views.get("srchic2").vw.setTop((int)((0)));
views.get("infosrchic").vw.setHeight((int)((width) * 0.12));
views.get("infosrchic").vw.setWidth((int)((width) * 0.08));
// The icon's right edge lines up with the background's right edge, and the icon sits directly
// under the background.
views.get("infosrchic").vw.setLeft((int)((views.get("etbg").vw.getLeft() + views.get("etbg").vw.getWidth()) - (views.get("infosrchic").vw.getWidth())));
views.get("infosrchic").vw.setTop((int)((views.get("etbg").vw.getTop() + views.get("etbg").vw.getHeight())));
views.get("helpsrch").vw.setWidth((int)((views.get("etbg").vw.getWidth()) - (20d) * scale));
views.get("helpsrch").vw.setHeight((int)((width) * 0.12));
// The help text ends at the icon's left edge and is 20*scale narrower than the background.
views.get("helpsrch").vw.setLeft((int)(views.get("infosrchic").vw.getLeft() - (views.get("helpsrch").vw.getWidth())));
views.get("helpsrch").vw.setTop((int)((views.get("etbg").vw.getTop() + views.get("etbg").vw.getHeight())));
views.get("searchcontent").vw.setLeft((int)((0)));
views.get("searchcontent").vw.setWidth((int)((width) * 1.0 - 0));
views.get("searchcontent").vw.setTop((int)((views.get("helpsrch").vw.getTop() + views.get("helpsrch").vw.getHeight()) + (15d) * scale));
// The results area runs from 15*scale below the help text to the bottom of the screen.
views.get("searchcontent").vw.setHeight((int)((height) * 1.0 - ((views.get("helpsrch").vw.getTop() + views.get("helpsrch").vw.getHeight()) + (15d) * scale)));
views.get("progressbarsearch").vw.setWidth((int)((width) * 0.12));
views.get("progressbarsearch").vw.setHeight((int)((width) * 0.12));
views.get("progressbarsearch").vw.setLeft((int)((width) * 0.5 - (views.get("progressbarsearch").vw.getWidth()) / 2));
// The spinner and the message share the same top, 6% of the height, and are both centred
// horizontally.
views.get("progressbarsearch").vw.setTop((int)((height) * 0.06));
views.get("notfoundsearch").vw.setWidth((int)((width) * 0.8));
views.get("notfoundsearch").vw.setHeight((int)((width) * 0.12));
views.get("notfoundsearch").vw.setLeft((int)((width) * 0.5 - (views.get("notfoundsearch").vw.getWidth()) / 2));
views.get("notfoundsearch").vw.setTop((int)((height) * 0.06));
views.get("panelupdate").vw.setLeft((int)((0)));
views.get("panelupdate").vw.setWidth((int)((width) * 1.0 - 0));
views.get("panelupdate").vw.setTop((int)((0)));
views.get("panelupdate").vw.setHeight((int)((height) * 1.0 - 0));
// Left and top are first set to 0 and then recomputed once the width and height are known. The
// final box is 85% of the width by 80% of the width, centred on the screen. At 1080 it is 918 wide
// with its left at 81.
views.get("panel2update").vw.setLeft((int)((0)));
views.get("panel2update").vw.setWidth((int)((width) * 0.85 - 0));
views.get("panel2update").vw.setLeft((int)((width) * 0.5 - (views.get("panel2update").vw.getWidth()) / 2));
views.get("panel2update").vw.setTop((int)((0)));
views.get("panel2update").vw.setHeight((int)((width) * 0.8 - 0));
views.get("panel2update").vw.setTop((int)((height) * 0.5 - (views.get("panel2update").vw.getHeight()) / 2));
// These children are positioned by adding the dialog's own left and top, so they share the
// dialog's coordinate space. The title is inset 3% of the width from both sides of the dialog.
views.get("updatetitle").vw.setLeft((int)((views.get("panel2update").vw.getLeft()) + (width) * 0.03));
views.get("updatetitle").vw.setWidth((int)((views.get("panel2update").vw.getLeft() + views.get("panel2update").vw.getWidth()) - (width) * 0.03 - ((views.get("panel2update").vw.getLeft()) + (width) * 0.03)));
views.get("updatetitle").vw.setHeight((int)((width) * 0.13));
views.get("updatetitle").vw.setTop((int)((views.get("panel2update").vw.getTop()) + (5d) * scale));
views.get("lineupdate").vw.setLeft((int)((views.get("panel2update").vw.getLeft())));
// The divider spans exactly the dialog's width, directly under the title.
views.get("lineupdate").vw.setWidth((int)((views.get("panel2update").vw.getLeft() + views.get("panel2update").vw.getWidth()) - (views.get("panel2update").vw.getLeft())));
views.get("lineupdate").vw.setHeight((int)((1d) * scale));
views.get("lineupdate").vw.setTop((int)((views.get("updatetitle").vw.getTop() + views.get("updatetitle").vw.getHeight())));
views.get("lblupdatetext").vw.setLeft((int)((views.get("panel2update").vw.getLeft()) + (width) * 0.05));
// The text is inset 5% of the width on each side. At 1080 its left is 135 and its width is
// 999-54-135 = 810.
views.get("lblupdatetext").vw.setWidth((int)((views.get("panel2update").vw.getLeft() + views.get("panel2update").vw.getWidth()) - (width) * 0.05 - ((views.get("panel2update").vw.getLeft()) + (width) * 0.05)));
views.get("lblupdatetext").vw.setHeight((int)((width) * 0.47));
views.get("lblupdatetext").vw.setTop((int)((views.get("updatetitle").vw.getTop() + views.get("updatetitle").vw.getHeight()) + (5d) * scale));
views.get("updatebtn1").vw.setWidth((int)((width) * 0.35));
views.get("updatebtn1").vw.setHeight((int)((width) * 0.12));
// The button's bottom sits 8*scale above the dialog's bottom, and its right edge matches the
// text's right edge. At 1080 it is 378 wide with its left at 567.
views.get("updatebtn1").vw.setTop((int)((views.get("panel2update").vw.getTop() + views.get("panel2update").vw.getHeight()) - (8d) * scale - (views.get("updatebtn1").vw.getHeight())));
views.get("updatebtn1").vw.setLeft((int)((views.get("lblupdatetext").vw.getLeft() + views.get("lblupdatetext").vw.getWidth()) - (views.get("updatebtn1").vw.getWidth())));
views.get("updatebtn2").vw.setWidth((int)((width) * 0.25));
views.get("updatebtn2").vw.setHeight((int)((width) * 0.12));
views.get("updatebtn2").vw.setTop((int)((views.get("panel2update").vw.getTop() + views.get("panel2update").vw.getHeight()) - (8d) * scale - (views.get("updatebtn2").vw.getHeight())));
// The second button is placed 5*scale to the left of the first, so the first must already be
// positioned. With scale 2 its left is 567-10-270 = 287.
views.get("updatebtn2").vw.setLeft((int)((views.get("updatebtn1").vw.getLeft()) - (5d) * scale - (views.get("updatebtn2").vw.getWidth())));
}
}
