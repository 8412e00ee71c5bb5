/*
 * Positions the about screen's views for the current screen size, orientation and scale. A title
 * bar gets a height chosen by screen size and orientation, a square back button sits at its right
 * end, and a title label fills the rest. A scroll view runs from just below the bar to the bottom,
 * and a bottom panel holds an image and two labels. Each step reads back sizes set by earlier
 * steps, so paneltitle must be sized first and panel_about before pic, plbl and plbl2.
 */
package com.ixvevex.app.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_about_ac 
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
    Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> children, int width, int height, float userScale) throws Exception
{
 // Auto-scales every child at rate 0.3 first, so the explicit settings below overwrite the scaled
 // values for each view they touch.
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(children);
// Bar height is 64 scaled units above a screen size of 6.5, otherwise 56 in portrait and 48 in
// landscape.
if (LayoutBuilder.getScreenSize()>6.5) {
children.get("paneltitle").vw.setHeight((int) (64d*userScale));
}
else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
children.get("paneltitle").vw.setHeight((int) (56d*userScale));
}
else { 
children.get("paneltitle").vw.setHeight((int) (48d*userScale));
}
children.get("paneltitle").vw.setLeft((int) (0*userScale));
children.get("paneltitle").vw.setWidth((int) (width*1d-0*userScale));
// The back button is a square with the bar's height as its side; with width 1000 and a bar height
// of 56, its left is 944.
children.get("btnback").vw.setWidth(children.get("paneltitle").vw.getHeight());
children.get("btnback").vw.setHeight(children.get("paneltitle").vw.getHeight());
children.get("btnback").vw.setLeft((int) (width*1d-children.get("btnback").vw.getWidth()));
children.get("btnback").vw.setTop((int) (0*userScale));
children.get("titlelabel").vw.setLeft((int) (0*userScale));
// The title label ends where the back button starts, so the two never overlap.
children.get("titlelabel").vw.setWidth((int) (children.get("btnback").vw.getLeft()-0*userScale));
children.get("titlelabel").vw.setHeight(children.get("paneltitle").vw.getHeight());
children.get("titlelabel").vw.setTop((int) (0*userScale));
children.get("panel_about").vw.setWidth((int) (width*0.92));
// Centred horizontally: with width 1000 the panel is 920 wide and its left is 500 - 460 = 40.
children.get("panel_about").vw.setLeft((int) (width*0.5-children.get("panel_about").vw.getWidth()/2));
children.get("panel_about").vw.setHeight((int) (width*0.16));
// The panel's bottom edge sits at 98% of the screen height.
children.get("panel_about").vw.setTop((int) (height*0.98-children.get("panel_about").vw.getHeight()));
children.get("scrollview1").vw.setLeft((int) (0*userScale));
children.get("scrollview1").vw.setWidth((int) (width*1d-0*userScale));
children.get("scrollview1").vw.setTop((int) (children.get("paneltitle").vw.getTop()+children.get("paneltitle").vw.getHeight()+10d*userScale));
// The height runs to the bottom of the screen, so the scroll view's area also covers panel_about.
children.get("scrollview1").vw.setHeight((int) (height*1d-(children.get("paneltitle").vw.getTop()+children.get("paneltitle").vw.getHeight()+10d*userScale)));
children.get("pic").vw.setWidth((int) (width*0.14));
children.get("pic").vw.setHeight(children.get("pic").vw.getWidth());
children.get("pic").vw.setLeft((int) (0*userScale));
// Only panel_about's height is used, not its top, so this value is a position inside that panel;
// with width 1000 the panel is 160 high, pic is 140, and its top is 10.
children.get("pic").vw.setTop((int) ((children.get("panel_about").vw.getHeight()-children.get("pic").vw.getHeight())/2d));
children.get("plbl").vw.setLeft((int) (children.get("pic").vw.getWidth()));
children.get("plbl").vw.setWidth((int) (children.get("panel_about").vw.getWidth()-children.get("pic").vw.getWidth()));
children.get("plbl").vw.setHeight((int) (width*0.1));
children.get("plbl").vw.setTop((int) (width*0.005));
children.get("plbl2").vw.setLeft((int) (children.get("pic").vw.getWidth()));
children.get("plbl2").vw.setWidth((int) (children.get("panel_about").vw.getWidth()-children.get("pic").vw.getWidth()));
children.get("plbl2").vw.setHeight((int) (width*0.08));
// plbl2 starts 2% of the width above plbl's bottom; with width 1000, plbl spans 5 to 105, so plbl2
// starts at 85.
children.get("plbl2").vw.setTop((int) (children.get("plbl").vw.getTop()+children.get("plbl").vw.getHeight()-width*0.02));
}
}
