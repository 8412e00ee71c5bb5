package com.ixvevex.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_newcat_ly{

public static void LS_general (BA ba,View rootPanelDefaultSize,LayoutValues newScalingValue,Map InitialValues,Map<String, LayoutBuilder.ViewWrapperAndAnchor> buildervals, final int UserWidth, final int UserHeight,final float xxxscale) throws Exception{

        // The rate is set before scaleAll so that pass uses it. Every size set below then
        // overrides the scaled value.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(buildervals);


        buildervals.get("panel_newcat").vw.setLeft(0);
        buildervals.get("panel_newcat").vw.setWidth((int) (UserWidth * 1.0 - 0.0));
        buildervals.get("panel_newcat").vw.setTop(0);
        buildervals.get("panel_newcat").vw.setHeight((int) (UserHeight * 1.0 - 0.0));
        buildervals.get("panlnewcat2").vw.setWidth((int) (0.9 * UserWidth));
        // Height follows the width, not the height, so the dialog keeps its shape: 400 px wide
        // gives 360 x 212.
        buildervals.get("panlnewcat2").vw.setHeight((int) (0.53 * UserWidth));
        // Width must be set first, since centering reads it back: at 400 wide, left is 200 - 180 =
        // 20.
        buildervals.get("panlnewcat2").vw.setLeft((int) (UserWidth * 0.5 - buildervals.get("panlnewcat2").vw.getWidth() / 2));
        buildervals.get("panlnewcat2").vw.setTop((int) (UserHeight * 0.5 - buildervals.get("panlnewcat2").vw.getHeight() / 2));
        buildervals.get("titrnewcat").vw.setWidth(buildervals.get("panlnewcat2").vw.getWidth());
        buildervals.get("titrnewcat").vw.setHeight((int) (0.13 * UserWidth));
        buildervals.get("titrnewcat").vw.setLeft((int) (UserWidth * 0.5 - buildervals.get("titrnewcat").vw.getWidth() / 2));
        // Title and line are pinned to the dialog, so panlnewcat2 must be placed before them.
        buildervals.get("titrnewcat").vw.setTop(buildervals.get("panlnewcat2").vw.getTop());
        buildervals.get("linenewcat").vw.setWidth(buildervals.get("panlnewcat2").vw.getWidth());
        buildervals.get("linenewcat").vw.setHeight((int) (1.0 * xxxscale));
        buildervals.get("linenewcat").vw.setLeft((int) (UserWidth * 0.5 - buildervals.get("linenewcat").vw.getWidth() / 2));
        buildervals.get("linenewcat").vw.setTop(buildervals.get("titrnewcat").vw.getTop()+buildervals.get("titrnewcat").vw.getHeight());
        buildervals.get("edittextnewcat").vw.setWidth((int) (0.86 * UserWidth));
        buildervals.get("edittextnewcat").vw.setHeight((int) (0.13 * UserWidth));
        buildervals.get("edittextnewcat").vw.setLeft((int) (UserWidth * 0.5 - buildervals.get("edittextnewcat").vw.getWidth() / 2));
        buildervals.get("edittextnewcat").vw.setTop((int) (buildervals.get("linenewcat").vw.getTop()+buildervals.get("linenewcat").vw.getHeight()+(xxxscale*10.0)));
        buildervals.get("close_newcat").vw.setWidth((int) (0.4 * UserWidth));
        buildervals.get("close_newcat").vw.setHeight((int) (UserWidth * 0.12));
        // Close sits 10 scaled units in from the dialog's left edge and submit 10 in from its
        // right. Both are on one row, 30 units below the field. At width 400 and scale 1, close is
        // at left 30 and submit at 20 + 360 - 10 - 160 = 210.
        buildervals.get("close_newcat").vw.setLeft((int) (buildervals.get("panlnewcat2").vw.getLeft()+(xxxscale*10.0)));
        buildervals.get("close_newcat").vw.setTop((int) (buildervals.get("edittextnewcat").vw.getTop()+buildervals.get("edittextnewcat").vw.getHeight()+(xxxscale*30.0)));
        buildervals.get("submit_newcat").vw.setWidth((int) (0.4 * UserWidth));
        buildervals.get("submit_newcat").vw.setHeight((int) (UserWidth * 0.12));
        buildervals.get("submit_newcat").vw.setLeft((int) (buildervals.get("panlnewcat2").vw.getLeft()+buildervals.get("panlnewcat2").vw.getWidth()-(xxxscale*10.0)-buildervals.get("submit_newcat").vw.getWidth()));
        buildervals.get("submit_newcat").vw.setTop((int) (buildervals.get("edittextnewcat").vw.getTop()+buildervals.get("edittextnewcat").vw.getHeight()+(xxxscale*30.0)));

}
}
