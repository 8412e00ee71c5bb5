/*
 * Scales every view, then places a header, a search box and a content area that holds a centred
 * progress bar and a centred button. Each bound is computed from bounds already set on other
 * views, so the steps must keep their top-down order.
 */
package com.ixvevex.app.designerscripts;

public class LS_saves_ac {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{

			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Header height is 64 when the reported screen size exceeds 6.5, otherwise 56 in portrait or 48 in
// landscape, each times scale. Portrait at scale 3 gives 168.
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
// The back button is a square as tall as the header and sits flush right. At width 1080 its left
// is 1080 - 168 = 912.
views.get("btnback").vw.setLeft((int)((width-0)-views.get("btnback").vw.getWidth()));
views.get("btnback").vw.setTop((int)((0)+0.00));
views.get("titlelabel").vw.setWidth((int)((width)*(70.00/100d)));
views.get("titlelabel").vw.setHeight(views.get("paneltitle").vw.getHeight());
views.get("titlelabel").vw.setTop((int)((0)+0.00));
views.get("titlelabel").vw.setLeft((int)((views.get("btnback").vw.getLeft())-views.get("titlelabel").vw.getWidth()));
views.get("searchbg").vw.setWidth((int)((width)*(90.00/100d)));
views.get("searchbg").vw.setLeft((int)((width)/2d-views.get("searchbg").vw.getWidth()/2));
views.get("searchbg").vw.setHeight((int)((width)*(13.00/100d)));
views.get("searchbg").vw.setTop((int)((views.get("paneltitle").vw.getTop())+(views.get("paneltitle").vw.getHeight())+10d*scale));
views.get("searchic").vw.setWidth(views.get("searchbg").vw.getHeight());
views.get("searchic").vw.setHeight(views.get("searchbg").vw.getHeight());
// The icon's left and its zero top come from the search box's width, not its left, so they are
// offsets within that box. For example, 972 - 15 - 140 = 817.
views.get("searchic").vw.setLeft((int)(views.get("searchbg").vw.getWidth()-5d*scale-(views.get("searchic").vw.getWidth())));
views.get("searchic").vw.setTop((int)((0)+0.00));
views.get("srchedittext").vw.setLeft((int)((0)+((width)*(2.00/100d))));
views.get("srchedittext").vw.setWidth((int)((views.get("searchic").vw.getLeft())-((0)+((width)*(2.00/100d)))));
views.get("srchedittext").vw.setHeight(views.get("searchbg").vw.getHeight());
views.get("srchedittext").vw.setTop((int)((0)+0.00));
views.get("contentpanel").vw.setLeft((int)((0)+0.00));
views.get("contentpanel").vw.setWidth((int)((width)-0.00));
views.get("contentpanel").vw.setTop((int)((views.get("searchbg").vw.getTop())+(views.get("searchbg").vw.getHeight())+30d*scale));
// The content area starts 30 scaled units under the search box and ends 10 scaled units above the
// bottom. With height 1920 and a top of 428, its height is 1462.
views.get("contentpanel").vw.setHeight((int)((height)-10d*scale-((views.get("searchbg").vw.getTop())+(views.get("searchbg").vw.getHeight())+30d*scale)));
views.get("progressbar1").vw.setWidth((int)((width)*(12.00/100d)));
views.get("progressbar1").vw.setHeight((int)((width)*(12.00/100d)));
views.get("progressbar1").vw.setLeft((int)((width)/2d-views.get("progressbar1").vw.getWidth()/2));
views.get("progressbar1").vw.setTop((int)((views.get("contentpanel").vw.getHeight()-views.get("progressbar1").vw.getHeight())/2d+views.get("contentpanel").vw.getTop()));
views.get("trybutton").vw.setWidth((int)((width)*(35.00/100d)));
views.get("trybutton").vw.setHeight((int)((width)*(13.00/100d)));
views.get("trybutton").vw.setLeft((int)((width)/2d-views.get("trybutton").vw.getWidth()/2));
// The button is centred in the content area the same way as the progress bar, so both share one
// centre point.
views.get("trybutton").vw.setTop((int)((views.get("contentpanel").vw.getHeight()-views.get("trybutton").vw.getHeight())/2d+views.get("contentpanel").vw.getTop()));

}
}
