package com.ixvevex.app.designerscripts;

public class LS_saves_cats_ac {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map values, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception{

			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
 vw.get("paneltitle").vw.setHeight((int)(64d*scale));
} else if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
 vw.get("paneltitle").vw.setHeight((int)(56d*scale));
} else { 
 vw.get("paneltitle").vw.setHeight((int)(48d*scale));
}
vw.get("paneltitle").vw.setLeft((int)((0)+0.00));
vw.get("paneltitle").vw.setWidth((int)((width)-0.00));
vw.get("btnback").vw.setWidth(vw.get("paneltitle").vw.getHeight());
vw.get("btnback").vw.setHeight(vw.get("paneltitle").vw.getHeight());
vw.get("btnback").vw.setLeft((int)((width-0)-vw.get("btnback").vw.getWidth()));
vw.get("btnback").vw.setTop((int)((0)+0.00));
// allsaves is a square on the left edge as tall as the title bar, mirroring btnback on the right.
vw.get("allsaves").vw.setWidth(vw.get("paneltitle").vw.getHeight());
vw.get("allsaves").vw.setHeight(vw.get("paneltitle").vw.getHeight());
vw.get("allsaves").vw.setLeft((int)((0)+((width)*(0.00/100d))));
vw.get("allsaves").vw.setTop((int)((0)+0.00));
vw.get("titlelabel").vw.setLeft((vw.get("allsaves").vw.getLeft())+(vw.get("allsaves").vw.getWidth()));
// The title fills the gap between the two squares. At width 1080 and bar height 112: left 112,
// width 968 - 112 = 856.
vw.get("titlelabel").vw.setWidth(vw.get("btnback").vw.getLeft()-((vw.get("allsaves").vw.getLeft())+(vw.get("allsaves").vw.getWidth())));
vw.get("titlelabel").vw.setHeight(vw.get("paneltitle").vw.getHeight());
vw.get("titlelabel").vw.setTop((int)((0)+0.00));
vw.get("scrollview1").vw.setLeft((int)(0+10d*scale));
vw.get("scrollview1").vw.setWidth((int)((width)-10d*scale-10d*scale));
vw.get("scrollview1").vw.setTop((int)((vw.get("paneltitle").vw.getTop())+(vw.get("paneltitle").vw.getHeight())+10d*scale));
// The height repeats the top expression, leaving 10dip margins at the left, right and bottom.
vw.get("scrollview1").vw.setHeight((int)((height)-10d*scale-((vw.get("paneltitle").vw.getTop())+(vw.get("paneltitle").vw.getHeight())+10d*scale)));

}
}
