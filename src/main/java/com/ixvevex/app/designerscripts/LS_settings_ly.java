package com.ixvevex.app.designerscripts;

public class LS_settings_ly {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map values, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception{

			anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
vw.get("panel_settings").vw.setLeft((int)((0)+0.00));
vw.get("panel_settings").vw.setWidth((int)((width)-0.00));
vw.get("panel_settings").vw.setTop((int)((0)+0.00));
vw.get("panel_settings").vw.setHeight((int)((height)-0.00));
vw.get("panelst2").vw.setWidth((int)((width)*(90.00/100d)));
// The box height follows width, not screen height. At 1080x1920: 972x723, left 54, top (int)(960 -
// 361.5) = 598.
vw.get("panelst2").vw.setHeight((int)((width-0)*(67.00/100d)));
vw.get("panelst2").vw.setLeft((int)((width)/2d-vw.get("panelst2").vw.getWidth()/2));
vw.get("panelst2").vw.setTop((int)((height)/2d-vw.get("panelst2").vw.getHeight()/2));
// Same width and same centring as panelst2, so the title lines up with the box edges.
vw.get("lbl_titr").vw.setWidth((int)(vw.get("panelst2").vw.getWidth()));
vw.get("lbl_titr").vw.setHeight((int)((width)*(13.00/100d)));
vw.get("lbl_titr").vw.setLeft((int)((width)/2d-vw.get("lbl_titr").vw.getWidth()/2));
vw.get("lbl_titr").vw.setTop((vw.get("panelst2").vw.getTop()));
vw.get("setline1").vw.setWidth((int)(vw.get("panelst2").vw.getWidth()));
vw.get("setline1").vw.setHeight((int)(1d*scale));
vw.get("setline1").vw.setLeft((int)((width)/2d-vw.get("setline1").vw.getWidth()/2));
vw.get("setline1").vw.setTop((vw.get("lbl_titr").vw.getTop())+(vw.get("lbl_titr").vw.getHeight()));
vw.get("sizeic").vw.setWidth((int)((width)*(12.00/100d)));
vw.get("sizeic").vw.setHeight((int)((width)*(12.00/100d)));
// Icons sit 10dip in from the box's right edge, and darkic stacks directly under sizeic.
vw.get("sizeic").vw.setLeft((int)((vw.get("panelst2").vw.getLeft())+(vw.get("panelst2").vw.getWidth())-10d*scale-(vw.get("sizeic").vw.getWidth())));
vw.get("sizeic").vw.setTop((int)((vw.get("setline1").vw.getTop())+(vw.get("setline1").vw.getHeight())+20d*scale));
vw.get("darkic").vw.setWidth((int)((width)*(12.00/100d)));
vw.get("darkic").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("darkic").vw.setLeft((int)((vw.get("panelst2").vw.getLeft())+(vw.get("panelst2").vw.getWidth())-10d*scale-(vw.get("darkic").vw.getWidth())));
vw.get("darkic").vw.setTop((vw.get("sizeic").vw.getTop())+(vw.get("sizeic").vw.getHeight()));
vw.get("sizelbl").vw.setWidth((int)((width)*(22.00/100d)));
vw.get("sizelbl").vw.setHeight((int)((width)*(12.00/100d)));
// Each label ends 5dip right of the icon's left edge, so the two overlap by 5dip.
vw.get("sizelbl").vw.setLeft((int)((vw.get("darkic").vw.getLeft())+(5d*scale)-(vw.get("sizelbl").vw.getWidth())));
vw.get("sizelbl").vw.setTop((int)((vw.get("setline1").vw.getTop())+(vw.get("setline1").vw.getHeight())+20d*scale));
vw.get("darklbl").vw.setWidth((int)((width)*(22.00/100d)));
vw.get("darklbl").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("darklbl").vw.setLeft((int)((vw.get("darkic").vw.getLeft())+(5d*scale)-(vw.get("darklbl").vw.getWidth())));
vw.get("darklbl").vw.setTop((vw.get("sizelbl").vw.getTop())+(vw.get("sizelbl").vw.getHeight()));
vw.get("sizenumber").vw.setWidth((int)((width)*(14.00/100d)));
vw.get("sizenumber").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("sizenumber").vw.setLeft((int)((vw.get("panelst2").vw.getLeft())+(5d*scale)));
vw.get("sizenumber").vw.setTop((vw.get("sizelbl").vw.getTop()));
vw.get("seekbarsize").vw.setLeft((int)((vw.get("sizenumber").vw.getLeft())+(vw.get("sizenumber").vw.getWidth())+5d*scale));
// The seekbar fills the space between sizenumber and sizelbl with 5dip gaps. Both of those must be
// placed first.
vw.get("seekbarsize").vw.setWidth((int)((vw.get("sizelbl").vw.getLeft())-5d*scale-((vw.get("sizenumber").vw.getLeft())+(vw.get("sizenumber").vw.getWidth())+5d*scale)));
vw.get("seekbarsize").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("seekbarsize").vw.setTop((vw.get("sizelbl").vw.getTop()));
vw.get("darkswitch").vw.setLeft((int)((vw.get("panelst2").vw.getLeft())+10d*scale));
// The switch runs from 10dip inside the box to 26% of width short of sizelbl. At 1080 wide and
// scale 2: sizelbl left 650, switch left 74, width (int)(650 - 280.8 - 74) = 295.
vw.get("darkswitch").vw.setWidth((int)((vw.get("sizelbl").vw.getLeft())-((width)*(26.00/100d))-((vw.get("panelst2").vw.getLeft())+10d*scale)));
vw.get("darkswitch").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("darkswitch").vw.setTop((vw.get("darklbl").vw.getTop()));
vw.get("submit_settings").vw.setWidth((int)((width)*(40.00/100d)));
vw.get("submit_settings").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("submit_settings").vw.setLeft((int)((vw.get("panelst2").vw.getLeft())+(vw.get("panelst2").vw.getWidth())-10d*scale-(vw.get("submit_settings").vw.getWidth())));
// Submit is on the right and close is on the left, sharing one row 30dip below darklbl.
vw.get("submit_settings").vw.setTop((int)((vw.get("darklbl").vw.getTop())+(vw.get("darklbl").vw.getHeight())+30d*scale));
vw.get("close_settings").vw.setWidth((int)((width)*(40.00/100d)));
vw.get("close_settings").vw.setHeight((int)((width)*(12.00/100d)));
vw.get("close_settings").vw.setLeft((int)((vw.get("panelst2").vw.getLeft())+10d*scale));
vw.get("close_settings").vw.setTop((int)((vw.get("darklbl").vw.getTop())+(vw.get("darklbl").vw.getHeight())+30d*scale));

}
}
