/*
 * Lays out a new-category dialog: a full-screen backdrop with a centered card holding a title, a
 * divider line, a text field and two buttons. Every size comes from the parent width and height.
 * Each view is placed from values already set on earlier views, so the statements only work in
 * this order. Every name used must be present in the views map, because each lookup is
 * dereferenced at once.
 */
package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_newcat_ly{

public static void LS_general (BA ba,View parent,LayoutValues lv,Map props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height,final float scale) throws Exception{

        LayoutBuilder.setScaleRate(0.3);
        // Runs before any explicit placement, so the sizes set below replace the scaled ones for
        // these views.
        LayoutBuilder.scaleAll(views);


        views.get("panel_newcat").vw.setLeft(0);
        views.get("panel_newcat").vw.setWidth((int) (width * 1.0 - 0.0));
        views.get("panel_newcat").vw.setTop(0);
        views.get("panel_newcat").vw.setHeight((int) (height * 1.0 - 0.0));
        // The card's height follows the width, not the height, so its shape stays the same on
        // every screen. With width 1000 and height 2000 it is 900 by 530, at left 500 - 450 = 50
        // and top 1000 - 265 = 735.
        views.get("panlnewcat2").vw.setWidth((int) (0.9 * width));
        views.get("panlnewcat2").vw.setHeight((int) (0.53 * width));
        views.get("panlnewcat2").vw.setLeft((int) (width * 0.5 - views.get("panlnewcat2").vw.getWidth() / 2));
        views.get("panlnewcat2").vw.setTop((int) (height * 0.5 - views.get("panlnewcat2").vw.getHeight() / 2));
        views.get("titrnewcat").vw.setWidth(views.get("panlnewcat2").vw.getWidth());
        views.get("titrnewcat").vw.setHeight((int) (0.13 * width));
        views.get("titrnewcat").vw.setLeft((int) (width * 0.5 - views.get("titrnewcat").vw.getWidth() / 2));
        views.get("titrnewcat").vw.setTop(views.get("panlnewcat2").vw.getTop());
        views.get("linenewcat").vw.setWidth(views.get("panlnewcat2").vw.getWidth());
        views.get("linenewcat").vw.setHeight((int) (1.0 * scale));
        views.get("linenewcat").vw.setLeft((int) (width * 0.5 - views.get("linenewcat").vw.getWidth() / 2));
        // The divider sits directly under the title and is one scale unit tall, so the title must
        // be placed first.
        views.get("linenewcat").vw.setTop(views.get("titrnewcat").vw.getTop()+views.get("titrnewcat").vw.getHeight());
        views.get("edittextnewcat").vw.setWidth((int) (0.86 * width));
        views.get("edittextnewcat").vw.setHeight((int) (0.13 * width));
        views.get("edittextnewcat").vw.setLeft((int) (width * 0.5 - views.get("edittextnewcat").vw.getWidth() / 2));
        views.get("edittextnewcat").vw.setTop((int) (views.get("linenewcat").vw.getTop()+views.get("linenewcat").vw.getHeight()+(scale*10.0)));
        views.get("close_newcat").vw.setWidth((int) (0.4 * width));
        views.get("close_newcat").vw.setHeight((int) (width * 0.12));
        // Both buttons share one row 30 scale units below the text field. Close keeps a 10 unit
        // inset from the card's left edge, and submit keeps the same inset from the card's right
        // edge, which is computed as the card's left plus its width.
        views.get("close_newcat").vw.setLeft((int) (views.get("panlnewcat2").vw.getLeft()+(scale*10.0)));
        views.get("close_newcat").vw.setTop((int) (views.get("edittextnewcat").vw.getTop()+views.get("edittextnewcat").vw.getHeight()+(scale*30.0)));
        views.get("submit_newcat").vw.setWidth((int) (0.4 * width));
        views.get("submit_newcat").vw.setHeight((int) (width * 0.12));
        views.get("submit_newcat").vw.setLeft((int) (views.get("panlnewcat2").vw.getLeft()+views.get("panlnewcat2").vw.getWidth()-(scale*10.0)-views.get("submit_newcat").vw.getWidth()));
        views.get("submit_newcat").vw.setTop((int) (views.get("edittextnewcat").vw.getTop()+views.get("edittextnewcat").vw.getHeight()+(scale*30.0)));

}
}
