/*
 * Scales every view, then fills the screen with an outer panel and centres a dialog panel in it.
 * Inside the dialog it places a title, a divider, two rows and two buttons. Each row pairs an icon
 * and a label on the right with a number and seek bar, or a switch, on the left. Each row is
 * positioned from the row above, so the order of steps matters.
 */
package com.ixvevex.app.designerscripts;

public class LS_settings_ly {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{

			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel_settings").vw.setLeft((int)((0)+0.00));
views.get("panel_settings").vw.setWidth((int)((width)-0.00));
views.get("panel_settings").vw.setTop((int)((0)+0.00));
views.get("panel_settings").vw.setHeight((int)((height)-0.00));
views.get("panelst2").vw.setWidth((int)((width)*(90.00/100d)));
// Both sides derive from the width, so the dialog keeps a 90:67 ratio whatever the screen height.
// At width 1080 it is 972 by 723.
views.get("panelst2").vw.setHeight((int)((width-0)*(67.00/100d)));
views.get("panelst2").vw.setLeft((int)((width)/2d-views.get("panelst2").vw.getWidth()/2));
// The height is halved with integer division before it is subtracted. With height 1920, the top is
// 960 - 361 = 599.
views.get("panelst2").vw.setTop((int)((height)/2d-views.get("panelst2").vw.getHeight()/2));
views.get("lbl_titr").vw.setWidth((int)(views.get("panelst2").vw.getWidth()));
views.get("lbl_titr").vw.setHeight((int)((width)*(13.00/100d)));
views.get("lbl_titr").vw.setLeft((int)((width)/2d-views.get("lbl_titr").vw.getWidth()/2));
views.get("lbl_titr").vw.setTop((views.get("panelst2").vw.getTop()));
views.get("setline1").vw.setWidth((int)(views.get("panelst2").vw.getWidth()));
// The divider is one scaled unit tall, three pixels at scale 3, and sits directly below the title.
views.get("setline1").vw.setHeight((int)(1d*scale));
views.get("setline1").vw.setLeft((int)((width)/2d-views.get("setline1").vw.getWidth()/2));
views.get("setline1").vw.setTop((views.get("lbl_titr").vw.getTop())+(views.get("lbl_titr").vw.getHeight()));
views.get("sizeic").vw.setWidth((int)((width)*(12.00/100d)));
views.get("sizeic").vw.setHeight((int)((width)*(12.00/100d)));
// Icons are right-aligned 10 scaled units inside the dialog. At width 1080 and scale 3, the left
// is 54 + 972 - 30 - 129 = 867.
views.get("sizeic").vw.setLeft((int)((views.get("panelst2").vw.getLeft())+(views.get("panelst2").vw.getWidth())-10d*scale-(views.get("sizeic").vw.getWidth())));
views.get("sizeic").vw.setTop((int)((views.get("setline1").vw.getTop())+(views.get("setline1").vw.getHeight())+20d*scale));
views.get("darkic").vw.setWidth((int)((width)*(12.00/100d)));
views.get("darkic").vw.setHeight((int)((width)*(12.00/100d)));
views.get("darkic").vw.setLeft((int)((views.get("panelst2").vw.getLeft())+(views.get("panelst2").vw.getWidth())-10d*scale-(views.get("darkic").vw.getWidth())));
// The second icon stacks directly under the first with no gap.
views.get("darkic").vw.setTop((views.get("sizeic").vw.getTop())+(views.get("sizeic").vw.getHeight()));
views.get("sizelbl").vw.setWidth((int)((width)*(22.00/100d)));
views.get("sizelbl").vw.setHeight((int)((width)*(12.00/100d)));
// Labels end 5 scaled units past the icon's left edge, so they overlap it slightly. This gives a
// left of 867 + 15 - 237 = 645.
views.get("sizelbl").vw.setLeft((int)((views.get("darkic").vw.getLeft())+(5d*scale)-(views.get("sizelbl").vw.getWidth())));
views.get("sizelbl").vw.setTop((int)((views.get("setline1").vw.getTop())+(views.get("setline1").vw.getHeight())+20d*scale));
views.get("darklbl").vw.setWidth((int)((width)*(22.00/100d)));
views.get("darklbl").vw.setHeight((int)((width)*(12.00/100d)));
views.get("darklbl").vw.setLeft((int)((views.get("darkic").vw.getLeft())+(5d*scale)-(views.get("darklbl").vw.getWidth())));
views.get("darklbl").vw.setTop((views.get("sizelbl").vw.getTop())+(views.get("sizelbl").vw.getHeight()));
views.get("sizenumber").vw.setWidth((int)((width)*(14.00/100d)));
views.get("sizenumber").vw.setHeight((int)((width)*(12.00/100d)));
views.get("sizenumber").vw.setLeft((int)((views.get("panelst2").vw.getLeft())+(5d*scale)));
views.get("sizenumber").vw.setTop((views.get("sizelbl").vw.getTop()));
views.get("seekbarsize").vw.setLeft((int)((views.get("sizenumber").vw.getLeft())+(views.get("sizenumber").vw.getWidth())+5d*scale));
// The seek bar fills the gap between the number and the label, with 5 scaled units on each side.
// Its width is 645 - 15 - 235 = 395.
views.get("seekbarsize").vw.setWidth((int)((views.get("sizelbl").vw.getLeft())-5d*scale-((views.get("sizenumber").vw.getLeft())+(views.get("sizenumber").vw.getWidth())+5d*scale)));
views.get("seekbarsize").vw.setHeight((int)((width)*(12.00/100d)));
views.get("seekbarsize").vw.setTop((views.get("sizelbl").vw.getTop()));
views.get("darkswitch").vw.setLeft((int)((views.get("panelst2").vw.getLeft())+10d*scale));
// The switch stops a further 26% of the width short of the label, so it is narrower than the seek
// bar. Its width is 645 - 280.8 - 84, truncated to 280.
views.get("darkswitch").vw.setWidth((int)((views.get("sizelbl").vw.getLeft())-((width)*(26.00/100d))-((views.get("panelst2").vw.getLeft())+10d*scale)));
views.get("darkswitch").vw.setHeight((int)((width)*(12.00/100d)));
views.get("darkswitch").vw.setTop((views.get("darklbl").vw.getTop()));
views.get("submit_settings").vw.setWidth((int)((width)*(40.00/100d)));
views.get("submit_settings").vw.setHeight((int)((width)*(12.00/100d)));
views.get("submit_settings").vw.setLeft((int)((views.get("panelst2").vw.getLeft())+(views.get("panelst2").vw.getWidth())-10d*scale-(views.get("submit_settings").vw.getWidth())));
// Both buttons share a top 30 scaled units under the second label row. With the figures above,
// that is 931 + 129 + 90 = 1150.
views.get("submit_settings").vw.setTop((int)((views.get("darklbl").vw.getTop())+(views.get("darklbl").vw.getHeight())+30d*scale));
views.get("close_settings").vw.setWidth((int)((width)*(40.00/100d)));
views.get("close_settings").vw.setHeight((int)((width)*(12.00/100d)));
// This button is left-aligned 10 scaled units inside the dialog, mirroring the submit button on
// the right.
views.get("close_settings").vw.setLeft((int)((views.get("panelst2").vw.getLeft())+10d*scale));
views.get("close_settings").vw.setTop((int)((views.get("darklbl").vw.getTop())+(views.get("darklbl").vw.getHeight())+30d*scale));

}
}
