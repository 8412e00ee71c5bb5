/*
 * Drives the dashboard end to end against a BackendServer started with port 0, whose address is
 * read back through url(). Every test starts a new process through open, which saves the seen
 * notification ids and an optional log-in before main runs, so each test controls which home
 * dialogs and badge appear. The tests cover categories, the update panel, notification dialogs and
 * badge, search, paid posts and receipts, and the drawer menu. Results are read from the
 * dashboard's fields, the next started intent, alert dialogs, toasts and the requests the server
 * recorded, usually after AppDriver.waitUntil, since answers arrive on background threads.
 */
package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevex.server.BackendServer;

import de.amberhome.navdrawer.NavigationDrawer;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * ANDROID is the search text the server answers with two posts. SEARCH is the text of the view
	 * whose parent opens the search panel. ALL, saved as both seen lists, keeps the home dialogs
	 * and the badge out of tests that don't look at them.
	 */
	private static final String ANDROID = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
	private static final String SEARCH = "\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0645\u0637\u0627\u0644\u0628";
	private static final String[] ALL = {"1", "2", "3"};
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start(0);
	}

	/** Closes this test's windows: a layout pass left queued would reach the next test's process. */
	@After
	public void tearDown() {
		server.stop();
	}

	/** main, then the dashboard, with the seen notification ids and the log-in (null: none) saved before. */
	private dashboard open(String url, String[] homeSeen, String[] badgeSeen, String user) throws Exception {
		// The seen lists and the log-in are written after newProcess and before startApp, so the
		// app finds them when it starts. Null is passed for the BA.
		AppDriver.newProcess();
		if (homeSeen != null)
			codebox._savenoftisids_home(null, AppDriver.list((Object[]) homeSeen));
		if (badgeSeen != null)
			codebox._savenoftisids(null, AppDriver.list((Object[]) badgeSeen));
		if (user != null)
			AppDriver.login(user);
		return AppDriver.startApp(url);
	}

	private dashboard open(String user) throws Exception {
		// This is the common case: the test server's root URL, every notification already seen,
		// and either no log-in or the given user.
		return open(server.url(), ALL, ALL, user);
	}


	/** The clickable panel of row i, the list laid out first. */
	private static ViewGroup row(RecyclerView rv, int i) {
		// findViewHolderForAdapterPosition returns null for a position with no bound holder.
		// Without this layout pass the cast would fail.
		layOut(rv);
		return (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
	}

	private static void layOut(RecyclerView rv) {
		// The list is measured exactly at the width and height in its own layout params, so those
		// must hold pixel sizes.
		rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getLayoutParams().width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(rv.getLayoutParams().height, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
	}

	private static String title(ViewGroup card, int child) {
		return ((TextView) card.getChildAt(child)).getText().toString();
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Each call takes one intent off the queue. The result is null when nothing started, "action
	 * data" for an implicit intent (for example "android.intent.action.VIEW" plus the server URL
	 * and app.apk), or else the simple class name after the last dot, such as login_ac.
	 */
	private static String started() {
		Intent i = next();
		return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getDataString() : i.getComponent().getClassName().substring(i.getComponent().getClassName().lastIndexOf(".") + 1);
	}

	private static void click(View v, long idle) {
		v.performClick();
		AppDriver.idle(idle);
	}

	/**
	 * The 300 ms idle lets the dialog's click handler and whatever it posts run before the test
	 * checks the result.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		AppDriver.idle(300);
	}

	/** Whether a request to path carried all the given field values, as key, value pairs. */
	private boolean posted(String path, String... kv) {
		// kv holds alternating keys and values. The labelled continue moves on to the next
		// recorded request at the first mismatch, and a missing key fails because r.get then
		// returns null. For example, posted("cats.php", "ac", "2") is true if any cats.php request
		// carried ac=2.
		next: for (Map<String, String> r : server.requests()) {
			if (!r.get("path").equals(path))
				continue;
			for (int i = 0; i < kv.length; i += 2)
				if (!kv[i + 1].equals(r.get(kv[i])))
					continue next;
			return true;
		}
		return false;
	}

	private static void updateAnswered() throws InterruptedException {
		// The B4A log line marks the moment the version check has answered. A hidden update panel
		// after this wait therefore means no update, not an answer still on its way.
		AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("checktoken_onNext:")));
	}

	private static boolean drawerOpen(dashboard d) {
		return d._ah.IsDrawerOpen2(NavigationDrawer.GRAVITY_RIGHT);
	}

	@Test
	public void categoriesFailThenRetryListsImageCards() throws Exception {
		// The "none/" suffix makes the categories request fail, so the retry button shows. Once
		// the base URL points at the server root, the click hides the button and shows the
		// progress bar at once, before the three cards arrive.
		dashboard d = open(server.url() + "none/", ALL, ALL, null);
		AppDriver.waitUntil(() -> d._trybutton.getVisible());
		assertFalse(d._progressbar1.getVisible());
		main._baseurl = server.url();
		d._trybutton.getObject().performClick();
		assertFalse(d._trybutton.getVisible());
		assertTrue(d._progressbar1.getVisible());
		AppDriver.waitUntil(() -> d._items.getSize() == 3);
		assertFalse(d._progressbar1.getVisible());
		RecyclerView rv = d._rec.getObject();
		assertEquals("\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0646\u0648\u06cc\u0633\u06cc", title(row(rv, 0), 2));
		assertEquals("\u0622\u0634\u067e\u0632\u06cc", title(row(rv, 2), 2));
		// Images load after the titles, so the test waits until rows 0 and 2 both have a drawable.
		AppDriver.waitUntil(() -> ((ImageView) row(rv, 0).getChildAt(0)).getDrawable() != null && ((ImageView) row(rv, 2).getChildAt(0)).getDrawable() != null);
	}

	@Test
	public void unreadableAnswersShowRetryNotFoundAndNoUpdate() throws Exception {
		server.setLatestVersion(2);
		// With img/ as the base URL, no answer is one the app can use. The categories end on retry
		// with 0 items, latest version 2 still brings no update panel, and search ends on
		// not-found.
		dashboard d = open(server.url() + "img/", ALL, ALL, null);
		AppDriver.waitUntil(() -> d._trybutton.getVisible());
		assertFalse(d._progressbar1.getVisible());
		assertEquals(0, d._items.getSize());
		updateAnswered();
		assertFalse(d._panelupdate.getVisible());
		openSearch(d);
		d._edittext_search.getObject().setText(ANDROID);
		AppDriver.waitUntil(() -> d._notfoundsearch.getVisible());
		assertFalse(d._progressbarsearch.getVisible());
	}

	@Test
	public void aCardCountsAViewAndOpensItsFirstLevel() throws Exception {
		dashboard d = open(null);
		AppDriver.waitUntil(() -> d._items.getSize() == 3);
		updateAnswered();
		assertFalse(d._panelupdate.getVisible());
		ViewGroup card = row(d._rec.getObject(), 0);
		click(card, 0);
		// The click records one view of category 1 on the server and fills subcats_ac's static
		// fields before the screen opens. The opened screen then posts cats.php with ac 2 for that
		// subcategory.
		AppDriver.waitUntil(() -> server.views("categories", "1") == 1);
		assertEquals("subcats1", subcats_ac._incats);
		assertEquals(1, subcats_ac._incats_id);
		assertEquals(title(card, 2), subcats_ac._title);
		assertEquals("cats", subcats_ac._ispostsorcats);
		subcats_ac s = (subcats_ac) AppDriver.follow();
		assertEquals(title(card, 2), s._titlelabel.getText());
		AppDriver.waitUntil(() -> posted("cats.php", "ac", "2", "subcat", "subcats1", "subcat_id", "1"));
	}

	@Test
	public void whatEndsWhileTheAppIsInTheBackgroundWaitsForItsReturn() throws Exception {
		server.setLatestVersion(2);
		// The start is built by hand instead of through open so that main can be sent to the
		// background while its start delay runs. While main is away nothing starts, even after
		// 2000 ms, and main finishes once it comes back.
		AppDriver.newProcess();
		codebox._savenoftisids_home(null, AppDriver.list((Object[]) ALL));
		codebox._savenoftisids(null, AppDriver.list((Object[]) ALL));
		main.initializeProcessGlobals();
		main._baseurl = server.url();
		main m = AppDriver.start(main.class, null);
		AppDriver.leave(m);
		AppDriver.idle(2000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		AppDriver.comeBack(m);
		assertTrue(m.isFinishing());
		// hold and release bracket the dashboard's requests, so they finish only after the
		// dashboard has gone to the background. The wait for every retrofit thread to end makes
		// sure all answers are in, yet the update panel stays hidden until the dashboard returns.
		server.hold();
		dashboard d = (dashboard) AppDriver.follow();
		AppDriver.leave(d);
		server.release();
		AppDriver.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("retrofit")));
		assertFalse(d._panelupdate.getVisible());
		AppDriver.comeBack(d);
		AppDriver.waitUntil(() -> d._panelupdate.getVisible() && d._items.getSize() == 3);
		RecyclerView rv = d._rec.getObject();
		String first = title(row(rv, 0), 2);
		// While the dashboard is in the background a new layout binds no rows. On return the list
		// is bound again with the same first title.
		AppDriver.leave(d);
		rv.requestLayout();
		layOut(rv);
		assertEquals(0, rv.getChildCount());
		AppDriver.comeBack(d);
		assertEquals(first, title(row(rv, 0), 2));
	}

	@Test
	public void aNewerVersionShowsTheUpdatePanelThatLaterCloses() throws Exception {
		// Pressing later hides the panel and starts nothing.
		server.setLatestVersion(2);
		dashboard d = open(null);
		AppDriver.waitUntil(() -> d._panelupdate.getVisible());
		assertEquals("\u0631\u0641\u0639 \u0627\u0634\u06a9\u0627\u0644\u200c\u0647\u0627 \u0648 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0633\u0631\u0639\u062a", d._lblupdatetext.getText());
		assertTrue(d._updatebtn2.getVisible());
		click(d._updatebtn2.getObject(), 300);
		assertFalse(d._panelupdate.getVisible());
		assertNull(next());
	}

	@Test
	public void aMandatoryUpdateHidesLaterAndTheUpdateButtonOpensTheLink() throws Exception {
		// In a mandatory update the later button is hidden, and the update button opens app.apk
		// with a VIEW intent while the panel stays shown.
		server.setLatestVersion(2);
		server.setMandatory(true);
		dashboard d = open(null);
		AppDriver.waitUntil(() -> d._panelupdate.getVisible());
		assertFalse(d._updatebtn2.getVisible());
		click(d._updatebtn1.getObject(), 300);
		assertEquals("android.intent.action.VIEW " + server.url() + "app.apk", started());
		assertTrue(d._panelupdate.getVisible());
	}

	@Test
	public void unseenNotificationsShakeABadgeAndHomeDialogsSaveWhatWasRead() throws Exception {
		// With no seen lists saved, each home notification opens a dialog in turn. The first
		// positive button opens the offer link and saves id 1; the second starts nothing and saves
		// id 2. The badge list ends equal to the home list, yet the badge stays visible.
		dashboard d = open(server.url(), null, null, null);
		AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(d._nofitcount.getVisible());
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\u062a\u062e\u0641\u06cc\u0641 \u0648\u06cc\u0698\u0647", shadowOf(first).getTitle().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.intent.action.VIEW " + server.url() + "offer", started());
		assertEquals(Arrays.asList("1"), codebox._getnotifsids_home(null));
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(second != first && second.isShowing());
		assertEquals("\u062f\u0648\u0631\u0647 \u062c\u062f\u06cc\u062f", shadowOf(second).getTitle().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertNull(next());
		assertEquals(Arrays.asList("1", "2"), codebox._getnotifsids_home(null));
		assertEquals(Arrays.asList("1", "2"), codebox._getnotifsids(null));
		assertTrue(d._nofitcount.getVisible());
		// Once the animations are cleared, 2600 ms of idle brings exactly one new animation on the
		// bell and on the badge, so the shake restarts on a timer. Both views open notifsac.
		shadowOf(d._notif.getObject()).clearAnimations();
		shadowOf(d._nofitcount.getObject()).clearAnimations();
		AppDriver.idle(2600);
		assertEquals(1, shadowOf(d._notif.getObject()).getAnimations().size());
		assertEquals(1, shadowOf(d._nofitcount.getObject()).getAnimations().size());
		click(d._notif.getObject(), 0);
		assertEquals("notifsac", started());
		click(d._nofitcount.getObject(), 0);
		assertEquals("notifsac", started());
	}

	@Test
	public void seenNotificationsShowNoBadgeNorTheirDialog() throws Exception {
		// With id 1 already seen, only the second dialog shows. With ALL as the badge list, no
		// badge appears. The neutral button saves nothing, and the bell doesn't animate over 3000
		// ms.
		dashboard d = open(server.url(), new String[] {"1"}, ALL, null);
		AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("\u062f\u0648\u0631\u0647 \u062c\u062f\u06cc\u062f", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(d._nofitcount.getVisible());
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Arrays.asList("1"), codebox._getnotifsids_home(null));
		AppDriver.idle(3000);
		assertTrue(shadowOf(d._notif.getObject()).getAnimations().isEmpty());
	}

	private static void openSearch(dashboard d) {
		// The clickable view is the parent of the labelled text. The 1200 ms idle gives the panel
		// time to show.
		click((View) AppDriver.byText(d._ah.getContentPanel().getObject(), SEARCH).getParent(), 1200);
		assertTrue(d._panelsearchall.getVisible());
	}

	private dashboard search(String user) throws Exception {
		dashboard d = open(user);
		openSearch(d);
		d._edittext_search.getObject().setText(ANDROID);
		AppDriver.waitUntil(() -> d._items_search.getSize() == 2);
		return d;
	}

	@Test
	public void searchListsResultsAfterAPauseAndClosesByButtonAndBackKey() throws Exception {
		dashboard d = open(null);
		openSearch(d);
		assertTrue(d._etbg.getVisible() && d._helpsrch.getVisible());
		// Search waits for a pause in typing: 600 ms after the text is set, no core.php request
		// has carried it yet. Each result row shows its title in child 1.
		d._edittext_search.getObject().setText(ANDROID);
		AppDriver.idle(600);
		assertFalse(posted("core.php", "search", ANDROID));
		AppDriver.waitUntil(() -> d._items_search.getSize() == 2);
		assertFalse(d._progressbarsearch.getVisible() || d._notfoundsearch.getVisible());
		assertEquals("\u0634\u0631\u0648\u0639 \u06a9\u0627\u0631 \u0628\u0627 " + ANDROID, title(row(d._rec_search.getObject(), 0), 1));
		assertEquals("\u062c\u0627\u0648\u0627 \u0628\u0631\u0627\u06cc " + ANDROID, title(row(d._rec_search.getObject(), 1), 1));
		// Reopening after the close button finds the field empty. The back key closes the panel
		// without finishing the dashboard.
		click(d._serachbackbtn.getObject(), 300);
		assertFalse(d._panelsearchall.getVisible());
		openSearch(d);
		assertEquals("", d._edittext_search.getText());
		AppDriver.back(d);
		assertFalse(d._panelsearchall.getVisible());
		assertFalse(d.isFinishing());
	}

	@Test
	public void anEmptySearchSaysNotFoundAndShortTextEmptiesTheList() throws Exception {
		dashboard d = search(null);
		// "zz" brings 0 results and the not-found label. One letter empties both the list and its
		// adapter without showing not-found.
		d._edittext_search.getObject().setText("zz");
		AppDriver.waitUntil(() -> d._notfoundsearch.getVisible());
		assertEquals(0, d._items_search.getSize());
		assertFalse(d._progressbarsearch.getVisible());
		d._edittext_search.getObject().setText(ANDROID);
		AppDriver.waitUntil(() -> d._items_search.getSize() == 2);
		d._edittext_search.getObject().setText("\u0627");
		AppDriver.idle(800);
		assertEquals(0, d._items_search.getSize());
		assertEquals(0, d._rec_search.getObject().getAdapter().getItemCount());
		assertFalse(d._notfoundsearch.getVisible());
		// The two-letter text is replaced by the three-letter one within 300 ms, and only the
		// three-letter text reaches the server; neither shorter text is ever posted.
		d._edittext_search.getObject().setText("\u0627\u0646");
		AppDriver.idle(300);
		d._edittext_search.getObject().setText("\u0627\u0646\u062f");
		AppDriver.waitUntil(() -> d._items_search.getSize() == 2);
		assertTrue(posted("core.php", "ac", "2", "search", "\u0627\u0646\u062f"));
		assertFalse(posted("core.php", "search", "\u0627\u0646") || posted("core.php", "search", "\u0627"));
	}

	@Test
	public void aSearchResultOpensAFreePostAndAsksToLogInForAPaidOne() throws Exception {
		// Row 0 is free and opens show_content_ac with id 103. Row 1 is paid: its dialog's neutral
		// button starts nothing, and the positive button opens login_ac without any purchase
		// request.
		dashboard d = search(null);
		RecyclerView rv = d._rec_search.getObject();
		click(row(rv, 0), 300);
		assertEquals("show_content_ac", started());
		assertEquals("103", show_content_ac._root.Get("id"));
		click(row(rv, 1), 300);
		press(DialogInterface.BUTTON_NEUTRAL);
		assertNull(next());
		click(row(rv, 1), 300);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("login_ac", started());
		assertFalse(posted("pays.php", "ac", "1"));
	}

	@Test
	public void aPaidPostOpensByThePurchaseAnswerWhenLoggedIn() throws Exception {
		// Logged in, row 1 asks pays.php with the saved credentials. While the post is unpaid,
		// card_to_card opens for table posts and id 112, with the price in Persian digits grouped
		// by thousands.
		dashboard d = search("ali");
		RecyclerView rv = d._rec_search.getObject();
		click(row(rv, 1), 0);
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		card_to_card c = (card_to_card) AppDriver.follow();
		assertEquals("posts", card_to_card._tbl);
		assertEquals("112", card_to_card._id);
		assertEquals("\u062c\u0627\u0648\u0627 \u0628\u0631\u0627\u06cc " + ANDROID, c._titlelabel.getText());
		assertEquals("\u06f1\u06f2,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646", c._dastrasi.getText());
		AppDriver.backLabel(c);
		assertTrue(c.isFinishing());
		assertTrue(posted("pays.php", "ac", "1", "username", "ali", "password", "pw", "tbl", "posts", "id", "112"));
		// Once the purchase is granted, the same click opens the post directly and the dialog
		// shown during the request is closed.
		server.grantPurchase("ali", "posts", "112");
		click(row(rv, 1), 0);
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("show_content_ac", started());
		assertEquals("112", show_content_ac._root.Get("id"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aReceiptSentForAPaidPostReachesTheBackendAndThePurchaseStaysUnpaid() throws Exception {
		dashboard d = search("ali");
		RecyclerView rv = d._rec_search.getObject();
		click(row(rv, 1), 0);
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		card_to_card c = (card_to_card) AppDriver.follow();
		Uri image = Uri.parse("content://media/external/images/media/7");
		// A 1500-byte image is registered under a content URI. The loop first cancels the picker
		// and then picks the image, leaving and returning around each result the way a real picker
		// would.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[1500]));
		for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
			click(AppDriver.byText(c.getWindow().getDecorView(), "\u0627\u0631\u0633\u0627\u0644 \u0631\u0633\u06cc\u062f"), 0);
			Intent chooser = shadowOf(c).getNextStartedActivityForResult().intent;
			assertEquals(Intent.ACTION_GET_CONTENT + " image/*", chooser.getAction() + " " + chooser.getType());
			AppDriver.leave(c);
			shadowOf(c).receiveResult(chooser, result, new Intent().setData(image));
			AppDriver.comeBack(c);
		}
		// Only the OK result sends a receipt. The screen finishes with the toast, and the server
		// records one receipt of size 1500 for that post.
		AppDriver.waitUntil(c::isFinishing);
		assertEquals("\u0631\u0633\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f \u0648 \u067e\u0633 \u0627\u0632 \u0628\u0631\u0631\u0633\u06cc\u060c \u062e\u0631\u06cc\u062f \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(Map.of("username", "ali", "tbl", "posts", "id", "112", "size", "1500")), server.receipts());
		// Queued intents are drained so that started() below reads only the intent from this
		// click. Row 1 still opens card_to_card, since a receipt doesn't grant the purchase.
		while (next() != null)
			continue;
		click(row(rv, 1), 0);
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("card_to_card", started());
	}

	@Test
	public void theDrawerMenuItemsWhenLoggedOut() throws Exception {
		// Logged out, item 1 closes the drawer and asks first; its positive button opens login_ac.
		// Item 2 opens saves_ac with catid -1, item 3 shows a toast, item 4 opens aboutac, and
		// item 5 shows the terms.
		dashboard d = open(null);
		AppDriver.menu(d, "1");
		assertFalse(drawerOpen(d));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("login_ac", started());
		AppDriver.menu(d, "2");
		assertEquals("saves_ac", started());
		assertEquals(-1, saves_ac._catid);
		AppDriver.menu(d, "3");
		assertEquals("\u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627 \u0628\u0631\u0648\u0632 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f", ShadowToast.getTextOfLatestToast());
		AppDriver.menu(d, "4");
		assertEquals("aboutac", started());
		AppDriver.menu(d, "5");
		assertEquals(main._terms_of_use, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		// After menu(d, null), the first back leaves the drawer closed and the dashboard running.
		// Only the second back finishes it.
		AppDriver.menu(d, null);
		AppDriver.back(d);
		assertFalse(drawerOpen(d));
		assertFalse(d.isFinishing());
		AppDriver.back(d);
		assertTrue(d.isFinishing());
	}

	@Test
	public void theDrawerOpensProfileAndSavedCategoriesWhenLoggedInWithLocalCategories() throws Exception {
		// Logged in, item 1 opens the profile. With a row in the local cats table, item 2 opens
		// saves_cats_ac instead of saves_ac.
		dashboard d = open("ali");
		main._sql.ExecNonQuery2("INSERT INTO cats (title) VALUES (?)", AppDriver.list("x"));
		AppDriver.menu(d, "1");
		assertEquals("profile_ac", started());
		AppDriver.menu(d, "2");
		assertEquals("saves_cats_ac", started());
	}
}
