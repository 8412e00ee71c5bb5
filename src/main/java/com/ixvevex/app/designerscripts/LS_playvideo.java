package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_playvideo{

/**
 * Variant for the 480x320 layout. Unlike LS_general, it sets the rate but does not call scaleAll.
 */
public static void LS_480x320_1 (BA ba,View rootPanelDefaultSize,LayoutValues newScalingValue,Map InitialValues,Map<String, LayoutBuilder.ViewWrapperAndAnchor> buildervals, final int UserWidth, final int UserHeight,final float xxxscale) throws Exception{
        
       anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        buildervals.get("simpleexoplayerview1").vw.setLeft(0);
        buildervals.get("simpleexoplayerview1").vw.setWidth((int) (UserWidth * 1.0 - 0.0));
        buildervals.get("simpleexoplayerview1").vw.setTop(0);
        buildervals.get("simpleexoplayerview1").vw.setHeight((int) (1.0 * UserHeight - 0.0));
        buildervals.get("water").vw.setWidth((int) (UserWidth * 0.28));
        buildervals.get("water").vw.setHeight((int) (UserHeight * 0.13));
        // A negative left and top equal to its own size put water wholly above and left of the
        // view. Width 480 gives a width of 134 at left -134.
        buildervals.get("water").vw.setLeft((int) (0.0 - UserWidth * 0.28));
        buildervals.get("water").vw.setTop((int) (0.0 - UserHeight * 0.13));
    
    
}
public static void LS_general (BA ba,View rootPanelDefaultSize,LayoutValues newScalingValue,Map InitialValues,Map<String, LayoutBuilder.ViewWrapperAndAnchor> buildervals, final int UserWidth, final int UserHeight,final float xxxscale) throws Exception{

       // Only the scaling pass runs here; no view is repositioned.
       LayoutBuilder.setScaleRate(0.3);
	 LayoutBuilder.scaleAll(buildervals);


}
}
