package com.ixvevex.app.designerscripts;

public class LS_saves_ac {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map values, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception{

			// Every view is first scaled with rate 0.3; the explicit positions below then override
			// that result, so this call must stay first.
			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
// The title bar is 64dip on screens over 6.5, 56dip in portrait and 48dip otherwise. At scale 2
// that is 128, 112 or 96 px.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
 vw.get("paneltitle").vw.setHeight((int)(64d*scale));
} else if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
 vw.get("paneltitle").vw.setHeight((int)(56d*scale));
} else { 
 vw.get("paneltitle").vw.setHeight((int)(48d*scale));
}
vw.get("paneltitle").vw.setLeft((int)((0)+0.00));
vw.get("paneltitle").vw.setWidth((int)((width)-0.00));
// The back button is a square as tall as the title bar, so the bar's height must be set before
// this.
vw.get("btnback").vw.setWidth(vw.get("paneltitle").vw.getHeight());
vw.get("btnback").vw.setHeight(vw.get("paneltitle").vw.getHeight());
vw.get("btnback").vw.setLeft((int)((width-0)-vw.get("btnback").vw.getWidth()));
vw.get("btnback").vw.setTop((int)((0)+0.00));
vw.get("titlelabel").vw.setWidth((int)((width)*(70.00/100d)));
vw.get("titlelabel").vw.setHeight(vw.get("paneltitle").vw.getHeight());
vw.get("titlelabel").vw.setTop((int)((0)+0.00));
// The title ends where the back button begins. At width 1080 and bar height 112: back left 968,
// title width 756, title left 212.
vw.get("titlelabel").vw.setLeft((int)((vw.get("btnback").vw.getLeft())-vw.get("titlelabel").vw.getWidth()));
vw.get("searchbg").vw.setWidth((int)((width)*(90.00/100d)));
vw.get("searchbg").vw.setLeft((int)((width)/2d-vw.get("searchbg").vw.getWidth()/2));
vw.get("searchbg").vw.setHeight((int)((width)*(13.00/100d)));
vw.get("searchbg").vw.setTop((int)((vw.get("paneltitle").vw.getTop())+(vw.get("paneltitle").vw.getHeight())+10d*scale));
vw.get("searchic").vw.setWidth(vw.get("searchbg").vw.getHeight());
vw.get("searchic").vw.setHeight(vw.get("searchbg").vw.getHeight());
// These values are in searchbg's own coordinates: left uses its width, not its left edge, and top
// is 0.
vw.get("searchic").vw.setLeft((int)(vw.get("searchbg").vw.getWidth()-5d*scale-(vw.get("searchic").vw.getWidth())));
vw.get("searchic").vw.setTop((int)((0)+0.00));
vw.get("srchedittext").vw.setLeft((int)((0)+((width)*(2.00/100d))));
// The edit box runs from 2% of width to the icon's left, so searchic must be placed first.
vw.get("srchedittext").vw.setWidth((int)((vw.get("searchic").vw.getLeft())-((0)+((width)*(2.00/100d)))));
vw.get("srchedittext").vw.setHeight(vw.get("searchbg").vw.getHeight());
vw.get("srchedittext").vw.setTop((int)((0)+0.00));
vw.get("contentpanel").vw.setLeft((int)((0)+0.00));
vw.get("contentpanel").vw.setWidth((int)((width)-0.00));
vw.get("contentpanel").vw.setTop((int)((vw.get("searchbg").vw.getTop())+(vw.get("searchbg").vw.getHeight())+30d*scale));
// The height repeats the top expression, so the panel ends 10dip above the bottom.
vw.get("contentpanel").vw.setHeight((int)((height)-10d*scale-((vw.get("searchbg").vw.getTop())+(vw.get("searchbg").vw.getHeight())+30d*scale)));
vw.get("progressbar1").vw.setWidth((int)((width)*(12.00/100d)));
vw.get("progressbar1").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("progressbar1").vw.setLeft((int)((width)/2d-vw.get("progressbar1").vw.getWidth()/2));
// The spinner and trybutton share the same vertical centre inside contentpanel, which must be
// sized first.
vw.get("progressbar1").vw.setTop((int)((vw.get("contentpanel").vw.getHeight()-vw.get("progressbar1").vw.getHeight())/2d+vw.get("contentpanel").vw.getTop()));
vw.get("trybutton").vw.setWidth((int)((width)*(35.00/100d)));
vw.get("trybutton").vw.setHeight((int)((width)*(13.00/100d)));
vw.get("trybutton").vw.setLeft((int)((width)/2d-vw.get("trybutton").vw.getWidth()/2));
vw.get("trybutton").vw.setTop((int)((vw.get("contentpanel").vw.getHeight()-vw.get("trybutton").vw.getHeight())/2d+vw.get("contentpanel").vw.getTop()));

}
}
