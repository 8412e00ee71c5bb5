/*
 * Drives subcats_ac through Robolectric against a BackendServer on a free loopback port, so every
 * list, purchase check and log-in goes over real HTTP to data the server holds. Each test gets a
 * fresh server in up() and stops it in down(). tapCard boots main, points main._baseurl at that
 * server, waits for the dashboard and taps one of its cards. The other helpers then read the shown
 * titles, wait for a load to end and fetch the list request the server logged last, answer the
 * latest AlertDialog and type into the search box. Requests are compared as "ac subcat subcat_id"
 * strings built by req().
 */
package com.ixvevex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevex.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubcatsTest {
	/**
	 * Expected texts, kept as escapes. SUBCATS and POSTS are dialog options, and NONE and EMPTY
	 * are toast texts. The rest are row titles at the levels these tests reach.
	 */
	static final String SUBCATS = "\u0632\u06cc\u0631 \u062f\u0633\u062a\u0647\u200c\u0647\u0627", POSTS = "\u0645\u0634\u0627\u0647\u062f\u0647 \u0645\u0637\u0627\u0644\u0628";
	static final String NONE = "\u0628\u062f\u0648\u0646 \u0622\u06cc\u062a\u0645", EMPTY = "\u0645\u0648\u0631\u062f\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f";
	static final String ANDROID = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f", WEB = "\u0637\u0631\u0627\u062d\u06cc \u0648\u0628",
			KOTLIN = "\u06a9\u0627\u062a\u0644\u06cc\u0646", JAVA = "\u062c\u0627\u0648\u0627",
			VARS = "\u0645\u062a\u063a\u06cc\u0631\u0647\u0627 \u062f\u0631 \u06a9\u0627\u062a\u0644\u06cc\u0646", CLASSES = "\u06a9\u0644\u0627\u0633\u200c\u0647\u0627 \u062f\u0631 \u06a9\u0627\u062a\u0644\u06cc\u0646";
	/**
	 * Replaced inside aFailedLoadShowsRetry..., so down() stops whichever server was started last.
	 */
	BackendServer server;
	/**
	 * Set by tapCard, so a test can check that the dashboard stays open after subcats_ac closes.
	 */
	dashboard d;

	@Before
	public void up() throws Exception {
		// Port 0 takes any free port, so the URL differs per run and must reach the app through
		// main._baseurl.
		server = BackendServer.start(0);
	}

	@After
	public void down() {
		server.stop();
	}

	private subcats_ac openCard(int card) throws Exception {
		tapCard(card);
		// The cast fails if the tapped card started anything other than subcats_ac.
		return (subcats_ac) AppDriver.follow();
	}

	/** main, then the dashboard, with the home notifications already seen; the card at that index tapped. */
	private void tapCard(int card) throws Exception {
		AppDriver.newProcess();
		main.initializeProcessGlobals();
		AppDriver.start(main.class, null);
		// Set once main has started but before the 2000 ms idle that ends the splash, so the
		// dashboard that follows sends its requests to this server.
		main._baseurl = server.url();
		codebox._savenoftisids_home(main.processBA, AppDriver.list("1", "2", "3"));
		codebox._savenoftisids(main.processBA, AppDriver.list("1", "2", "3"));
		AppDriver.idle(2000);
		d = (dashboard) AppDriver.follow();
		// Position card must exist before row() looks it up, so card 2 needs at least three items.
		AppDriver.waitUntil(() -> d._items.getSize() > card);
		row(d._rec.getObject(), card).performClick();
		AppDriver.idle(50);
	}

	private static View row(RecyclerView rv, int i) {
		// The layout params are used as exact pixel sizes. Without this measure and layout pass,
		// the RecyclerView has laid out no rows and findViewHolderForAdapterPosition gives null.
		rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getLayoutParams().width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(rv.getLayoutParams().height, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
		// Child 0 of the item view takes the click. Its child 1 is the title TextView that
		// titles() reads. A position outside the laid-out area gives null here and a
		// NullPointerException.
		return ((ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
	}

	/** The titles the list shows. */
	private static ArrayList<String> titles(subcats_ac s) {
		ArrayList<String> t = new ArrayList<>();
		RecyclerView rv = s._rec.getObject();
		// Counts adapter items, so every row must fit in the measured height for row() to find it.
		for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
			t.add(((TextView) ((ViewGroup) row(rv, i)).getChildAt(1)).getText().toString());
		return t;
	}

	/** Waits until the list load ends, and returns the last list request (cats.php ac=2 or ac=3). */
	private Map<String, String> loaded(subcats_ac s) throws Exception {
		// The progress bar hides when a load ends, whether it succeeded or failed.
		AppDriver.waitUntil(() -> !s._progressbar1.getVisible());
		Map<String, String> last = null;
		// Skips cats.php ac=1 (the top-level list) and ac=4 (the server's view counter). Example:
		// after SUBCATS on row 0 of card 0, last is ac=2, subcat=subcats2, subcat_id=4. The result
		// is null when no list request was logged, and req() then throws.
		for (Map<String, String> r : server.requests())
			if (r.get("path").equals("cats.php") && !r.get("ac").equals("4") && !r.get("ac").equals("1"))
				last = r;
		return last;
	}

	private static void tap(subcats_ac s, int i) {
		row(s._rec.getObject(), i).performClick();
		AppDriver.idle(50);
	}

	private static CharSequence[] options() {
		// Throws a NullPointerException when no dialog has been shown.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
	}

	private static void choose(String option) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(d).getItems();
		for (int i = 0; i < items.length; i++)
			if (items[i].toString().equals(option))
				d.getListView().performItemClick(null, i, i);
		AppDriver.idle(50);
	}

	private static void type(subcats_ac s, String text) {
		s._srchedittext.setText(text);
		// The filter applies 700 ms after the text changes, as filterKeepsTheTitles... shows by
		// checking at 600 ms and again at 700 ms.
		AppDriver.idle(700);
	}

	/** Waits for the activity that the app asks for next, and returns its class. */
	private static Class<?> started() throws Exception {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		// getNextStartedActivity removes the intent from the queue, so the next call waits for a
		// new start.
		AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		return Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	private static String req(Map<String, String> r) {
		// Example: {ac=2, subcat=subcats1, subcat_id=1} gives "2 subcats1 1".
		return r.get("ac") + " " + r.get("subcat") + " " + r.get("subcat_id");
	}

	@Test
	public void browseLoadsALevelOffersTheFlaggedOptionsAndGoesDownOrToPosts() throws Exception {
		subcats_ac s = openCard(0);
		assertEquals("2 subcats1 1", req(loaded(s)));
		assertEquals(List.of(ANDROID, WEB), titles(s));
		tap(s, 0);
		// Row 0 has both child categories and posts, so the server flags have_subcats and
		// have_post "1" and both options show.
		assertArrayEquals(new CharSequence[] {SUBCATS, POSTS}, options());
		choose(SUBCATS);
		assertEquals("2 subcats2 4", req(loaded(s)));
		assertEquals(List.of(KOTLIN, JAVA), titles(s));
		tap(s, 1);
		assertArrayEquals(new CharSequence[] {POSTS}, options());
		choose(POSTS);
		// POSTS sends ac=3 for the chosen id, 8, at the current level's table.
		assertEquals("3 subcats2 8", req(loaded(s)));
		assertEquals(List.of("\u062c\u0627\u0648\u0627 \u0628\u0631\u0627\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f"), titles(s));
	}

	@Test
	public void backClearsTheSearchThenStepsUpToTheRememberedIdsAndClosesAtTheFirstLevel() throws Exception {
		subcats_ac s = openCard(0);
		loaded(s);
		tap(s, 0);
		choose(SUBCATS);
		loaded(s);
		tap(s, 0);
		choose(SUBCATS);
		// Three levels down: 1, then 4, then 7. Back now reloads level 4 from the remembered id.
		assertEquals("2 subcats3 7", req(loaded(s)));
		AppDriver.back(s);
		assertEquals("2 subcats2 4", req(loaded(s)));
		tap(s, 0);
		choose(POSTS);
		// Row 0 at level 4 has id 7, so its posts are asked for under subcats2.
		assertEquals("3 subcats2 7", req(loaded(s)));
		assertEquals(List.of(VARS, CLASSES), titles(s));
		type(s, "\u0645\u062a\u063a\u06cc\u0631");
		assertEquals(List.of(VARS), titles(s));
		tap(s, 0);
		assertEquals(show_content_ac.class, started());
		assertEquals("106", show_content_ac._root.Get("id"));
		// The request count is kept so the test can prove that clearing the search sends nothing
		// new.
		int sent = server.requests().size();
		AppDriver.back(s);
		// The first back only clears the search text. The full list returns after the 700 ms delay
		// from data already loaded.
		assertEquals("", s._srchedittext.getText());
		AppDriver.idle(700);
		assertEquals(List.of(VARS, CLASSES), titles(s));
		assertEquals(sent, server.requests().size());
		AppDriver.back(s);
		assertEquals("2 subcats2 4", req(loaded(s)));
		assertEquals(List.of(KOTLIN, JAVA), titles(s));
		// Only after this step, at the first level, does the next back finish the activity.
		AppDriver.back(s);
		assertEquals("2 subcats1 1", req(loaded(s)));
		assertFalse(s.isFinishing());
		AppDriver.back(s);
		assertTrue(s.isFinishing());
		assertFalse(d.isFinishing());
	}

	@Test
	public void filterKeepsTheTitlesContainingTheTextInAnyCaseAfter700msAndBlankRestores() throws Exception {
		subcats_ac s = openCard(0);
		loaded(s);
		s._srchedittext.setText("\u0648\u0628");
		AppDriver.idle(600);
		assertEquals(List.of(ANDROID, WEB), titles(s));
		// 600 + 100 = 700 ms, the moment the filter applies.
		AppDriver.idle(100);
		assertEquals(List.of(WEB), titles(s));
		// Blank text restores the whole list instead of filtering by spaces.
		type(s, "  ");
		assertEquals(List.of(ANDROID, WEB), titles(s));
		tap(s, 1);
		choose(POSTS);
		loaded(s);
		// Matching ignores case: "hTmL" still finds the HTML title.
		type(s, "hTmL");
		assertEquals(List.of("\u0645\u0642\u062f\u0645\u0647 HTML"), titles(s));
		type(s, "css");
		assertEquals(List.of(), titles(s));
	}

	@Test
	public void aPostFromAListOpensWhenFreeElseAsksToLogInOrChecksThePurchase() throws Exception {
		subcats_ac s = openCard(0);
		loaded(s);
		tap(s, 0);
		choose(POSTS);
		loaded(s);
		tap(s, 0);
		assertEquals(show_content_ac.class, started());
		assertEquals("103", show_content_ac._root.Get("id"));
		tap(s, 1);
		// Post 104 is paid and no one is logged in, so the dialog's positive button leads to
		// login_ac.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(50);
		assertEquals(login_ac.class, started());
		AppDriver.login("sara");
		tap(s, 1);
		assertEquals(card_to_card.class, started());
		// Logged in but with no grant, pays.php ac=1 answers false, so the card-to-card payment
		// opens with the post's table, id, title and price.
		assertEquals("posts 104 \u0645\u0639\u0645\u0627\u0631\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 15000",
				card_to_card._tbl + " " + card_to_card._id + " " + card_to_card._title + " " + card_to_card._pay);
		// Once granted, pays.php ac=1 answers true and pays.php ac=3 returns the post, so the tap
		// opens it.
		server.grantPurchase("sara", "posts", "104");
		tap(s, 1);
		assertEquals(show_content_ac.class, started());
		assertEquals("104", show_content_ac._root.Get("id"));
	}

	@Test
	public void aPaidCategoryAsksToLogInThenChecksThePurchaseOfItsLevel() throws Exception {
		subcats_ac s = openCard(1);
		loaded(s);
		tap(s, 1);
		choose(POSTS);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(50);
		assertEquals(login_ac.class, started());
		AppDriver.login("sara");
		tap(s, 1);
		choose(POSTS);
		assertEquals(card_to_card.class, started());
		// For a paid category, the purchase is checked for the category row itself, table subcats1
		// and id 9, not for a post.
		assertEquals("subcats1 9 25000", card_to_card._tbl + " " + card_to_card._id + " " + card_to_card._pay);
		// Still the level's own list request, so no posts load went out for the unbought category.
		assertEquals("2 subcats1 2", req(loaded(s)));
	}

	@Test
	public void aCategoryWithNeitherFlagOnlyToastsAndOneWithPostsOffersOnlyThem() throws Exception {
		subcats_ac s = openCard(2);
		loaded(s);
		tap(s, 0);
		// Neither flag set, so the app shows only a toast and no dialog.
		assertEquals(NONE, ShadowToast.getTextOfLatestToast());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		tap(s, 1);
		assertArrayEquals(new CharSequence[] {POSTS}, options());
	}

	@Test
	public void anEmptyLevelShowsRetryAndAToastAndRetryLoadsPostsAgain() throws Exception {
		tapCard(2);
		// Set before follow() so the started activity loads id 10. Id 10 has no child categories,
		// so cats.php ac=2 answers with its posts list, which is empty here.
		subcats_ac._incats_id = 10;
		subcats_ac s = (subcats_ac) AppDriver.follow();
		assertEquals("2 subcats1 10", req(loaded(s)));
		assertTrue(s._trybutton.getVisible());
		assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
		// Without the reset, the later assertion could pass on the first toast.
		ShadowToast.reset();
		s._trybutton.getObject().performClick();
		assertEquals("3 subcats1 10", req(loaded(s)));
		assertTrue(s._trybutton.getVisible());
		assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedLoadShowsRetryWhichRepeatsTheCategoryLoad() throws Exception {
		subcats_ac s = openCard(0);
		loaded(s);
		// With the server gone, the request fails and the Retrofit stub raises _onerror with code
		// -1.
		server.stop();
		tap(s, 0);
		choose(SUBCATS);
		loaded(s);
		assertTrue(s._trybutton.getVisible());
		// Port 0 may give a different port, so main._baseurl must follow the new URL.
		server = BackendServer.start(0);
		main._baseurl = server.url();
		s._trybutton.getObject().performClick();
		// Retry repeats the failed level 4 load, not the first level.
		assertEquals("2 subcats2 4", req(loaded(s)));
		assertFalse(s._trybutton.getVisible());
		assertEquals(List.of(KOTLIN, JAVA), titles(s));
	}
}
