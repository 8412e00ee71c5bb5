/*
 * Scales every view, then lays out a header with a square button at each end and a title filling
 * the gap between them. A scroll view with side and bottom margins sits below the header. Later
 * bounds read earlier ones, so the header height must be set first.
 */
package com.ixvevex.app.designerscripts;

public class LS_saves_cats_ac {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{

			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Header height is 64 when the reported screen size exceeds 6.5, otherwise 56 in portrait or 48 in
// landscape, each times scale.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
 views.get("paneltitle").vw.setHeight((int)(64d*scale));
} else if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
 views.get("paneltitle").vw.setHeight((int)(56d*scale));
} else { 
 views.get("paneltitle").vw.setHeight((int)(48d*scale));
}
views.get("paneltitle").vw.setLeft((int)((0)+0.00));
views.get("paneltitle").vw.setWidth((int)((width)-0.00));
views.get("btnback").vw.setWidth(views.get("paneltitle").vw.getHeight());
views.get("btnback").vw.setHeight(views.get("paneltitle").vw.getHeight());
views.get("btnback").vw.setLeft((int)((width-0)-views.get("btnback").vw.getWidth()));
views.get("btnback").vw.setTop((int)((0)+0.00));
views.get("allsaves").vw.setWidth(views.get("paneltitle").vw.getHeight());
views.get("allsaves").vw.setHeight(views.get("paneltitle").vw.getHeight());
views.get("allsaves").vw.setLeft((int)((0)+((width)*(0.00/100d))));
views.get("allsaves").vw.setTop((int)((0)+0.00));
views.get("titlelabel").vw.setLeft((views.get("allsaves").vw.getLeft())+(views.get("allsaves").vw.getWidth()));
// The title fills exactly the space between the two buttons. At width 1080 with a 168 header, it
// starts at 168 and is 912 - 168 = 744 wide.
views.get("titlelabel").vw.setWidth(views.get("btnback").vw.getLeft()-((views.get("allsaves").vw.getLeft())+(views.get("allsaves").vw.getWidth())));
views.get("titlelabel").vw.setHeight(views.get("paneltitle").vw.getHeight());
views.get("titlelabel").vw.setTop((int)((0)+0.00));
views.get("scrollview1").vw.setLeft((int)(0+10d*scale));
views.get("scrollview1").vw.setWidth((int)((width)-10d*scale-10d*scale));
views.get("scrollview1").vw.setTop((int)((views.get("paneltitle").vw.getTop())+(views.get("paneltitle").vw.getHeight())+10d*scale));
// The scroll view keeps 10 scaled units below the header and on the left, right and bottom. At
// scale 3 and height 1920 it is 1020 wide, starts at top 198 and is 1692 tall.
views.get("scrollview1").vw.setHeight((int)((height)-10d*scale-((views.get("paneltitle").vw.getTop())+(views.get("paneltitle").vw.getHeight())+10d*scale)));

}
}
