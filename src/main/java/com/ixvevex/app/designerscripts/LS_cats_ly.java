/*
 * Lays out a category dialog. panel_cats covers the whole screen and the panects2 box is centred
 * in it. A title label sits at the box top with a 1-unit line under it, and a close button sits at
 * the box bottom. A scroll view fills the box between the line and the button. Each position is
 * derived from views placed earlier, so the steps must run in this order.
 */
package com.ixvevex.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_cats_ly 
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
    Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> children, int width, int height, float userScale) throws Exception
{
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(children);
children.get("panel_cats").vw.setLeft((int) (0*userScale));
children.get("panel_cats").vw.setWidth((int) (width*1d-0*userScale));
children.get("panel_cats").vw.setTop((int) (0*userScale));
children.get("panel_cats").vw.setHeight((int) (height*1d-0*userScale));
children.get("panects2").vw.setWidth((int) (width*0.9));
children.get("panects2").vw.setHeight((int) (width*0.8));
children.get("panects2").vw.setLeft((int) (width*0.5-children.get("panects2").vw.getWidth()/2));
// Centred on both axes: with width 1000 and height 1800 the box is 900 by 800, with left 50 and
// top 500.
children.get("panects2").vw.setTop((int) (height*0.5-children.get("panects2").vw.getHeight()/2));
children.get("lbl_titrcat").vw.setWidth(children.get("panects2").vw.getWidth());
children.get("lbl_titrcat").vw.setHeight((int) (width*0.13));
children.get("lbl_titrcat").vw.setLeft((int) (width*0.5-children.get("lbl_titrcat").vw.getWidth()/2));
children.get("lbl_titrcat").vw.setTop(children.get("panects2").vw.getTop());
children.get("catline1").vw.setWidth(children.get("panects2").vw.getWidth());
children.get("catline1").vw.setHeight((int) (1*userScale));
children.get("catline1").vw.setLeft((int) (width*0.5-children.get("catline1").vw.getWidth()/2));
// The line sits directly under the title label.
children.get("catline1").vw.setTop((int) (children.get("lbl_titrcat").vw.getTop()+children.get("lbl_titrcat").vw.getHeight()));
children.get("close_cats").vw.setWidth(children.get("panects2").vw.getHeight());
children.get("close_cats").vw.setHeight((int) (width*0.12));
children.get("close_cats").vw.setLeft((int) (width*0.5-children.get("close_cats").vw.getWidth()/2));
// The button's bottom is 3 scaled units above the box bottom; with the box at 500 + 800 and a
// button 120 high, its top is 1177.
children.get("close_cats").vw.setTop((int) (children.get("panects2").vw.getTop()+children.get("panects2").vw.getHeight()-3d*userScale-children.get("close_cats").vw.getHeight()));
children.get("scrollview_cats").vw.setLeft((int) (children.get("panects2").vw.getLeft()+10d*userScale));
// The scroll view is inset 10 units from each side of the box, so a 900-wide box gives a width of
// 880.
children.get("scrollview_cats").vw.setWidth((int) (children.get("panects2").vw.getLeft()+children.get("panects2").vw.getWidth()-10d*userScale-(children.get("panects2").vw.getLeft()+10d*userScale)));
children.get("scrollview_cats").vw.setTop((int) (children.get("catline1").vw.getTop()+children.get("catline1").vw.getHeight()+5d*userScale));
// The scroll view spans from 5 units under the line to 5 units above the close button; with the
// line at 630, its top is 636 and its height is 1177 - 5 - 636 = 536.
children.get("scrollview_cats").vw.setHeight((int) (children.get("close_cats").vw.getTop()-5d*userScale-(children.get("catline1").vw.getTop()+children.get("catline1").vw.getHeight()+5d*userScale)));
}
}
