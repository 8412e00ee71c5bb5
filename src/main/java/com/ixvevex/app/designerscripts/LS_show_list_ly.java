/*
 * Lays out a list dialog: a full-screen backdrop panel, a square box centred in the parent, a
 * title and a thin divider at the box's top, a close button at its bottom, and a list filling the
 * space between them. Positions read views placed earlier, so the statement order matters.
 */
package com.ixvevex.app.designerscripts;

public class LS_show_list_ly{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float sv) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//The designer script
views.get("panel_list").vw.setLeft((int)(sv * 0d));
 views.get("panel_list").vw.setWidth((int)((w * 1d) - (sv * 0d)));
views.get("panel_list").vw.setTop((int)(sv * 0d));
 views.get("panel_list").vw.setHeight((int)((h * 1d) - (sv * 0d)));
views.get("panellis2").vw.setWidth((int)(w * 0.9));
 // The box is a square of side w*0.9; with w 1000 and h 1600 it is 900 across, at left 50 and top
 // 350.
 views.get("panellis2").vw.setHeight((int)(w * 0.9));
views.get("panellis2").vw.setLeft((int)((w * 0.5) - (views.get("panellis2").vw.getWidth() / 2)));
 views.get("panellis2").vw.setTop((int)((h * 0.5) - (views.get("panellis2").vw.getHeight() / 2)));
views.get("lbl_listtitle").vw.setWidth((int)(views.get("panellis2").vw.getWidth()));
 views.get("lbl_listtitle").vw.setHeight((int)(w * 0.13));
views.get("lbl_listtitle").vw.setLeft((int)((w * 0.5) - (views.get("lbl_listtitle").vw.getWidth() / 2)));
 views.get("lbl_listtitle").vw.setTop((int)(views.get("panellis2").vw.getTop()));
views.get("lstline1").vw.setWidth((int)(views.get("panellis2").vw.getWidth()));
 views.get("lstline1").vw.setHeight((int)(1d * sv));
views.get("lstline1").vw.setLeft((int)((w * 0.5) - (views.get("lstline1").vw.getWidth() / 2)));
 // The divider is sv high and sits directly under the title.
 views.get("lstline1").vw.setTop((int)(views.get("lbl_listtitle").vw.getTop() + views.get("lbl_listtitle").vw.getHeight()));
views.get("close_listpanel").vw.setWidth((int)(views.get("panellis2").vw.getWidth()));
 views.get("close_listpanel").vw.setHeight((int)(w * 0.13));
views.get("close_listpanel").vw.setLeft((int)((w * 0.5) - (views.get("close_listpanel").vw.getWidth() / 2)));
 // The close button's bottom edge lines up with the box's bottom edge.
 views.get("close_listpanel").vw.setTop((int)((views.get("panellis2").vw.getTop() + views.get("panellis2").vw.getHeight()) - views.get("close_listpanel").vw.getHeight()));
views.get("listview_attcahes").vw.setLeft((int)(views.get("panellis2").vw.getLeft()));
 // The width reduces to the box's width.
 views.get("listview_attcahes").vw.setWidth((int)((views.get("panellis2").vw.getLeft() + views.get("panellis2").vw.getWidth()) - views.get("panellis2").vw.getLeft()));
views.get("listview_attcahes").vw.setTop((int)((views.get("lstline1").vw.getTop() + views.get("lstline1").vw.getHeight()) + (5d * sv)));
 // The list runs from 5*sv below the divider to the close button's top. With the numbers above, it
 // starts at 350 + 130 + 2 + 5 = 487 and is 1120 - 487 = 633 high.
 views.get("listview_attcahes").vw.setHeight((int)((views.get("close_listpanel").vw.getTop()) - (views.get("lstline1").vw.getTop() + views.get("lstline1").vw.getHeight() + (5d * sv))));
}
}
