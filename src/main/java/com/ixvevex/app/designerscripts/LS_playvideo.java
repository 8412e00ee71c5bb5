/*
 * Holds two layout variants for a video screen. One stretches the player view over the whole
 * parent and parks a small view off screen. The other only applies the library scaling.
 */
package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_playvideo{

public static void LS_480x320_1 (BA ba,View parent,LayoutValues lv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height,final float scale) throws Exception{
        
       anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        views.get("simpleexoplayerview1").vw.setLeft(0);
        views.get("simpleexoplayerview1").vw.setWidth((int) (width * 1.0 - 0.0));
        views.get("simpleexoplayerview1").vw.setTop(0);
        views.get("simpleexoplayerview1").vw.setHeight((int) (1.0 * height - 0.0));
        views.get("water").vw.setWidth((int) (width * 0.28));
        views.get("water").vw.setHeight((int) (height * 0.13));
        // Left and top equal minus the view's own width and height. The view therefore ends
        // exactly at the parent's top-left corner and lies fully outside it; with width 1000 its
        // left is -280.
        views.get("water").vw.setLeft((int) (0.0 - width * 0.28));
        views.get("water").vw.setTop((int) (0.0 - height * 0.13));
    
    
}
public static void LS_general (BA ba,View parent,LayoutValues lv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height,final float scale) throws Exception{

       LayoutBuilder.setScaleRate(0.3);
	 LayoutBuilder.scaleAll(views);


}
}
