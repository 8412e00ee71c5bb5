package com.ixvevex.app.designerscripts;

/**
 * Lays out the login screen. Each size and position is set explicitly from the screen size, and
 * later views read the values of views placed before them.
 */
public class LS_loginac{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues klv, 
			java.util.Map additionalRates, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, 
			int width, int height,  float scale) throws Exception{
// The scale rate has to be set before scaleAll runs, since scaleAll uses it.
double rate = 0.3;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(rate);

// This runs before any explicit placement, so the values set below are the final ones.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);

props.get("panellogin1").vw.setLeft(0);
props.get("panellogin1").vw.setWidth((int)(100d * width / 100d));
props.get("panellogin1").vw.setTop(0);
props.get("panellogin1").vw.setHeight((int)(100d * height / 100d));
// The height is also taken from the width, so the image stays square on any aspect ratio.
props.get("imageview1").vw.setWidth((int)(55d * width / 100));
props.get("imageview1").vw.setHeight((int)(55d * width / 100));
props.get("imageview1").vw.setTop((int)(3d * height / 100));
// Centring needs the view's own width to be set first. With width 1080 the image is 594 wide and
// its left is 540 - 297 = 243.
props.get("imageview1").vw.setLeft((int)(50d * width / 100 - props.get("imageview1").vw.getWidth() / 2));
props.get("label1").vw.setWidth((int)(80d * width / 100));
props.get("label1").vw.setLeft((int)(50d * width / 100 - props.get("label1").vw.getWidth() / 2));
props.get("label1").vw.setHeight((int)(13d * width / 100));
// The label starts 5*scale above the image's bottom edge, so the two overlap slightly.
props.get("label1").vw.setTop((int)(props.get("imageview1").vw.getTop() + props.get("imageview1").vw.getHeight() - 5d * scale));
props.get("label3").vw.setWidth((int)(80d * width / 100));
props.get("label3").vw.setHeight((int)(12d * width / 100));
props.get("label3").vw.setTop((int)(props.get("imageview1").vw.getTop() + props.get("imageview1").vw.getHeight() + 20d * scale));
props.get("label3").vw.setLeft((int)(50d * width / 100 - props.get("label3").vw.getWidth() / 2));
props.get("panelphonenumber").vw.setWidth((int)(75d * width / 100));
props.get("panelphonenumber").vw.setHeight((int)(12d * width / 100));
props.get("panelphonenumber").vw.setLeft((int)(50d * width / 100 - props.get("panelphonenumber").vw.getWidth() / 2));
props.get("panelphonenumber").vw.setTop((int)(props.get("label3").vw.getTop() + props.get("label3").vw.getHeight()));
// The icon is a square with the panel's height, pinned to the panel's right edge.
props.get("phoneicon").vw.setWidth((int)(props.get("panelphonenumber").vw.getHeight()));
props.get("phoneicon").vw.setHeight((int)(props.get("panelphonenumber").vw.getHeight()));
props.get("phoneicon").vw.setTop((int)(props.get("panelphonenumber").vw.getTop()));
props.get("phoneicon").vw.setLeft((int)(props.get("panelphonenumber").vw.getLeft() + props.get("panelphonenumber").vw.getWidth() - props.get("phoneicon").vw.getWidth()));
props.get("phoneet").vw.setLeft((int)(props.get("panelphonenumber").vw.getLeft() + 1d * width / 100));
// The field starts 1% of the width inside the panel and stops at the icon's left, so it must come
// after the icon is placed.
props.get("phoneet").vw.setWidth((int)((props.get("phoneicon").vw.getLeft()) - (props.get("panelphonenumber").vw.getLeft() + 1d * width / 100)));
props.get("phoneet").vw.setHeight((int)(props.get("panelphonenumber").vw.getHeight()));
props.get("phoneet").vw.setTop((int)(props.get("panelphonenumber").vw.getTop()));
props.get("enterbtn").vw.setWidth((int)(75d * width / 100));
props.get("enterbtn").vw.setHeight((int)(12d * width / 100));
props.get("enterbtn").vw.setTop((int)((props.get("panelphonenumber").vw.getTop() + props.get("panelphonenumber").vw.getHeight() + 2d * height / 100)));
props.get("enterbtn").vw.setLeft((int)(50d * width / 100 - props.get("enterbtn").vw.getWidth() / 2));
// This label is wider than the screen, so centring gives it a negative left. With width 1080 it is
// 1134 wide and its left is 540 - 567 = -27.
props.get("labelprivacy").vw.setWidth((int)(105d * width / 100));
props.get("labelprivacy").vw.setHeight((int)(10d * width / 100));
// The label's bottom edge sits at 98% of the height, so its height must be set first.
props.get("labelprivacy").vw.setTop((int)((98d * height / 100 - props.get("labelprivacy").vw.getHeight())));
props.get("labelprivacy").vw.setLeft((int)(50d * width / 100 - props.get("labelprivacy").vw.getWidth() / 2));
props.get("panellogin2").vw.setLeft(0);
props.get("panellogin2").vw.setWidth((int)(100d * width / 100d));
props.get("panellogin2").vw.setTop(0);
props.get("panellogin2").vw.setHeight((int)(100d * height / 100d));
props.get("imageview2").vw.setWidth((int)(40d * width / 100));
props.get("imageview2").vw.setHeight((int)(40d * width / 100));
props.get("imageview2").vw.setLeft((int)(50d * width / 100 - props.get("imageview2").vw.getWidth() / 2));
props.get("imageview2").vw.setTop((int)(3d * height / 100));
props.get("label5").vw.setWidth((int)(90d * width / 100));
props.get("label5").vw.setTop((int)(props.get("imageview2").vw.getTop() + props.get("imageview2").vw.getHeight() + 10d * scale));
props.get("label5").vw.setHeight((int)(28d * width / 100));
props.get("label5").vw.setLeft((int)(50d * width / 100 - props.get("label5").vw.getWidth() / 2));
props.get("panelcode").vw.setWidth((int)(70d * width / 100));
props.get("panelcode").vw.setHeight((int)(12d * width / 100));
props.get("panelcode").vw.setLeft((int)(50d * width / 100 - props.get("panelcode").vw.getWidth() / 2));
props.get("panelcode").vw.setTop((int)(props.get("label5").vw.getTop() + props.get("label5").vw.getHeight()));
props.get("label4").vw.setWidth((int)(props.get("panelcode").vw.getHeight()));
props.get("label4").vw.setHeight((int)(props.get("panelcode").vw.getHeight()));
props.get("label4").vw.setTop((int)(props.get("panelcode").vw.getTop()));
props.get("label4").vw.setLeft((int)(props.get("panelcode").vw.getLeft() + props.get("panelcode").vw.getWidth() - props.get("label4").vw.getWidth()));
props.get("codeet").vw.setWidth((int)(props.get("panelcode").vw.getWidth()));
props.get("codeet").vw.setLeft((int)(props.get("panelcode").vw.getLeft()));
// The field is 2*scale taller than the panel it covers.
props.get("codeet").vw.setHeight((int)(props.get("panelcode").vw.getHeight() + 2d * scale));
props.get("codeet").vw.setTop((int)(props.get("panelcode").vw.getTop()));
props.get("panelbg_time").vw.setWidth((int)(props.get("panelcode").vw.getWidth()));
props.get("panelbg_time").vw.setHeight((int)(11d * width / 100));
props.get("panelbg_time").vw.setLeft((int)(50d * width / 100 - props.get("panelbg_time").vw.getWidth() / 2));
props.get("panelbg_time").vw.setTop((int)((props.get("codeet").vw.getTop() + props.get("codeet").vw.getHeight() + 5d * scale)));
props.get("timeicon").vw.setWidth((int)(props.get("panelbg_time").vw.getHeight()));
props.get("timeicon").vw.setHeight((int)(props.get("panelbg_time").vw.getHeight()));
// The icon and timer label are placed with top 0 and a left taken from panelbg_time's width, as if
// in panelbg_time's own coordinates rather than the screen's.
props.get("timeicon").vw.setTop(0);
props.get("timeicon").vw.setLeft((int)(props.get("panelbg_time").vw.getWidth() - props.get("timeicon").vw.getWidth()));
props.get("timerlabel").vw.setLeft(0);
// The timer label reaches 6*scale past the icon's left edge.
props.get("timerlabel").vw.setWidth((int)(props.get("timeicon").vw.getLeft() + 6d * scale));
props.get("timerlabel").vw.setHeight((int)(props.get("panelbg_time").vw.getHeight()));
props.get("timerlabel").vw.setTop(0);
props.get("sendagainbutton").vw.setWidth((int)(25d * width / 100));
props.get("sendagainbutton").vw.setHeight((int)(12d * width / 100));
// The resend button is right-aligned inside panelcode with a 2*scale inset. edit_phone_btn mirrors
// it on the left, and both share the same top.
props.get("sendagainbutton").vw.setLeft((int)((props.get("panelcode").vw.getLeft() + props.get("panelcode").vw.getWidth() - 2d * scale - props.get("sendagainbutton").vw.getWidth())));
props.get("sendagainbutton").vw.setTop((int)((props.get("panelbg_time").vw.getTop() + props.get("panelbg_time").vw.getHeight())));
props.get("edit_phone_btn").vw.setWidth((int)(25d * width / 100));
props.get("edit_phone_btn").vw.setHeight((int)(12d * width / 100));
props.get("edit_phone_btn").vw.setLeft((int)((props.get("panelcode").vw.getLeft() + 2d * scale)));
props.get("edit_phone_btn").vw.setTop((int)((props.get("panelbg_time").vw.getTop() + props.get("panelbg_time").vw.getHeight())));
props.get("entercodebutton").vw.setWidth((int)(70d * width / 100));
props.get("entercodebutton").vw.setHeight((int)(12d * width / 100));
props.get("entercodebutton").vw.setLeft((int)(50d * width / 100 - props.get("entercodebutton").vw.getWidth() / 2));
props.get("entercodebutton").vw.setTop((int)(props.get("sendagainbutton").vw.getTop() + props.get("sendagainbutton").vw.getHeight() + 10d * scale));

}
}
