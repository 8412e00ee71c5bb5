/*
 * Lays out a profile form: a header bar with a back button and a title, a column of seven equal
 * rows stacked down from the header, and an exit button pinned near the bottom. The header height
 * is chosen by screen size and orientation. Every later view takes its position from views set
 * before it, so the statements only work in this order.
 */
package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_profile_ac{

public static void LS_general (BA ba,View parent,LayoutValues lv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height,final float scale) throws Exception{

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);


	 // A screen over 6.5 gets a 64 unit header, otherwise portrait gets 56 and landscape gets 48.
	 // With scale 2 that gives 128, 112 or 96.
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
        views.get("btnback").vw.setWidth(views.get("paneltitle").vw.getHeight());
        views.get("btnback").vw.setHeight(views.get("paneltitle").vw.getHeight());
        views.get("btnback").vw.setLeft((int) (1.0 * width - views.get("btnback").vw.getWidth()));
        views.get("btnback").vw.setTop(0);
        // The title fills the header from the left edge up to the back button's left edge, so it
        // never runs under the button.
        views.get("titlelabel").vw.setLeft(0);
        views.get("titlelabel").vw.setWidth((int) (views.get("btnback").vw.getLeft() - 0.0));
        views.get("titlelabel").vw.setHeight(views.get("paneltitle").vw.getHeight());
        views.get("titlelabel").vw.setTop(0);
        views.get("exitbtn").vw.setWidth((int) (0.9 * width));
        views.get("exitbtn").vw.setHeight((int) (0.12 * width));
        views.get("exitbtn").vw.setLeft((int) (0.5 * width - views.get("exitbtn").vw.getWidth() / 2));
        // The button's bottom sits at 98% of the parent height. With width 1000 and height 2000 it
        // is 120 tall and its top is at 1840.
        views.get("exitbtn").vw.setTop((int) (height * 0.98 - views.get("exitbtn").vw.getHeight()));
        views.get("phonenumber").vw.setWidth((int) (0.9 * width));
        views.get("phonenumber").vw.setHeight((int) (width * 0.14));
        views.get("phonenumber").vw.setLeft((int) (0.5 * width - views.get("phonenumber").vw.getWidth() / 2));
        // The first row starts 10 scale units under the header. With width 1000, scale 2 and a 112
        // high header at top 0, the row is 900 by 140 at left 50 and top 132.
        views.get("phonenumber").vw.setTop((int) (views.get("paneltitle").vw.getTop()+views.get("paneltitle").vw.getHeight()+(scale*10.0)));

        views.get("fullname").vw.setWidth((int) (0.9 * width));
        views.get("fullname").vw.setHeight((int) (width * 0.14));
        views.get("fullname").vw.setLeft((int) (0.5 * width - views.get("fullname").vw.getWidth() / 2));
        views.get("fullname").vw.setTop((int) (views.get("phonenumber").vw.getTop()+views.get("phonenumber").vw.getHeight()+(scale*10.0)));
	
        views.get("degree").vw.setWidth((int) (0.9 * width));
        views.get("degree").vw.setHeight((int) (width * 0.14));
        views.get("degree").vw.setLeft((int) (0.5 * width - views.get("degree").vw.getWidth() / 2));
        // From here on each row keeps only a 4 unit gap instead of 10. In the same example
        // fullname sits at top 292 and degree at top 440.
        views.get("degree").vw.setTop((int) (views.get("fullname").vw.getTop()+views.get("fullname").vw.getHeight()+(scale*4.0)));

        views.get("province").vw.setWidth((int) (0.9 * width));
        views.get("province").vw.setHeight((int) (width * 0.14));
        views.get("province").vw.setLeft((int) (0.5 * width - views.get("province").vw.getWidth() / 2));
        views.get("province").vw.setTop((int) (views.get("degree").vw.getTop()+views.get("degree").vw.getHeight()+(scale*4.0)));

        views.get("city").vw.setWidth((int) (0.9 * width));
        views.get("city").vw.setHeight((int) (width * 0.14));
        views.get("city").vw.setLeft((int) (0.5 * width - views.get("city").vw.getWidth() / 2));
        views.get("city").vw.setTop((int) (views.get("province").vw.getTop()+views.get("province").vw.getHeight()+(scale*4.0)));

        views.get("isstudent").vw.setWidth((int) (0.9 * width));
        views.get("isstudent").vw.setHeight((int) (width * 0.14));
        views.get("isstudent").vw.setLeft((int) (0.5 * width - views.get("isstudent").vw.getWidth() / 2));
        views.get("isstudent").vw.setTop((int) (views.get("city").vw.getTop()+views.get("city").vw.getHeight()+(scale*4.0)));

        views.get("submitbtn").vw.setWidth((int) (0.9 * width));
        views.get("submitbtn").vw.setHeight((int) (width * 0.14));
        views.get("submitbtn").vw.setLeft((int) (0.5 * width - views.get("submitbtn").vw.getWidth() / 2));
        // The submit row ends the chain, so changing any earlier row's height or gap moves this
        // row by the same amount.
        views.get("submitbtn").vw.setTop((int) (views.get("isstudent").vw.getTop()+views.get("isstudent").vw.getHeight()+(scale*4.0)));
	

}
}
