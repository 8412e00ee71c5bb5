package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_notifsac{

public static void LS_general (BA ba,View rootPanelDefaultSize,LayoutValues newScalingValue,Map InitialValues,Map<String, LayoutBuilder.ViewWrapperAndAnchor> buildervals, final int UserWidth, final int UserHeight,final float xxxscale) throws Exception{

       LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(buildervals);


	 // Screens over 6.5 get a 64-unit title bar; otherwise portrait gets 56 and landscape 48. This
	 // must run before btnback copies the height.
	 if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
       		buildervals.get("paneltitle").vw.setHeight((int) (xxxscale * 64.0));
		 
    		} 
		else if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait())))
		{
      			
			buildervals.get("paneltitle").vw.setHeight((int) (xxxscale * 56.0));
			 
    		} 
		
		else {
			buildervals.get("paneltitle").vw.setHeight((int) (xxxscale * 48.0));
			
    		}
	
	
        buildervals.get("paneltitle").vw.setLeft(0);
        buildervals.get("paneltitle").vw.setWidth((int) (1.0 * UserWidth - 0.0));
        // The back button is square, sized to the title height, and flush with the right edge.
        buildervals.get("btnback").vw.setWidth(buildervals.get("paneltitle").vw.getHeight());
        buildervals.get("btnback").vw.setHeight(buildervals.get("paneltitle").vw.getHeight());
        buildervals.get("btnback").vw.setLeft((int) (1.0 * UserWidth - buildervals.get("btnback").vw.getWidth()));
        buildervals.get("btnback").vw.setTop(0);
        buildervals.get("appnamelbl").vw.setWidth((int) (0.7 * UserWidth));
        buildervals.get("appnamelbl").vw.setHeight(buildervals.get("paneltitle").vw.getHeight());
        buildervals.get("appnamelbl").vw.setTop(0);
        // The label ends where btnback begins, so btnback's left must be set first. At width 400
        // with a 56 bar, btnback is at 344 and the label starts at 64.
        buildervals.get("appnamelbl").vw.setLeft(buildervals.get("btnback").vw.getLeft()-buildervals.get("appnamelbl").vw.getWidth());
        buildervals.get("progressbar1").vw.setWidth((int) (0.12 * UserWidth));
        buildervals.get("progressbar1").vw.setHeight((int) (0.12 * UserWidth));
        buildervals.get("progressbar1").vw.setLeft((int) (UserWidth * 0.5 - buildervals.get("progressbar1").vw.getWidth() / 2));
        // progressbar1 and btnrefresh are centered on the same point, 60% down: 480 on an 800 px
        // height.
        buildervals.get("progressbar1").vw.setTop((int) (0.5 * UserHeight + UserHeight * 0.1 - buildervals.get("progressbar1").vw.getHeight() / 2));
        buildervals.get("btnrefresh").vw.setWidth((int) (UserWidth * 0.35));
        buildervals.get("btnrefresh").vw.setHeight((int) (0.12 * UserWidth));
        buildervals.get("btnrefresh").vw.setLeft((int) (UserWidth * 0.5 - buildervals.get("btnrefresh").vw.getWidth() / 2));
        buildervals.get("btnrefresh").vw.setTop((int) (0.5 * UserHeight + UserHeight * 0.1 - buildervals.get("btnrefresh").vw.getHeight() / 2));

}
}
