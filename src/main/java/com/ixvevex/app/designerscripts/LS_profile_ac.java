package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_profile_ac{

public static void LS_general (BA ba,View rootPanelDefaultSize,LayoutValues newScalingValue,Map InitialValues,Map<String, LayoutBuilder.ViewWrapperAndAnchor> buildervals, final int UserWidth, final int UserHeight,final float xxxscale) throws Exception{

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(buildervals);


	 // Screens over 6.5 get a 64-unit title bar; otherwise portrait gets 56 and landscape 48.
	 // btnback and titlelabel copy this height, so it comes first.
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
        buildervals.get("btnback").vw.setWidth(buildervals.get("paneltitle").vw.getHeight());
        buildervals.get("btnback").vw.setHeight(buildervals.get("paneltitle").vw.getHeight());
        buildervals.get("btnback").vw.setLeft((int) (1.0 * UserWidth - buildervals.get("btnback").vw.getWidth()));
        buildervals.get("btnback").vw.setTop(0);
        buildervals.get("titlelabel").vw.setLeft(0);
        // titlelabel fills from the left edge up to btnback, so btnback's left must be known
        // first.
        buildervals.get("titlelabel").vw.setWidth((int) (buildervals.get("btnback").vw.getLeft() - 0.0));
        buildervals.get("titlelabel").vw.setHeight(buildervals.get("paneltitle").vw.getHeight());
        buildervals.get("titlelabel").vw.setTop(0);
        buildervals.get("exitbtn").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("exitbtn").vw.setHeight((int) (0.12 * UserWidth));
        buildervals.get("exitbtn").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("exitbtn").vw.getWidth() / 2));
        // The bottom edge of exitbtn sits at 98% of the height: 784 on 800. It does not depend on
        // the stack below.
        buildervals.get("exitbtn").vw.setTop((int) (UserHeight * 0.98 - buildervals.get("exitbtn").vw.getHeight()));
        buildervals.get("phonenumber").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("phonenumber").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("phonenumber").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("phonenumber").vw.getWidth() / 2));
        // The form stacks downward, and each field's top is read from the one above, so the order
        // of these blocks matters. The gap is 10 units after the title and after phonenumber, and
        // 4 after the rest. At width 400, scale 1 and a 56 bar, phonenumber sits at 66 and
        // fullname at 66 + 56 + 10 = 132.
        buildervals.get("phonenumber").vw.setTop((int) (buildervals.get("paneltitle").vw.getTop()+buildervals.get("paneltitle").vw.getHeight()+(xxxscale*10.0)));

        buildervals.get("fullname").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("fullname").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("fullname").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("fullname").vw.getWidth() / 2));
        buildervals.get("fullname").vw.setTop((int) (buildervals.get("phonenumber").vw.getTop()+buildervals.get("phonenumber").vw.getHeight()+(xxxscale*10.0)));
	
        buildervals.get("degree").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("degree").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("degree").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("degree").vw.getWidth() / 2));
        buildervals.get("degree").vw.setTop((int) (buildervals.get("fullname").vw.getTop()+buildervals.get("fullname").vw.getHeight()+(xxxscale*4.0)));

        buildervals.get("province").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("province").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("province").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("province").vw.getWidth() / 2));
        buildervals.get("province").vw.setTop((int) (buildervals.get("degree").vw.getTop()+buildervals.get("degree").vw.getHeight()+(xxxscale*4.0)));

        buildervals.get("city").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("city").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("city").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("city").vw.getWidth() / 2));
        buildervals.get("city").vw.setTop((int) (buildervals.get("province").vw.getTop()+buildervals.get("province").vw.getHeight()+(xxxscale*4.0)));

        buildervals.get("isstudent").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("isstudent").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("isstudent").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("isstudent").vw.getWidth() / 2));
        buildervals.get("isstudent").vw.setTop((int) (buildervals.get("city").vw.getTop()+buildervals.get("city").vw.getHeight()+(xxxscale*4.0)));

        buildervals.get("submitbtn").vw.setWidth((int) (0.9 * UserWidth));
        buildervals.get("submitbtn").vw.setHeight((int) (UserWidth * 0.14));
        buildervals.get("submitbtn").vw.setLeft((int) (0.5 * UserWidth - buildervals.get("submitbtn").vw.getWidth() / 2));
        // submitbtn ends the stack, so its top depends on isstudent having been placed.
        buildervals.get("submitbtn").vw.setTop((int) (buildervals.get("isstudent").vw.getTop()+buildervals.get("isstudent").vw.getHeight()+(xxxscale*4.0)));
	

}
}
