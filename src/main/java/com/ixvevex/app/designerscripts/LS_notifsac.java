/*
 * Builds a header bar whose height depends on the device, with a square back button at its right
 * end and a name label just left of it. A progress indicator and a refresh button are then both
 * centered on the same point below the middle of the screen.
 */
package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_notifsac{

public static void LS_general (BA ba,View parent,LayoutValues lv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height,final float scale) throws Exception{

       LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);


	 // The header height takes one of three steps: a screen over 6.5 gets 64 scale units,
	 // otherwise portrait gets 56 and landscape gets 48. With scale 2 that gives 128, 112 or 96.
	 if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
       		views.get("paneltitle").vw.setHeight((int) (scale * 64.0));
		 
    		} 
		else if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait())))
		{
      			
			views.get("paneltitle").vw.setHeight((int) (scale * 56.0));
			 
    		} 
		
		else {
			views.get("paneltitle").vw.setHeight((int) (scale * 48.0));
			
    		}
	
	
        views.get("paneltitle").vw.setLeft(0);
        views.get("paneltitle").vw.setWidth((int) (1.0 * width - 0.0));
        // The back button is a square taken from the header height, so the branch above must run
        // first.
        views.get("btnback").vw.setWidth(views.get("paneltitle").vw.getHeight());
        views.get("btnback").vw.setHeight(views.get("paneltitle").vw.getHeight());
        views.get("btnback").vw.setLeft((int) (1.0 * width - views.get("btnback").vw.getWidth()));
        views.get("btnback").vw.setTop(0);
        views.get("appnamelbl").vw.setWidth((int) (0.7 * width));
        views.get("appnamelbl").vw.setHeight(views.get("paneltitle").vw.getHeight());
        views.get("appnamelbl").vw.setTop(0);
        views.get("appnamelbl").vw.setLeft(views.get("btnback").vw.getLeft()-views.get("appnamelbl").vw.getWidth());
        views.get("progressbar1").vw.setWidth((int) (0.12 * width));
        views.get("progressbar1").vw.setHeight((int) (0.12 * width));
        views.get("progressbar1").vw.setLeft((int) (width * 0.5 - views.get("progressbar1").vw.getWidth() / 2));
        // This view and the refresh button are both centered 60% of the way down the screen. With
        // height 2000 that point is y 1200, so the two views occupy the same spot.
        views.get("progressbar1").vw.setTop((int) (0.5 * height + height * 0.1 - views.get("progressbar1").vw.getHeight() / 2));
        views.get("btnrefresh").vw.setWidth((int) (width * 0.35));
        views.get("btnrefresh").vw.setHeight((int) (0.12 * width));
        views.get("btnrefresh").vw.setLeft((int) (width * 0.5 - views.get("btnrefresh").vw.getWidth() / 2));
        views.get("btnrefresh").vw.setTop((int) (0.5 * height + height * 0.1 - views.get("btnrefresh").vw.getHeight() / 2));

}
}
