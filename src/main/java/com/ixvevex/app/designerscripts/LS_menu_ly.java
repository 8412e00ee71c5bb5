/*
 * Sizes and places a centred square image, a label under it, a full-width divider and a column of
 * five rows, each pairing a square icon at the right with a wide field to its left, all found by
 * name in the views map. Each row's top is the previous icon's bottom, so the statements must keep
 * their order. A missing name makes views.get return null and throws a NullPointerException.
 */
package com.ixvevex.app.designerscripts;

public class LS_menu_ly{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
			java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height,  float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

// The explicit setters below override whatever scaleAll gives these views.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("imageview1").vw.setWidth((int)(30d * width / 100));
views.get("imageview1").vw.setHeight((int)(30d * width / 100));
views.get("imageview1").vw.setLeft((int)(50d * width / 100 - views.get("imageview1").vw.getWidth() / 2));
views.get("imageview1").vw.setTop((int)(3d * height / 100));
views.get("shoar").vw.setWidth((int)(80d * width / 100));
views.get("shoar").vw.setHeight((int)(12d * width / 100));
views.get("shoar").vw.setLeft((int)(50d * width / 100 - views.get("shoar").vw.getWidth() / 2));
views.get("shoar").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()));
views.get("menuline").vw.setLeft(0);
views.get("menuline").vw.setWidth((int)(100d * width / 100d));
// The divider is 2*scale thick on any screen size, and the rows start 10*scale below it.
views.get("menuline").vw.setHeight((int)(2d * scale));
views.get("menuline").vw.setTop((int)((views.get("shoar").vw.getTop() + views.get("shoar").vw.getHeight() + 10d * scale)));
// Icons are squares of 7.5% of the height, not the width, so their size follows the screen's
// height while the field widths follow its width.
views.get("ic1").vw.setWidth((int)(7.5d * height / 100));
views.get("ic1").vw.setHeight((int)(7.5d * height / 100));
// The right edge sits at 98% of the width. With width 1080 and height 1920 the icon is 144 wide
// and left is (int)(1058.4 - 144) = 914.
views.get("ic1").vw.setLeft((int)(98d * width / 100 - views.get("ic1").vw.getWidth()));
views.get("ic1").vw.setTop((int)((views.get("menuline").vw.getTop() + views.get("menuline").vw.getHeight() + 10d * scale)));
views.get("mn1").vw.setWidth((int)(85d * width / 100));
views.get("mn1").vw.setHeight((int)(7.5d * height / 100));
// Ends exactly at the icon's left. With the numbers above it is 918 wide and left is 914 - 918 =
// -4. Left drops below 0 whenever 7.5% of the height exceeds 13% of the width, that is a
// height-to-width ratio above about 1.73.
views.get("mn1").vw.setLeft((int)(views.get("ic1").vw.getLeft() - views.get("mn1").vw.getWidth()));
views.get("mn1").vw.setTop((int)((views.get("menuline").vw.getTop() + views.get("menuline").vw.getHeight() + 10d * scale)));
views.get("ic2").vw.setWidth((int)(7.5d * height / 100));
views.get("ic2").vw.setHeight((int)(7.5d * height / 100));
views.get("ic2").vw.setLeft((int)(98d * width / 100 - views.get("ic2").vw.getWidth()));
// Each icon stacks directly under the one before with no gap, and its field shares its top.
views.get("ic2").vw.setTop((int)((views.get("ic1").vw.getTop() + views.get("ic1").vw.getHeight())));
views.get("mn2").vw.setWidth((int)(85d * width / 100));
views.get("mn2").vw.setHeight((int)(7.5d * height / 100));
// Every field reuses ic1's left, which equals each icon's own left because all icons share the
// same width and right-edge formula.
views.get("mn2").vw.setLeft((int)(views.get("ic1").vw.getLeft() - views.get("mn2").vw.getWidth()));
views.get("mn2").vw.setTop((int)((views.get("ic1").vw.getTop() + views.get("ic1").vw.getHeight())));
views.get("ic3").vw.setWidth((int)(7.5d * height / 100));
views.get("ic3").vw.setHeight((int)(7.5d * height / 100));
views.get("ic3").vw.setLeft((int)(98d * width / 100 - views.get("ic3").vw.getWidth()));
views.get("ic3").vw.setTop((int)((views.get("ic2").vw.getTop() + views.get("ic2").vw.getHeight())));
views.get("mn3").vw.setWidth((int)(85d * width / 100));
views.get("mn3").vw.setHeight((int)(7.5d * height / 100));
views.get("mn3").vw.setLeft((int)(views.get("ic1").vw.getLeft() - views.get("mn3").vw.getWidth()));
views.get("mn3").vw.setTop((int)((views.get("ic2").vw.getTop() + views.get("ic2").vw.getHeight())));
views.get("ic4").vw.setWidth((int)(7.5d * height / 100));
views.get("ic4").vw.setHeight((int)(7.5d * height / 100));
views.get("ic4").vw.setLeft((int)(98d * width / 100 - views.get("ic4").vw.getWidth()));
views.get("ic4").vw.setTop((int)((views.get("ic3").vw.getTop() + views.get("ic3").vw.getHeight())));
views.get("mn4").vw.setWidth((int)(85d * width / 100));
views.get("mn4").vw.setHeight((int)(7.5d * height / 100));
views.get("mn4").vw.setLeft((int)(views.get("ic1").vw.getLeft() - views.get("mn4").vw.getWidth()));
views.get("mn4").vw.setTop((int)((views.get("ic3").vw.getTop() + views.get("ic3").vw.getHeight())));
views.get("ic6").vw.setWidth((int)(7.5d * height / 100));
views.get("ic6").vw.setHeight((int)(7.5d * height / 100));
views.get("ic6").vw.setLeft((int)(98d * width / 100 - views.get("ic6").vw.getWidth()));
// ic6 and mn6 stack under ic4 and form the last row of the column.
views.get("ic6").vw.setTop((int)((views.get("ic4").vw.getTop() + views.get("ic4").vw.getHeight())));
views.get("mn6").vw.setWidth((int)(85d * width / 100));
views.get("mn6").vw.setHeight((int)(7.5d * height / 100));
views.get("mn6").vw.setLeft((int)(views.get("ic1").vw.getLeft() - views.get("mn6").vw.getWidth()));
views.get("mn6").vw.setTop((int)((views.get("ic4").vw.getTop() + views.get("ic4").vw.getHeight())));

}
}
