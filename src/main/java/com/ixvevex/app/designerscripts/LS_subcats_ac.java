/*
 * Positions and sizes the views of a screen with a title bar, search box and content area from the
 * screen width, height and scale, after auto-scaling every view. Views are placed top to bottom,
 * and each reads the size it needs back from a view set earlier. The title bar comes first, then
 * the back button and label inside it, then the search box with its icon and text field, then the
 * content panel filling the rest. A progress bar and a retry button are both centred over that
 * panel. Each view is fetched by lowercase name, so a name missing from the map makes the call
 * throw.
 */
package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only the one static layout routine and keeps no state between calls.
 */
public class LS_subcats_ac {
	

// Lays out the title bar, search box, content panel, progress bar and retry button.
public static void LS_general(BA ba, View _view, LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{

// Auto-scaling runs before any explicit placement, so the set calls below overwrite the scaled
// values for every property they touch.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_views);
// Title bar height depends on screen size and orientation
if ((LayoutBuilder.getScreenSize())>6.5) { 
(_views.get("paneltitle").vw).setHeight((int) (64.0*_scale));
}else {
// The boolean goes through a string and back before the test. Example with width 400, scale 1,
// portrait, small screen: the title bar is 56 high and the back button is 56x56 at left 344. The
// label is 280 wide and ends at 344, so its left is 64. The search box is 360 wide at left 20, 52
// high, top 66. The content panel starts at top 148 and has height _height minus 158.
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
(_views.get("paneltitle").vw).setHeight((int) (56.0*_scale));
}else {
(_views.get("paneltitle").vw).setHeight((int) (48.0*_scale));
};
};
(_views.get("paneltitle").vw).setLeft((int) (0));
(_views.get("paneltitle").vw).setWidth((int) (_width*1-0));
(_views.get("btnback").vw).setWidth((int) ((_views.get("paneltitle").vw).getHeight()));
(_views.get("btnback").vw).setHeight((int) ((_views.get("paneltitle").vw).getHeight()));
(_views.get("btnback").vw).setLeft((int) ((_views.get("paneltitle").vw).getWidth()-(_views.get("btnback").vw).getWidth()));
(_views.get("btnback").vw).setTop((int) (0));
(_views.get("titlelabel").vw).setWidth((int) (0.70*_width));
(_views.get("titlelabel").vw).setHeight((int) ((_views.get("paneltitle").vw).getHeight()));
(_views.get("titlelabel").vw).setTop((int) (0));
(_views.get("titlelabel").vw).setLeft((int) ((_views.get("btnback").vw).getLeft()-(_views.get("titlelabel").vw).getWidth()));
(_views.get("searchbg").vw).setWidth((int) (0.90*_width));
(_views.get("searchbg").vw).setLeft((int) (0.5*_width-(_views.get("searchbg").vw).getWidth()/2));
(_views.get("searchbg").vw).setHeight((int) (0.13*_width));
(_views.get("searchbg").vw).setTop((int) ((_views.get("paneltitle").vw).getTop()+(_views.get("paneltitle").vw).getHeight()+10.0*_scale));
(_views.get("searchic").vw).setWidth((int) ((_views.get("searchbg").vw).getHeight()));
(_views.get("searchic").vw).setHeight((int) ((_views.get("searchbg").vw).getHeight()));
(_views.get("searchic").vw).setLeft((int) ((_views.get("searchbg").vw).getWidth()-5.0*_scale-(_views.get("searchic").vw).getWidth()));
(_views.get("searchic").vw).setTop((int) (0));
(_views.get("srchedittext").vw).setLeft((int) (0.02*_width));
(_views.get("srchedittext").vw).setWidth((int) ((_views.get("searchic").vw).getLeft()-0.02*_width));
(_views.get("srchedittext").vw).setHeight((int) ((_views.get("searchbg").vw).getHeight()));
(_views.get("srchedittext").vw).setTop((int) (0));
(_views.get("contentpanel").vw).setLeft((int) (0));
(_views.get("contentpanel").vw).setWidth((int) ((_views.get("paneltitle").vw).getWidth()));
(_views.get("contentpanel").vw).setTop((int) ((_views.get("searchbg").vw).getTop()+(_views.get("searchbg").vw).getHeight()+30.0*_scale));
(_views.get("contentpanel").vw).setHeight((int) (_height*1-10.0*_scale-((_views.get("searchbg").vw).getTop()+(_views.get("searchbg").vw).getHeight()+30.0*_scale)));
(_views.get("progressbar1").vw).setWidth((int) (_width*0.12));
(_views.get("progressbar1").vw).setHeight((int) ((_views.get("progressbar1").vw).getWidth()));
(_views.get("progressbar1").vw).setLeft((int) (0.5*_width-(_views.get("progressbar1").vw).getWidth()/2));
(_views.get("progressbar1").vw).setTop((int) ((_views.get("contentpanel").vw).getHeight()/(double)2-(_views.get("progressbar1").vw).getHeight()/(double)2+(_views.get("contentpanel").vw).getTop()));
(_views.get("trybutton").vw).setWidth((int) (_width*0.35));
(_views.get("trybutton").vw).setHeight((int) ((_views.get("searchbg").vw).getHeight()));
(_views.get("trybutton").vw).setLeft((int) (0.5*_width-(_views.get("trybutton").vw).getWidth()/2));
(_views.get("trybutton").vw).setTop((int) ((_views.get("contentpanel").vw).getHeight()/(double)2-(_views.get("trybutton").vw).getHeight()/(double)2+(_views.get("contentpanel").vw).getTop()));
}
}
