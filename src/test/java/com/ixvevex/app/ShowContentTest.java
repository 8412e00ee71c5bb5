/*
 * Drives the post screen end to end against a BackendServer on a free port. Each test starts a
 * fresh app process, marks the home notifications as seen, optionally logs in, searches from the
 * dashboard and taps the first result to open show_content_ac. The checks cover the styled text,
 * image and watermark, liking with rollback, attachments, reading settings, saved-post categories
 * kept in main._sql and main._shpref, back handling, and the dialogs for a denied or unreadable
 * post. garble swaps the backend for a server that answers every path with "<html>", and later
 * steps restart the backend on the same port so the open screen can retry.
 */
package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.ixvevex.server.BackendServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowContentTest {
	private static final String POST103 = "\u0634\u0631\u0648\u0639 \u06a9\u0627\u0631 \u0628\u0627 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
	private static final String ADD = "\ue145";
	private static final String SETTINGS = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a";
	private static final String BUILT_IN = "\u0628\u062f\u0648\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc";
	/**
	 * Replaced by a new instance on the same port whenever a test restarts the backend; down stops
	 * whichever instance is current.
	 */
	private BackendServer server;
	/**
	 * Set only by garble and otherwise null, so down stops it only when a test created it.
	 */
	private HttpServer garbage;
	private dashboard dash;

	@Before
	public void up() throws Exception {
		server = BackendServer.start(0);
	}

	@After
	public void down() {
		server.stop();
		if (garbage != null)
			garbage.stop(0);
	}


	private static void tap(View v) {
		v.performClick();
		// Lets the app run the work the click queued before the next check reads the views.
		AppDriver.idle(300);
	}

	private static void click(View root, String text) {
		tap(AppDriver.byText(root, text));
	}

	/** Stops the backend and answers every request on its port with a page that is no post. */
	private void garble() {
		try {
			server.stop();
			// Binds the port the backend just released, so the app, which still holds
			// server.url(), reaches this server instead.
			garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", server.port()), 0);
			garbage.createContext("/", ex -> {
				byte[] b = "<html>".getBytes();
				ex.sendResponseHeaders(200, b.length);
				ex.getResponseBody().write(b);
				// Closing the exchange ends the response; the body stream is never closed on its
				// own here.
				ex.close();
			});
			garbage.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Home notifications seen, optionally logged in, then the dashboard's search for the query. */
	private void search(String query, String user) throws Exception {
		// A new process first, so each search starts from fresh app state before the notification
		// ids are saved.
		AppDriver.newProcess();
		codebox._savenoftisids_home(null, AppDriver.list("1", "2", "3"));
		codebox._savenoftisids(null, AppDriver.list("1", "2", "3"));
		if (user != null)
			AppDriver.login(user);
		dash = AppDriver.startApp(server.url());
		((View) AppDriver.byText(dash.getWindow().getDecorView(), "\u062c\u0633\u062a\u062c\u0648").getParent()).performClick();
		// Gives the search screen time to open before its edit text is filled.
		AppDriver.idle(1500);
		dash._edittext_search.setText(query);
		final RecyclerView rv = dash._rec_search.getObject();
		// Setting the text starts the search; the wait ends once the adapter exists and holds at
		// least one row, so tapRow can take row 0.
		AppDriver.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
	}

	/** Taps the first search result; before runs once the app asked for the post screen. */
	private show_content_ac tapRow(Runnable before) throws Exception {
		RecyclerView rv = dash._rec_search.getObject();
		// The RecyclerView creates view holders only after measure and layout, so without this
		// fixed 480x800 pass findViewHolderForAdapterPosition(0) would return null.
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 480, 800);
		((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
		// Waits until an activity start has been requested but not yet followed, the window in
		// which before can change the login or the server.
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		if (before != null)
			before.run();
		return (show_content_ac) AppDriver.follow();
	}

	private show_content_ac open103(String user) throws Exception {
		// Searches for the first word of POST103 and waits until the id label reads "#103", which
		// shows the post has loaded.
		search("\u0634\u0631\u0648\u0639", user);
		final show_content_ac a = tapRow(null);
		AppDriver.waitUntil(() -> a._labelid.getText().equals("#103"));
		return a;
	}

	private static ViewGroup content(show_content_ac a) {
		return a._scrollview1.getPanel().getObject();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Whether the latest dialog shows with this message (not the progress dialog that may come before it). */
	private static boolean showing(String message) {
		// String.valueOf turns a null message into "null", so the comparison never throws on a
		// dialog without one.
		return dialog() != null && dialog().isShowing() && message.equals(String.valueOf(shadowOf(dialog()).getMessage()));
	}

	private static boolean retrying() {
		// The dialog that the last test answers with the positive button to reload and the
		// negative button to close.
		return showing("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0637\u0644\u0628\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u0645\u06cc\u200c\u06a9\u0646\u06cc\u062f\u061f");
	}

	private static void press(int button) {
		tap(dialog().getButton(button));
	}

	private static int count(String sql) {
		Cursor c = main._sql.ExecQuery(sql);
		int n = c.getCount();
		// Closed at once, since the tests run many counts against main._sql.
		c.close();
		return n;
	}

	private static ArrayList<String> cats(show_content_ac a) {
		ArrayList<String> out = new ArrayList<>();
		ViewGroup g = a._scrollview_cats.getPanel().getObject();
		for (int i = 0; i < g.getChildCount(); i++)
			out.add(((TextView) g.getChildAt(i)).getText().toString());
		return out;
	}

	private static TextView cat(show_content_ac a, String title) {
		return (TextView) AppDriver.byText(a._scrollview_cats.getPanel().getObject(), title);
	}

	private static ArrayList<View> all(View root) {
		// Depth first with the root first, so the watermark count can search the whole window.
		ArrayList<View> out = new ArrayList<>();
		out.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(all(((ViewGroup) root).getChildAt(i)));
		return out;
	}

	/** Every span of the text as "kind=covered text". */
	private static TreeSet<String> spans(Spanned s) {
		TreeSet<String> out = new TreeSet<>();
		for (Object o : s.getSpans(0, s.length(), Object.class)) {
			// Style spans read as "style" plus their style number, colour spans as "fg" or "bg"
			// plus the ARGB in hex (0xFFFF0000 gives "fgffff0000"), and any other span by its
			// class name, such as StrikethroughSpan; the TreeSet makes the comparison ignore order
			// and repeats.
			String kind = o instanceof StyleSpan ? "style" + ((StyleSpan) o).getStyle()
					: o instanceof ForegroundColorSpan ? "fg" + Integer.toHexString(((ForegroundColorSpan) o).getForegroundColor())
					: o instanceof BackgroundColorSpan ? "bg" + Integer.toHexString(((BackgroundColorSpan) o).getBackgroundColor())
					: o instanceof UnderlineSpan ? "u" : o.getClass().getSimpleName();
			out.add(kind + "=" + s.subSequence(s.getSpanStart(o), s.getSpanEnd(o)));
		}
		return out;
	}

	@Test
	public void readShowsTheStyledPostItsImageAndTheWatermark() throws Exception {
		// Logged in as "ali" so the watermark should show that name.
		show_content_ac a = open103("ali");
		assertEquals(POST103, a._titlelabel.getText());
		assertEquals("12", a._likecount.getText());
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
		ViewGroup c = content(a);
		// Three children are expected in order: the styled text, the image and the closing text.
		assertEquals(3, c.getChildCount());
		Spanned s = (Spanned) ((TextView) c.getChildAt(0)).getText();
		// No "{" or "<" may remain, so the markup has to become spans rather than show as text.
		assertFalse(s.toString().contains("{") || s.toString().contains("<"));
		assertEquals(new TreeSet<>(Arrays.asList("style1=\u0645\u062a\u0646 \u067e\u0631\u0631\u0646\u06af", "style2=\u0645\u062a\u0646 \u06a9\u062c",
				"StrikethroughSpan=\u0645\u062a\u0646 \u062e\u0637\u200c\u062e\u0648\u0631\u062f\u0647", "u=\u0645\u062a\u0646 \u0632\u06cc\u0631\u062e\u0637\u200c\u062f\u0627\u0631",
				"fgffff0000=\u0642\u0631\u0645\u0632", "fgff0000ff=\u0622\u0628\u06cc", "fgff00ff00=\u0633\u0628\u0632", "fgffffff00=\u0632\u0631\u062f",
				"bgffff0000=\u0632\u0645\u06cc\u0646\u0647 \u0642\u0631\u0645\u0632", "bgff0000ff=\u0632\u0645\u06cc\u0646\u0647 \u0622\u0628\u06cc",
				"bgff00ff00=\u0632\u0645\u06cc\u0646\u0647 \u0633\u0628\u0632", "bgffffff00=\u0632\u0645\u06cc\u0646\u0647 \u0632\u0631\u062f")), spans(s));
		assertEquals("\u067e\u0627\u06cc\u0627\u0646 \u062f\u0631\u0633 \u0627\u0648\u0644.", ((TextView) c.getChildAt(2)).getText().toString());
		final ImageView iv = (ImageView) c.getChildAt(1);
		AppDriver.waitUntil(() -> iv.getDrawable() != null);
		assertEquals(90, ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());
		// Counts views tagged "water" that show the user name turned 90 degrees; six are expected
		// across the window.
		int water = 0;
		for (View v : all(a.getWindow().getDecorView()))
			if ("water".equals(v.getTag()) && ((TextView) v).getText().toString().equals("ali") && v.getRotation() == 90)
				water++;
		assertEquals(6, water);
	}

	@Test
	@Config(qualifiers = "land")
	public void readInLandscapeKeepsTheTitleInsideItsPanel() throws Exception {
		show_content_ac a = open103("ali");
		assertEquals(POST103, a._titlelabel.getText());
		View panel = (View) a._titlelabel.getObject().getParent();
		// The title's bottom edge must stay within the height its parent panel was given, and the
		// like button must have been laid out.
		assertTrue(a._likebtn.getWidth() > 0 && a._titlelabel.getTop() + a._titlelabel.getHeight() <= panel.getLayoutParams().height);
	}

	@Test
	public void likeFlipsAtOnceBackOnAFailureAndIsPosted() throws Exception {
		final show_content_ac a = open103("ali");
		// Waits for the unliked glyph before acting, so the flip below starts from a known state.
		AppDriver.waitUntil(() -> a._likebtn.getText().equals("\ue87e"));
		// With the backend stopped, the click shows 13 at once, then the failed request rolls the
		// count back to 12 and the tag to 0.
		server.stop();
		a._likebtn.getObject().performClick();
		assertEquals("13", a._likecount.getText());
		assertEquals("\ue87d", a._likebtn.getText());
		AppDriver.waitUntil(() -> a._likecount.getText().equals("12"));
		assertEquals("\ue87e", a._likebtn.getText());
		assertEquals(0, a._likebtn.getTag());
		// Restarted on the same port the screen still uses; this time the count stays at 13, the
		// tag becomes 1 and the request is checked on the server.
		server = BackendServer.start(server.port());
		a._likebtn.getObject().performClick();
		assertEquals("13", a._likecount.getText());
		assertEquals(1, a._likebtn.getTag());
		AppDriver.waitUntil(() -> server.requests().stream().anyMatch(r -> r.get("path").equals("actions.php") && "1".equals(r.get("ac"))
				&& "ali".equals(r.get("username")) && "103".equals(r.get("postid"))));
	}

	@Test
	public void attachmentsListTheVideosAndOpenTheTappedOne() throws Exception {
		// Opened with no login, which still shows the attachment button.
		show_content_ac a = open103(null);
		assertTrue(a._ataches_btn.getVisible());
		tap(a._ataches_btn.getObject());
		assertTrue(a._panel_list.getVisible());
		ListView lv = a._listview_attcahes.getObject();
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("\u0648\u06cc\u062f\u0626\u0648 2", ((TextView) lv.getAdapter().getView(1, null, lv)).getText().toString());
		// Position 1 is the second video, and the started playvideo must get a link ending in
		// "103-2.mp4".
		lv.performItemClick(null, 1, 1);
		assertTrue(AppDriver.follow() instanceof playvideo);
		assertEquals(server.url() + "video/103-2.mp4", playvideo._link);
		tap(a._show_res.getObject());
		assertEquals("\u06a9\u062a\u0627\u0628 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0646\u0648\u06cc\u0633\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\u060c \u0641\u0635\u0644 \u06f1",
				shadowOf(dialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		// An unterminated list in the button's tag must make the tap show the error toast instead
		// of the list.
		a._ataches_btn.setTag("[\"x\"");
		tap(a._ataches_btn.getObject());
		assertEquals("\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u060c \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u06af\u0632\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsResizeAndDarkenTheText() throws Exception {
		show_content_ac a = open103(null);
		View bar = (View) a._savebtn.getObject().getParent();
		click(bar, SETTINGS);
		assertTrue(a._panel_settings.getVisible());
		// The size label starts at 16 before any change.
		assertEquals("16", a._sizenumber.getText());
		a._seekbarsize.getObject().setProgress(24);
		a._darkswitch.getObject().performClick();
		assertEquals("\u0631\u0648\u0634\u0646", a._darkswitch.getText());
		click(a._panel_settings.getObject(), "\u062b\u0628\u062a");
		assertFalse(a._panel_settings.getVisible());
		assertEquals(24, main._shpref.GetInt("textsize", 0));
		assertTrue(main._shpref.GetBoolean("darkmode", false));
		TextView t = (TextView) content(a).getChildAt(0);
		// getTextSize is in pixels, so 24 sp is expected as 24 times scaledDensity.
		assertEquals(24 * a.getResources().getDisplayMetrics().scaledDensity, t.getTextSize(), 0.01);
		// Dark mode must give white text on a black activity background.
		assertEquals(0xFFFFFFFF, t.getCurrentTextColor());
		assertEquals(0xFF000000, ((ColorDrawable) a._activity.getObject().getBackground()).getColor());
	}

	@Test
	public void sizeHasAFloorOfTenAndUnchangedSettingsJustClose() throws Exception {
		show_content_ac a = open103(null);
		View bar = (View) a._savebtn.getObject().getParent();
		View first = content(a).getChildAt(0);
		click(bar, SETTINGS);
		// Moving to 30 and back to 16 leaves the settings as they were, so saving must only close
		// the panel, keep the same first view and store no textsize.
		a._seekbarsize.getObject().setProgress(30);
		a._seekbarsize.getObject().setProgress(16);
		click(a._panel_settings.getObject(), "\u062b\u0628\u062a");
		assertFalse(a._panel_settings.getVisible());
		assertSame(first, content(a).getChildAt(0));
		assertEquals(-1, main._shpref.GetInt("textsize", -1));
		click(bar, SETTINGS);
		// Progress 4 is below the floor, so the label shows 10 and 10 is what gets stored and
		// applied.
		a._seekbarsize.getObject().setProgress(4);
		assertEquals("10", a._sizenumber.getText());
		click(a._panel_settings.getObject(), "\u062b\u0628\u062a");
		assertEquals(10, main._shpref.GetInt("textsize", 0));
		assertEquals(10 * a.getResources().getDisplayMetrics().scaledDensity, ((TextView) content(a).getChildAt(0)).getTextSize(), 0.01);
	}

	@Test
	public void savedPostsGoIntoANewCategoryThatCanBeRenamedAndDeleted() throws Exception {
		show_content_ac a = open103(null);
		tap(a._savebtn.getObject());
		assertTrue(a._panel_cats.getVisible());
		// At first only the built-in category and the ADD entry are listed.
		assertEquals(Arrays.asList(BUILT_IN, ADD), cats(a));
		tap(cat(a, ADD));
		assertTrue(a._panel_newcat.getVisible());
		a._edittextnewcat.setText("\u062f\u0631\u0648\u0633");
		tap(a._submit_newcat.getObject());
		assertFalse(a._panel_newcat.getVisible());
		// A new category is listed between the built-in one and ADD.
		assertEquals(Arrays.asList(BUILT_IN, "\u062f\u0631\u0648\u0633", ADD), cats(a));
		// Tapping a category saves the post into it, closes the panel and shows the unsave button.
		tap(cat(a, "\u062f\u0631\u0648\u0633"));
		assertFalse(a._panel_cats.getVisible());
		assertTrue(a._unsavebtn.getVisible());
		assertEquals(1, count("select * from posts p join cats c on p.catid = c.id where p.id = 103"));
		// The long-press dialog's item 0 renames, opening the edit text filled with the current
		// name; item 1 deletes.
		cat(a, "\u062f\u0631\u0648\u0633").performLongClick();
		AppDriver.idle(100);
		shadowOf(dialog()).clickOnItem(0);
		AppDriver.idle(300);
		assertEquals("\u062f\u0631\u0648\u0633", a._edittextnewcat.getText());
		a._edittextnewcat.setText("\u06a9\u062a\u0627\u0628");
		tap(a._submit_newcat.getObject());
		assertEquals(Arrays.asList(BUILT_IN, "\u06a9\u062a\u0627\u0628", ADD), cats(a));
		cat(a, "\u06a9\u062a\u0627\u0628").performLongClick();
		AppDriver.idle(100);
		shadowOf(dialog()).clickOnItem(1);
		// The positive click is queued on the main looper instead of run now, so it happens after
		// the work queued by the item click and dialog() is read at that point.
		new Handler(Looper.getMainLooper()).post(() -> dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		AppDriver.idle(300);
		assertEquals(Arrays.asList(BUILT_IN, ADD), cats(a));
		// Deleting the category removes both its row and the post saved in it.
		assertEquals(0, count("select * from cats"));
		assertEquals(0, count("select * from posts"));
	}

	@Test
	public void categoryNamesMustBeShortNewAndTheBuiltInOneIsFixed() throws Exception {
		show_content_ac a = open103(null);
		tap(a._savebtn.getObject());
		tap(cat(a, ADD));
		// A blank name and a 15-character name must both be rejected with an animation on the edit
		// text while the panel stays open.
		for (String name : new String[] {"  ", "\u0627\u0628\u062c\u062f\u0647\u0648\u0632\u062d\u0637\u06cc\u06a9\u0644\u0645\u0646\u0633"}) {
			// clearAnimation sets the view's animation to null, so a non-null animation afterwards
			// proves this attempt started a new one.
			a._edittextnewcat.getObject().clearAnimation();
			a._edittextnewcat.setText(name);
			a._submit_newcat.getObject().performClick();
			assertNotNull(a._edittextnewcat.getObject().getAnimation());
			assertTrue(a._panel_newcat.getVisible());
		}
		a._edittextnewcat.setText("\u062f\u0631\u0648\u0633");
		tap(a._submit_newcat.getObject());
		tap(cat(a, ADD));
		// The existing name padded with spaces counts as a duplicate, so a toast appears and only
		// one category row exists.
		a._edittextnewcat.setText(" \u062f\u0631\u0648\u0633 ");
		tap(a._submit_newcat.getObject());
		assertEquals("\u0642\u0628\u0644\u0627\u064b \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0627\u06cc\u062c\u0627\u062f \u0634\u062f\u0647 \u0627\u0633\u062a", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count("select * from cats"));
		a._edittextnewcat.getObject().clearAnimation();
		click(a._panel_newcat.getObject(), "\u0628\u0633\u062a\u0646");
		// A long press on the built-in category shows a toast and never opens the edit panel.
		cat(a, BUILT_IN).performLongClick();
		AppDriver.idle(300);
		assertEquals("\u0627\u06cc\u0646 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0642\u0627\u0628\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a!", ShadowToast.getTextOfLatestToast());
		assertFalse(a._panel_newcat.getVisible());
		tap(cat(a, BUILT_IN));
		// Saving into the built-in category stores the post with catid 0.
		assertEquals(1, count("select * from posts where id = 103 and catid = 0"));
		// Unsaving deletes the row and brings the save button back.
		a._unsavebtn.getObject().performClick();
		assertEquals(0, count("select * from posts"));
		assertTrue(a._savebtn.getVisible());
	}

	@Test
	public void backClosesTheTopmostPanelThenTheScreen() throws Exception {
		show_content_ac a = open103(null);
		View bar = (View) a._savebtn.getObject().getParent();
		// Opens four panels on top of one another: list, settings, categories, new category.
		tap(a._ataches_btn.getObject());
		click(bar, SETTINGS);
		tap(a._savebtn.getObject());
		tap(cat(a, ADD));
		View[] panels = {a._panel_newcat.getObject(), a._panel_cats.getObject(), a._panel_settings.getObject(), a._panel_list.getObject()};
		for (int i = 0; i < panels.length; i++) {
			AppDriver.back(a);
			// After back number i the panels from index i+1 on are still visible, so each back
			// hides only the topmost one and the screen stays open until all are gone.
			for (int j = 0; j < panels.length; j++)
				assertEquals(j > i, panels[j].getVisibility() == View.VISIBLE);
			assertFalse(a.isFinishing());
		}
		AppDriver.back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void noAccessClosesAndAnUnreadablePostAsksToRetryOrClose() throws Exception {
		// The purchase of post 102 is granted to ali only.
		server.grantPurchase("ali", "posts", "102");
		search("\u0646\u0642\u0634\u0647", "ali");
		// Switching to reza before the screen starts makes it load as a user without access, and
		// the dialog's positive button closes it.
		show_content_ac a = tapRow(() -> AppDriver.login("reza"));
		AppDriver.waitUntil(() -> showing("\u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0645\u0637\u0644\u0628 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f!"));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		AppDriver.login("ali");
		// garble runs before the screen starts, so the load gets "<html>", the id label stays "#"
		// and the retry dialog shows.
		final show_content_ac b = tapRow(this::garble);
		AppDriver.waitUntil(() -> retrying());
		assertEquals("#", b._labelid.getText());
		garbage.stop(0);
		garbage = null;
		// The new backend instance has none of the old grants, so the purchase is granted again
		// before the retry loads "#102".
		server = BackendServer.start(server.port());
		server.grantPurchase("ali", "posts", "102");
		press(DialogInterface.BUTTON_POSITIVE);
		AppDriver.waitUntil(() -> b._labelid.getText().equals("#102"));
		// Stopping the backend before the screen starts makes the load fail, and the negative
		// button must close the screen.
		show_content_ac c = tapRow(server::stop);
		AppDriver.waitUntil(() -> retrying());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(c.isFinishing());
	}
}
