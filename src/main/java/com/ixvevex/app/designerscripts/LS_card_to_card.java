/*
 * Lays out the card-to-card screen. A title bar is sized by screen size and orientation, with a
 * square back button at its right end and a title label placed just left of that button. An error
 * view sits under the bar and a sendresid button is anchored near the bottom. panelhesab fills the
 * gap between them and holds a cardicon, a dastrasi view and a scroll view. Later views read sizes
 * set earlier, so the order of the steps matters.
 */
package com.ixvevex.app.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_card_to_card 
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
    Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> children, int width, int height, float userScale) throws Exception
{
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
children.get("btnback").vw.setWidth(children.get("paneltitle").vw.getHeight());
children.get("btnback").vw.setHeight(children.get("paneltitle").vw.getHeight());
children.get("btnback").vw.setLeft((int) (width*1d-children.get("btnback").vw.getWidth()));
children.get("btnback").vw.setTop((int) (0*userScale));
children.get("titlelabel").vw.setWidth((int) (width*0.7));
children.get("titlelabel").vw.setHeight(children.get("paneltitle").vw.getHeight());
children.get("titlelabel").vw.setTop((int) (0*userScale));
// Right-anchored to the back button: with width 1000 the button's left is 944, so a title 700 wide
// gets a left of 244.
children.get("titlelabel").vw.setLeft((int) (children.get("btnback").vw.getLeft()-children.get("titlelabel").vw.getWidth()));
children.get("error").vw.setWidth((int) (width*0.9));
children.get("error").vw.setHeight((int) (width*0.15));
children.get("error").vw.setLeft((int) (width*0.5-children.get("error").vw.getWidth()/2));
children.get("error").vw.setTop((int) (children.get("paneltitle").vw.getTop()+children.get("paneltitle").vw.getHeight()+15d*userScale));
children.get("sendresid").vw.setWidth(children.get("error").vw.getWidth());
children.get("sendresid").vw.setHeight((int) (width*0.13));
children.get("sendresid").vw.setLeft((int) (width*0.5-children.get("sendresid").vw.getWidth()/2));
// The sendresid button's bottom sits at 98% of the screen height.
children.get("sendresid").vw.setTop((int) (height*0.98-children.get("sendresid").vw.getHeight()));
children.get("panelhesab").vw.setWidth(children.get("error").vw.getWidth());
children.get("panelhesab").vw.setTop((int) (children.get("error").vw.getTop()+children.get("error").vw.getHeight()+15d*userScale));
// Fills the gap between the error view and the button, with 15-unit margins; for width 1000,
// height 1800, scale 1 and bar 56, the top is 71 + 150 + 15 = 236, sendresid's top is 1634, and
// the height is 1634 - 15 - 236 = 1383.
children.get("panelhesab").vw.setHeight((int) (children.get("sendresid").vw.getTop()-15d*userScale-(children.get("error").vw.getTop()+children.get("error").vw.getHeight()+15d*userScale)));
children.get("panelhesab").vw.setLeft((int) (width*0.5-children.get("panelhesab").vw.getWidth()/2));
children.get("cardicon").vw.setWidth((int) (width*0.14));
children.get("cardicon").vw.setHeight(children.get("cardicon").vw.getWidth());
// Placed at the right edge of panelhesab, measured in that panel's own width.
children.get("cardicon").vw.setLeft((int) (children.get("panelhesab").vw.getWidth()-children.get("cardicon").vw.getWidth()));
children.get("cardicon").vw.setTop((int) (0*userScale));
children.get("dastrasi").vw.setHeight((int) (width*0.3));
children.get("dastrasi").vw.setLeft((int) (10d*userScale));
// dastrasi runs from a 10-unit inset up to the icon's left edge.
children.get("dastrasi").vw.setWidth((int) (children.get("cardicon").vw.getLeft()-10d*userScale));
children.get("dastrasi").vw.setTop((int) (10d*userScale));
children.get("scrollview1").vw.setLeft((int) (0*userScale));
children.get("scrollview1").vw.setWidth((int) (children.get("panelhesab").vw.getWidth()-0*userScale));
// The scroll view fills panelhesab below a band as tall as dastrasi's height.
children.get("scrollview1").vw.setTop((int) (children.get("dastrasi").vw.getHeight()));
children.get("scrollview1").vw.setHeight((int) (children.get("panelhesab").vw.getHeight()-children.get("dastrasi").vw.getHeight()));
}
}
