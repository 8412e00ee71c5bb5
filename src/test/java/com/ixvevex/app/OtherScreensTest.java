/*
 * Tests the screens reached from the dashboard: notifications, saved categories and posts read
 * from the local SQL tables, the profile, and log-in with its code step and resend timer. It also
 * checks that every screen places its layout and that the landscape video player plays its link.
 * startApp starts a new BackendServer for each test and marks the home notifications seen, so no
 * dialog covers the dashboard. Local rows are written straight through main._sql before the menu
 * opens a screen, and down stops whichever server is current.
 */
package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	/**
	 * BUILT_IN is the first row saves_cats_ac lists, LESSONS a category inserted by a test, and
	 * POST103 and POST106 the titles of two saved posts.
	 */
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
		// A TextView row gives its own text, and a group row gives its children's texts joined by
		// "/", so labels "a" and "b" give "a/b". Any other row gives "". Each child of a group row
		// must be a TextView, or the cast fails.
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
		// The server is stopped once the badge shows, so notifsac's first load fails and shows
		// refresh. A new server on the same port keeps the app's stored base URL valid for the
		// retry.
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
		// The first row opens the offer link and the second starts nothing, yet all three ids end
		// up seen. Back on the dashboard the badge hides.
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
		// The one local category is read back as catid 1 and the built-in row as 0. The text view
		// labelled for all sets -1.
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
		// Post 103 is in category 0 and post 106 in category 1. The filter still shows both posts
		// at 600 ms and only 106 by 700 ms, so it applies after a pause.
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
		// Post 106 is deleted while the screen is in the background. On return the list is read
		// again and is empty, because the filter text still matches only 106.
		AppDriver.leave(s);
		main._sql.ExecNonQuery2("DELETE FROM posts WHERE id = ?", AppDriver.list(106));
		AppDriver.comeBack(s);
		assertEquals(0, list.getChildCount());
		// A blank filter lists every remaining post. With catid set to 1, nothing matches on
		// return, and a toast shows instead.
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
		// Exit on the profile clears the saved log-in and finishes the screen.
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
	/** From the drawer's item 1 when logged out to login_ac's code step for that phone. */
	private login_ac codeStep(dashboard d, String phone) throws Exception {
		// Logged out, item 1 first shows a dialog, and its positive button opens login_ac. The
		// phone is typed and sent, and the helper returns once the code panel shows.
		AppDriver.menu(d, "1");
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		login_ac l = (login_ac) AppDriver.follow();
		l._phoneet.setText(phone);
		tap(AppDriver.byText(l._panellogin1.getObject(), "\u0648\u0631\u0648\u062f"));
		AppDriver.waitUntil(() -> l._panellogin2.getVisible());
		return l;
	}

	private void enterCode(login_ac l, String code) {
		l._codeet.setText(code);
		tap(AppDriver.byText(l._panellogin2.getObject(), "\u062a\u0627\u06cc\u06cc\u062f"));
	}

	private int codesAsked() {
		// Only code requests are counted: core.php with ac 1 and no code field. Confirmations
		// carry a code and are left out.
		return (int) server.requests().stream().filter(r -> "1".equals(r.get("ac")) && r.get("path").equals("core.php") && !r.containsKey("code")).count();
	}

	@Test
	public void logInWithAPhoneInPersianDigitsAndTheCodeSentToIt() throws Exception {
		dashboard d = startApp(null);
		AppDriver.menu(d, "1");
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		login_ac empty = (login_ac) AppDriver.follow();
		// An empty phone only shows a toast and sends nothing.
		tap(AppDriver.byText(empty._panellogin1.getObject(), "\u0648\u0631\u0648\u062f"));
		assertEquals("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", ShadowToast.getTextOfLatestToast());
		assertEquals(0, codesAsked());
		// The phone is given with spaces and in Persian digits, yet the server holds a code for
		// the trimmed Latin form. The hint label must sit below the image's bottom edge.
		login_ac l = codeStep(d, " \u06f0\u06f9\u06f1\u06f2\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7 ");
		assertFalse(l._panellogin1.getVisible());
		assertTrue(server.code("09121234567") != null);
		ViewGroup code = l._panellogin2.getObject();
		BALayout.LayoutParams image = (BALayout.LayoutParams) code.getChildAt(0).getLayoutParams();
		assertTrue(((BALayout.LayoutParams) AppDriver.byText(code, "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f").getLayoutParams()).top > image.top + image.height);
		// The timer starts at 60 in Persian digits and shows 59 after 1000 ms. A resend tap while
		// it runs sends nothing, so the count stays 1. After 59000 ms more it shows 0, and a tap
		// then sends a second code and resets it to 60.
		assertEquals("\u06f6\u06f0", l._timerlabel.getText());
		AppDriver.idle(1000);
		assertEquals("\u06f5\u06f9", l._timerlabel.getText());
		TextView again = (TextView) AppDriver.byText(l._panellogin2.getObject(), "\u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647");
		tap(again);
		assertEquals(1, codesAsked());
		AppDriver.idle(59000);
		assertEquals("\u06f0", l._timerlabel.getText());
		tap(again);
		AppDriver.waitUntil(() -> codesAsked() == 2 && l._timerlabel.getText().equals("\u06f6\u06f0"));
		tap(AppDriver.byText(l._panellogin2.getObject(), "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u0645\u0627\u0631\u0647"));
		assertTrue(l._panellogin1.getVisible() && !l._panellogin2.getVisible());
		login_ac withCode = codeStep(d, "09121234567");
		// An empty code shows one toast and a wrong code another, without logging in. The right
		// code, typed in Persian digits, finishes the screen and saves the username and a
		// non-empty password.
		enterCode(withCode, "");
		assertEquals("\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", ShadowToast.getTextOfLatestToast());
		enterCode(withCode, "1");
		AppDriver.waitUntil(() -> "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(withCode.isFinishing() || codebox._islogin(null));
		enterCode(withCode, codebox._convertenglishtofarsi(null, server.code("09121234567")));
		AppDriver.waitUntil(withCode::isFinishing);
		assertEquals("09121234567", codebox._username(null));
		assertFalse(codebox._password(null).isEmpty());
		AppDriver.menu(d, "1");
		assertEquals(profile_ac.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void theProfileShowsTheLogInAndSubmitsItToTheBackendForTheNextLogIn() throws Exception {
		dashboard d = startApp("ali");
		AppDriver.menu(d, "1");
		profile_ac p = (profile_ac) AppDriver.follow();
		// For the user saved by AppDriver.login, the submit ends in an error toast and saves no
		// fullname.
		p._fullname.setText("\u0639\u0644\u06cc");
		tap(AppDriver.byText(p.getWindow().getDecorView(), "\u062b\u0628\u062a"));
		AppDriver.waitUntil(() -> "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(codebox._getlogininfo(null).Get("fullname"));
		tap(AppDriver.byText(p.getWindow().getDecorView(), "\u062e\u0631\u0648\u062c"));
		// The first log-in with the new phone shows an empty name and city and no student mark. An
		// empty name stops the submit with a toast. A filled submit saves fullname and isstudent 1
		// and keeps the password. After exit, the second log-in shows the submitted values again,
		// and the phone field is always disabled.
		for (int i = 0; i < 2; i++) {
			login_ac l = codeStep(d, "09350000000");
			enterCode(l, server.code("09350000000"));
			AppDriver.waitUntil(l::isFinishing);
			AppDriver.menu(d, "1");
			profile_ac shown = (profile_ac) AppDriver.follow();
			assertEquals("09350000000", shown._phonenumber.getText());
			assertFalse(shown._phonenumber.getObject().isEnabled());
			assertEquals(i == 0 ? "/" : "\u0632\u0647\u0631\u0627/\u062a\u0647\u0631\u0627\u0646", shown._fullname.getText() + "/" + shown._city.getText());
			assertEquals(i == 1, shown._isstudent.getChecked());
			if (i == 1)
				break;
			View submit = AppDriver.byText(shown.getWindow().getDecorView(), "\u062b\u0628\u062a");
			tap(submit);
			assertEquals("\u0646\u0627\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", ShadowToast.getTextOfLatestToast());
			shown._fullname.setText("\u0632\u0647\u0631\u0627");
			shown._city.setText("\u062a\u0647\u0631\u0627\u0646");
			shown._isstudent.setChecked(true);
			String password = codebox._password(null);
			tap(submit);
			AppDriver.waitUntil(() -> "\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("\u0632\u0647\u0631\u0627/1/" + password, codebox._getlogininfo(null).Get("fullname") + "/" + codebox._getlogininfo(null).Get("isstudent") + "/" + codebox._password(null));
			tap(AppDriver.byText(shown.getWindow().getDecorView(), "\u062e\u0631\u0648\u062c"));
		}
	}

	/**
	 * Views placed with BALayout params are collected depth first. The children of an AdapterView
	 * are not visited.
	 */
	private static void views(View v, ArrayList<View> all) {
		if (v.getLayoutParams() instanceof BALayout.LayoutParams)
			all.add(v);
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), all);
	}

	private static ArrayList<View> open(Class<? extends Activity> cls) {
		// Each screen is started with an explicit intent, and its views are collected from the
		// content root.
		Activity a = AppDriver.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
		ArrayList<View> all = new ArrayList<View>();
		views(a.findViewById(android.R.id.content), all);
		return all;
	}

	@Test
	public void eachScreenOpensWithItsLayoutPlaced() throws Exception {
		// main is started first so the process globals exist. counts pairs with screens by index,
		// and every collected view must have a positive width and height.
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
		// The second view is shifted left by its own width, so left equals minus width. The video
		// is as wide as its parent.
		View water = all.get(1);
		assertTrue(water.getLayoutParams().width > 0);
		assertEquals(-water.getLayoutParams().width, ((BALayout.LayoutParams) water.getLayoutParams()).left);
		assertEquals(video.getLayoutParams().width, ((View) video.getParent()).getLayoutParams().width);
	}
}
