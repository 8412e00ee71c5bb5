/*
 * Checks that main shows its four-child splash layout with no activity started yet, and that after
 * 2000 ms of idle time it finishes and opens the dashboard. The dashboard's list exists, its
 * content panel hangs under the content panel of _ah, and the navigation panel is the direct
 * parent of the view AppDriver.find locates by "1".
 */
package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainShowsTheSplashThenOpensTheDashboard() throws Exception {
		AppDriver.newProcess();
		main m = AppDriver.start(main.class, null);
		assertEquals(4, m.layout.getChildCount());
		Intent none = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals(null, none);
		AppDriver.idle(2000);
		assertTrue(m.isFinishing());
		dashboard d = (dashboard) AppDriver.follow();
		assertNotNull(d._rec);
		assertTrue(d._contentpanel.getObject().getParent() == d._ah.getContentPanel().getObject());
		assertEquals(d._ah.getNavigationPanel().getObject(), AppDriver.find(d._ah.getNavigationPanel().getObject(), "1").getParent());
	}
}
