// Stand-in for the navigation drawer library over androidx DrawerLayout: a content panel and a side navigation panel.
package de.amberhome.navdrawer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
	public static final int GRAVITY_RIGHT = Gravity.RIGHT;
	private DrawerLayout drawer;
	private PanelWrapper content, navigation;

	/**
	 * Fills the parent with a DrawerLayout holding a content panel as big as the parent and a
	 * navigation panel navWidth wide on the gravity side. The panels' sizes are set in their
	 * LayoutParams so that they are known before Android lays them out.
	 */
	public void Initialize2(BA ba, String eventName, PanelWrapper parent, int navWidth, int gravity) {
		// The eventName is ignored, so no drawer events are raised here, unlike the library, which
		// raises its drawer opened and closed events.
		int w = parent.getWidth(), h = parent.getHeight();
		drawer = new DrawerLayout(ba.context);
		BALayout c = new BALayout(ba.context), n = new BALayout(ba.context);
		n.setBackgroundColor(Color.WHITE);
		drawer.addView(c, new DrawerLayout.LayoutParams(w, h));
		drawer.addView(n, new DrawerLayout.LayoutParams(navWidth, h, gravity));
		parent.getObject().addView(drawer, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		content = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) c);
		navigation = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) n);
	}

	public PanelWrapper getContentPanel() {
		return content;
	}

	public PanelWrapper getNavigationPanel() {
		return navigation;
	}

	/** Opens at once: the slide animation needs drawing to go on. */
	public void OpenDrawer2(int gravity) {
		drawer.openDrawer(gravity, false);
	}

	public void CloseDrawer2(int gravity) {
		// This closes without the slide animation, unlike the library's CloseDrawer2, which lets
		// DrawerLayout animate the close.
		drawer.closeDrawer(gravity, false);
	}

	public boolean IsDrawerOpen2(int gravity) {
		return drawer.isDrawerOpen(gravity);
	}
}
