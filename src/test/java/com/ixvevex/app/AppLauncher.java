/*
 * Starts the backend on port 8080 and launches main under Robolectric with native graphics. It
 * follows main to the dashboard and lets the dashboard run for about three seconds. It then
 * renders the dashboard's window into target/screens/dashboard.png and prints every visible text
 * in its content panel. The server is stopped in finally, so a failed step still frees port 8080
 * for the next run.
 */
package com.ixvevex.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvevex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: mvn -B test -Dtest=AppLauncher. Runs the backend stand-in, launches main and shows the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		BackendServer server = BackendServer.start(8080);
		try {
			AppDriver.newProcess();
			AppDriver.start(main.class, null);
			// Two seconds of idle give main time to start its next activity before follow picks
			// that activity up.
			AppDriver.idle(2000);
			dashboard d = (dashboard) AppDriver.follow();
			// Real sleeps alternate with short idles so that answers finishing on background
			// threads can post their callbacks, and those callbacks then run on the main looper.
			long end = System.currentTimeMillis() + 3000;
			while (System.currentTimeMillis() < end) {
				Thread.sleep(50);
				AppDriver.idle(50);
			}
			View root = d.getWindow().getDecorView();
			// An exact measure and layout at the window's current size make draw paint a fully
			// placed tree. At w400dp-h800dp with xhdpi's factor of 2, the bitmap is 800 by 1600
			// pixels.
			root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
			root.layout(0, 0, root.getWidth(), root.getHeight());
			Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			new File("target/screens").mkdirs();
			try (FileOutputStream out = new FileOutputStream("target/screens/dashboard.png")) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("The dashboard shows:");
			print(d._ah.getContentPanel().getObject());
			System.out.println("Screenshot: target/screens/dashboard.png");
		} finally {
			server.stop();
		}
	}

	/**
	 * The walk is depth first in child order. A view that isn't VISIBLE is skipped with its whole
	 * subtree, and empty TextViews print nothing.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
