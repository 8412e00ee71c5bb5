/*
 * Arranges a splash screen: a square image centred horizontally with its middle at 36% of h, a
 * title and a second label stacked directly beneath it, and a progress bar near the bottom. Sizes
 * come from fractions of w, and each label's top is read from the view placed above it.
 */
package com.ixvevex.app.designerscripts;

public class LS_splash{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float sv) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//The designer script
views.get("imageview1").vw.setWidth((int)(w * 0.4));
 views.get("imageview1").vw.setHeight((int)(w * 0.4));
views.get("imageview1").vw.setLeft((int)((w * 0.5) - (views.get("imageview1").vw.getWidth() / 2)));
 // With w 1000 and h 1600 the image is 400 square and its top is 576 - 200 = 376.
 views.get("imageview1").vw.setTop((int)((h * 0.36) - (views.get("imageview1").vw.getHeight() / 2)));
views.get("labeltitle").vw.setWidth((int)(w * 0.8));
 views.get("labeltitle").vw.setLeft((int)((w * 0.5) - (views.get("labeltitle").vw.getWidth() / 2)));
 views.get("labeltitle").vw.setHeight((int)(w * 0.12));
// The labels follow one another with no gap, so the title's top is the image's bottom edge.
views.get("labeltitle").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()));
views.get("progressbar1").vw.setWidth((int)(w * 0.12));
 views.get("progressbar1").vw.setHeight((int)(w * 0.12));
views.get("progressbar1").vw.setLeft((int)((w * 0.5) - (views.get("progressbar1").vw.getWidth() / 2)));
 // The progress bar's bottom edge sits at 97% of h.
 views.get("progressbar1").vw.setTop((int)((h * 0.97) - views.get("progressbar1").vw.getHeight()));
views.get("shoar").vw.setWidth((int)(w * 0.8));
 views.get("shoar").vw.setHeight((int)(w * 0.12));
views.get("shoar").vw.setLeft((int)((w * 0.5) - (views.get("shoar").vw.getWidth() / 2)));
 views.get("shoar").vw.setTop((int)(views.get("labeltitle").vw.getTop() + views.get("labeltitle").vw.getHeight()));
}
}
