package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import anywheresoftware.b4a.BALayout;

import com.ixvevex.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	private static final String BUILT_IN = "\u0628\u062f\u0648\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc", LESSONS = "\u062f\u0631\u0648\u0633";
	private static final String POST103 = "\u0634\u0631\u0648\u0639 \u06a9\u0627\u0631 \u0628\u0627 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f",
			POST106 = "\u0645\u062a\u063a\u06cc\u0631\u0647\u0627 \u062f\u0631 \u06a9\u0627\u062a\u0644\u06cc\u0646";
	private BackendServer server;

	@After
	public void down() {
		if (server != null)
			server.stop();
	}

	/** main, then the dashboard, with the home notifications seen and the log-in (null: none) saved. */
	private dashboard startApp(String user) throws Exception {
		server = BackendServer.start(0);
		AppDriver.newProcess();
		codebox._savenoftisids_home(null, AppDriver.list("1", "2", "3"));
		if (user != null)
			AppDriver.login(user);
		return AppDriver.startApp(server.url());
	}

	/** The texts of the rows in a list panel: each row's own text, or its labels' joined by "/". */
	private static List<String> rows(ViewGroup list) {
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View r = list.getChildAt(i);
			String t = r instanceof TextView ? ((TextView) r).getText().toString() : "";
			for (int j = 0; r instanceof ViewGroup && j < ((ViewGroup) r).getChildCount(); j++)
				t += (j > 0 ? "/" : "") + ((TextView) ((ViewGroup) r).getChildAt(j)).getText();
			out.add(t);
		}
		return out;
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void tap(View v) {
		v.performClick();
		AppDriver.idle(300);
	}

	@Test
	public void notificationsLoadAgainAfterAFailureOpenTheirLinkAndCountAsSeen() throws Exception {
		dashboard d = startApp(null);
		AppDriver.waitUntil(() -> d._nofitcount.getVisible());
		server.stop();
		tap(d._notif.getObject());
		AppDriver.leave(d);
		notifsac n = (notifsac) AppDriver.follow();
		AppDriver.waitUntil(() -> n._btnrefresh.getVisible());
		assertFalse(n._progressbar1.getVisible());
		server = BackendServer.start(server.port());
		tap(n._btnrefresh.getObject());
		ViewGroup list = n._scrollview1.getPanel().getObject();
		AppDriver.waitUntil(() -> list.getChildCount() == 3);
		assertFalse(n._progressbar1.getVisible() || n._btnrefresh.getVisible());
		assertEquals("\u062a\u062e\u0641\u06cc\u0641 \u0648\u06cc\u0698\u0647/\u0647\u0645\u0647 \u062f\u0648\u0631\u0647\u200c\u0647\u0627 \u0628\u0627 \u0646\u06cc\u0645\u200c\u0628\u0647\u0627", rows(list).get(0));
		tap(list.getChildAt(0));
		assertEquals(server.url() + "offer", next().getDataString());
		tap(list.getChildAt(1));
		assertNull(next());
		assertEquals(Arrays.asList("1", "2", "3"), codebox._getnotifsids(null));
		AppDriver.backLabel(n);
		assertTrue(n.isFinishing());
		AppDriver.comeBack(d);
		AppDriver.waitUntil(() -> !d._nofitcount.getVisible());
	}

	@Test
	public void savedCategoriesListTheBuiltInAndLocalOnesAndOpenTheirPosts() throws Exception {
		dashboard d = startApp(null);
		main._sql.ExecNonQuery2("INSERT INTO cats (title) VALUES (?)", AppDriver.list(LESSONS));
		AppDriver.menu(d, "2");
		saves_cats_ac c = (saves_cats_ac) AppDriver.follow();
		ViewGroup list = c._scrollview1.getPanel().getObject();
		assertEquals(Arrays.asList(BUILT_IN, LESSONS), rows(list));
		tap(list.getChildAt(1));
		assertEquals(saves_ac.class.getName(), next().getComponent().getClassName());
		assertEquals(1, saves_ac._catid);
		tap(list.getChildAt(0));
		assertEquals(0, saves_ac._catid);
		tap(AppDriver.byText(c.getWindow().getDecorView(), "\u0647\u0645\u0647"));
		assertEquals(-1, saves_ac._catid);
		AppDriver.backLabel(c);
		assertTrue(c.isFinishing());
	}

	@Test
	public void savedPostsAreListedFilteredOpenedAndReadAgainOnReturn() throws Exception {
		dashboard d = startApp(null);
		main._sql.ExecNonQuery2("INSERT INTO posts (id, title, catid) VALUES (?, ?, ?), (?, ?, ?)", AppDriver.list("103", POST103, 0, "106", POST106, 1));
		AppDriver.menu(d, "2");
		saves_ac s = (saves_ac) AppDriver.follow();
		ViewGroup list = s._scrollview1.getPanel().getObject();
		assertEquals(Arrays.asList(POST103, POST106), rows(list));
		assertFalse(s._progressbar1.getVisible() || s._trybutton.getVisible());
		s._srchedittext.setText("\u06a9\u0627\u062a\u0644\u06cc\u0646");
		AppDriver.idle(600);
		assertEquals(2, list.getChildCount());
		AppDriver.idle(100);
		assertEquals(Arrays.asList(POST106), rows(list));
		tap(list.getChildAt(0));
		assertEquals(show_content_ac.class.getName(), next().getComponent().getClassName());
		assertEquals("106/" + POST106, show_content_ac._root.Get("id") + "/" + show_content_ac._root.Get("title"));
		AppDriver.leave(s);
		main._sql.ExecNonQuery2("DELETE FROM posts WHERE id = ?", AppDriver.list(106));
		AppDriver.comeBack(s);
		assertEquals(0, list.getChildCount());
		s._srchedittext.setText(" ");
		AppDriver.idle(700);
		assertEquals(Arrays.asList(POST103), rows(list));
		saves_ac._catid = 1;
		AppDriver.leave(s);
		AppDriver.comeBack(s);
		assertEquals(0, list.getChildCount());
		assertEquals("\u0645\u0648\u0631\u062f\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", ShadowToast.getTextOfLatestToast());
		AppDriver.backLabel(s);
		assertTrue(s.isFinishing());
	}

	@Test
	public void profileExitLogsOut() throws Exception {
		dashboard d = startApp("ali");
		AppDriver.menu(d, "1");
		profile_ac p = (profile_ac) AppDriver.follow();
		tap(AppDriver.byText(p.getWindow().getDecorView(), "\u062e\u0631\u0648\u062c"));
		assertFalse(codebox._islogin(null));
		assertTrue(p.isFinishing());
	}

	@Test
	public void theBackLabelClosesAboutAndProfile() throws Exception {
		dashboard d = startApp("ali");
		AppDriver.menu(d, "4");
		Activity about = AppDriver.follow();
		AppDriver.menu(d, "1");
		Activity profile = AppDriver.follow();
		for (Activity a : new Activity[] {about, profile}) {
			AppDriver.backLabel(a);
			assertTrue(a.getClass().getSimpleName(), a.isFinishing());
		}
	}
	private static void views(View v, ArrayList<View> all) {
		if (v.getLayoutParams() instanceof BALayout.LayoutParams)
			all.add(v);
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), all);
	}

	private static ArrayList<View> open(Class<? extends Activity> cls) {
		Activity a = AppDriver.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
		ArrayList<View> all = new ArrayList<View>();
		views(a.findViewById(android.R.id.content), all);
		return all;
	}

	@Test
	public void eachScreenOpensWithItsLayoutPlaced() throws Exception {
		AppDriver.newProcess();
		main.initializeProcessGlobals();
		AppDriver.start(main.class, null);
		Class<?>[] screens = {login_ac.class, profile_ac.class, notifsac.class, saves_ac.class, saves_cats_ac.class, aboutac.class, card_to_card.class};
		int[] counts = {21, 11, 6, 10, 6, 8, 9};
		for (int i = 0; i < screens.length; i++) {
			@SuppressWarnings("unchecked")
			ArrayList<View> all = open((Class<? extends Activity>) screens[i]);
			assertEquals(screens[i].getSimpleName(), counts[i], all.size());
			int placed = 0;
			for (View v : all)
				if (v.getLayoutParams().width > 0 && v.getLayoutParams().height > 0)
					placed++;
			assertEquals(screens[i].getSimpleName(), all.size(), placed);
		}
	}

	@Test
	@Config(qualifiers = "land")
	public void playvideoPlaysItsLinkInTheLandscapeVariant() throws Exception {
		AppDriver.newProcess();
		main.initializeProcessGlobals();
		playvideo._link = "http://127.0.0.1:1/video/1.mp4";
		ArrayList<View> all = open(playvideo.class);
		VideoView video = (VideoView) all.get(0);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals(playvideo._link, shadow.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		View water = all.get(1);
		assertTrue(water.getLayoutParams().width > 0);
		assertEquals(-water.getLayoutParams().width, ((BALayout.LayoutParams) water.getLayoutParams()).left);
		assertEquals(video.getLayoutParams().width, ((View) video.getParent()).getLayoutParams().width);
	}
}
