/*
 * Sizes and places the views of a two-panel screen, finding each one by name in the views map and
 * setting its left, top, width and height from percentages of the parent's width and height plus
 * offsets multiplied by scale. Both panels fill the parent. The first stacks an image, two labels,
 * an input row and a button from the top, and pins a wide label near the bottom. The second stacks
 * an image, a label, a code row, a timer strip, two side-by-side buttons and a final button. Most
 * views are placed from the getters of views set before them, so the statements form an ordered
 * dependency chain. Any name missing from the map makes views.get return null and throws a
 * NullPointerException.
 */
package com.ixvevex.app.designerscripts;

public class LS_loginac{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
			java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height,  float scale) throws Exception{
// scaleAll runs before any explicit setter, so the sizes and positions set below override whatever
// it produced for those views.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("panellogin1").vw.setLeft(0);
views.get("panellogin1").vw.setWidth((int)(100d * width / 100d));
views.get("panellogin1").vw.setTop(0);
views.get("panellogin1").vw.setHeight((int)(100d * height / 100d));
// Both sides are a share of the width, so the image stays square on any screen shape. Row heights
// below also follow the width, so on taller screens the gap before the bottom label grows.
views.get("imageview1").vw.setWidth((int)(55d * width / 100));
views.get("imageview1").vw.setHeight((int)(55d * width / 100));
views.get("imageview1").vw.setTop((int)(3d * height / 100));
// Centring reads the width just set, so width must be set before left, and getWidth() / 2 is
// integer division. With width 1080 the image is 594 wide and left is 540 - 297 = 243.
views.get("imageview1").vw.setLeft((int)(50d * width / 100 - views.get("imageview1").vw.getWidth() / 2));
views.get("label1").vw.setWidth((int)(80d * width / 100));
views.get("label1").vw.setLeft((int)(50d * width / 100 - views.get("label1").vw.getWidth() / 2));
views.get("label1").vw.setHeight((int)(13d * width / 100));
// Starts 5*scale above the image's bottom edge, so this label overlaps the image slightly.
views.get("label1").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() - 5d * scale));
views.get("label3").vw.setWidth((int)(80d * width / 100));
views.get("label3").vw.setHeight((int)(12d * width / 100));
// Measured from the image rather than from label1, so the two label tops stay 25*scale apart
// whatever label1's height is.
views.get("label3").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 20d * scale));
views.get("label3").vw.setLeft((int)(50d * width / 100 - views.get("label3").vw.getWidth() / 2));
views.get("panelphonenumber").vw.setWidth((int)(75d * width / 100));
views.get("panelphonenumber").vw.setHeight((int)(12d * width / 100));
views.get("panelphonenumber").vw.setLeft((int)(50d * width / 100 - views.get("panelphonenumber").vw.getWidth() / 2));
views.get("panelphonenumber").vw.setTop((int)(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()));
views.get("phoneicon").vw.setWidth((int)(views.get("panelphonenumber").vw.getHeight()));
views.get("phoneicon").vw.setHeight((int)(views.get("panelphonenumber").vw.getHeight()));
views.get("phoneicon").vw.setTop((int)(views.get("panelphonenumber").vw.getTop()));
// A square icon as tall as the row, flush with the row's right edge. With width 1080 the row is
// 810 wide at left 135 and 129 high, so the icon's left is 135 + 810 - 129 = 816.
views.get("phoneicon").vw.setLeft((int)(views.get("panelphonenumber").vw.getLeft() + views.get("panelphonenumber").vw.getWidth() - views.get("phoneicon").vw.getWidth()));
views.get("phoneet").vw.setLeft((int)(views.get("panelphonenumber").vw.getLeft() + 1d * width / 100));
// Fills from a 1% inset up to the icon's left and needs phoneicon placed first. With the numbers
// above, left is (int)145.8 = 145 and width is (int)(816 - 145.8) = 670.
views.get("phoneet").vw.setWidth((int)((views.get("phoneicon").vw.getLeft()) - (views.get("panelphonenumber").vw.getLeft() + 1d * width / 100)));
views.get("phoneet").vw.setHeight((int)(views.get("panelphonenumber").vw.getHeight()));
views.get("phoneet").vw.setTop((int)(views.get("panelphonenumber").vw.getTop()));
views.get("enterbtn").vw.setWidth((int)(75d * width / 100));
views.get("enterbtn").vw.setHeight((int)(12d * width / 100));
views.get("enterbtn").vw.setTop((int)((views.get("panelphonenumber").vw.getTop() + views.get("panelphonenumber").vw.getHeight() + 2d * height / 100)));
views.get("enterbtn").vw.setLeft((int)(50d * width / 100 - views.get("enterbtn").vw.getWidth() / 2));
views.get("labelprivacy").vw.setWidth((int)(105d * width / 100));
views.get("labelprivacy").vw.setHeight((int)(10d * width / 100));
// The bottom edge sits at 98% of the height, which is why the height is set first.
views.get("labelprivacy").vw.setTop((int)((98d * height / 100 - views.get("labelprivacy").vw.getHeight())));
// At 105% of the width the centred label overhangs both sides. Width 1080 gives 1134 wide and left
// 540 - 567 = -27.
views.get("labelprivacy").vw.setLeft((int)(50d * width / 100 - views.get("labelprivacy").vw.getWidth() / 2));
views.get("panellogin2").vw.setLeft(0);
views.get("panellogin2").vw.setWidth((int)(100d * width / 100d));
views.get("panellogin2").vw.setTop(0);
views.get("panellogin2").vw.setHeight((int)(100d * height / 100d));
views.get("imageview2").vw.setWidth((int)(40d * width / 100));
views.get("imageview2").vw.setHeight((int)(40d * width / 100));
views.get("imageview2").vw.setLeft((int)(50d * width / 100 - views.get("imageview2").vw.getWidth() / 2));
views.get("imageview2").vw.setTop((int)(3d * height / 100));
views.get("label5").vw.setWidth((int)(90d * width / 100));
views.get("label5").vw.setTop((int)(views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight() + 10d * scale));
views.get("label5").vw.setHeight((int)(28d * width / 100));
views.get("label5").vw.setLeft((int)(50d * width / 100 - views.get("label5").vw.getWidth() / 2));
views.get("panelcode").vw.setWidth((int)(70d * width / 100));
views.get("panelcode").vw.setHeight((int)(12d * width / 100));
views.get("panelcode").vw.setLeft((int)(50d * width / 100 - views.get("panelcode").vw.getWidth() / 2));
views.get("panelcode").vw.setTop((int)(views.get("label5").vw.getTop() + views.get("label5").vw.getHeight()));
views.get("label4").vw.setWidth((int)(views.get("panelcode").vw.getHeight()));
views.get("label4").vw.setHeight((int)(views.get("panelcode").vw.getHeight()));
views.get("label4").vw.setTop((int)(views.get("panelcode").vw.getTop()));
// The same right-aligned square as phoneicon, sized from panelcode's height.
views.get("label4").vw.setLeft((int)(views.get("panelcode").vw.getLeft() + views.get("panelcode").vw.getWidth() - views.get("label4").vw.getWidth()));
views.get("codeet").vw.setWidth((int)(views.get("panelcode").vw.getWidth()));
views.get("codeet").vw.setLeft((int)(views.get("panelcode").vw.getLeft()));
// Covers panelcode's whole box and is 2*scale taller.
views.get("codeet").vw.setHeight((int)(views.get("panelcode").vw.getHeight() + 2d * scale));
views.get("codeet").vw.setTop((int)(views.get("panelcode").vw.getTop()));
views.get("panelbg_time").vw.setWidth((int)(views.get("panelcode").vw.getWidth()));
views.get("panelbg_time").vw.setHeight((int)(11d * width / 100));
views.get("panelbg_time").vw.setLeft((int)(50d * width / 100 - views.get("panelbg_time").vw.getWidth() / 2));
// Placed below codeet rather than panelcode, so it also shifts down by codeet's extra 2*scale.
views.get("panelbg_time").vw.setTop((int)((views.get("codeet").vw.getTop() + views.get("codeet").vw.getHeight() + 5d * scale)));
views.get("timeicon").vw.setWidth((int)(views.get("panelbg_time").vw.getHeight()));
views.get("timeicon").vw.setHeight((int)(views.get("panelbg_time").vw.getHeight()));
// Top 0, and a left taken from panelbg_time's width instead of its left, measure timeicon and
// timerlabel within panelbg_time's own box, with the icon at its right end.
views.get("timeicon").vw.setTop(0);
views.get("timeicon").vw.setLeft((int)(views.get("panelbg_time").vw.getWidth() - views.get("timeicon").vw.getWidth()));
views.get("timerlabel").vw.setLeft(0);
// Reaches 6*scale past timeicon's left edge, so the label and the icon overlap.
views.get("timerlabel").vw.setWidth((int)(views.get("timeicon").vw.getLeft() + 6d * scale));
views.get("timerlabel").vw.setHeight((int)(views.get("panelbg_time").vw.getHeight()));
views.get("timerlabel").vw.setTop(0);
views.get("sendagainbutton").vw.setWidth((int)(25d * width / 100));
views.get("sendagainbutton").vw.setHeight((int)(12d * width / 100));
// Both buttons share one top just under panelbg_time. This one ends 2*scale inside panelcode's
// right edge, and edit_phone_btn starts 2*scale inside its left edge.
views.get("sendagainbutton").vw.setLeft((int)((views.get("panelcode").vw.getLeft() + views.get("panelcode").vw.getWidth() - 2d * scale - views.get("sendagainbutton").vw.getWidth())));
views.get("sendagainbutton").vw.setTop((int)((views.get("panelbg_time").vw.getTop() + views.get("panelbg_time").vw.getHeight())));
views.get("edit_phone_btn").vw.setWidth((int)(25d * width / 100));
views.get("edit_phone_btn").vw.setHeight((int)(12d * width / 100));
views.get("edit_phone_btn").vw.setLeft((int)((views.get("panelcode").vw.getLeft() + 2d * scale)));
views.get("edit_phone_btn").vw.setTop((int)((views.get("panelbg_time").vw.getTop() + views.get("panelbg_time").vw.getHeight())));
views.get("entercodebutton").vw.setWidth((int)(70d * width / 100));
views.get("entercodebutton").vw.setHeight((int)(12d * width / 100));
views.get("entercodebutton").vw.setLeft((int)(50d * width / 100 - views.get("entercodebutton").vw.getWidth() / 2));
// Chained off sendagainbutton, so moving or resizing that button moves this one too.
views.get("entercodebutton").vw.setTop((int)(views.get("sendagainbutton").vw.getTop() + views.get("sendagainbutton").vw.getHeight() + 10d * scale));

}
}
