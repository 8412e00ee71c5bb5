/*
 * Runs the app's screens under Robolectric. It resets their static state between tests, keeps each
 * `ActivityController` to drive pause, stop and resume, and advances the main looper so posted
 * runnables such as `WaitForLayout` and `ResumeMessage` run. `start` and `follow` are the only
 * ways in: `leave` and `comeBack` find controllers only for activities started through them.
 * `follow` builds whatever screen the app last asked Android to start, using its intent. `byText`
 * and `find` walk the view tree depth first and return the first match.
 */
package com.ixvevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app from main as Android would and follows the activities it starts. */
public class AppDriver {
	/**
	 * Compared exactly against label text by `byText`.
	 */
	static final String BACK = "\u0628\u0627\u0632\u06af\u0634\u062a";
	/**
	 * Entries stay until `newProcess` clears them.
	 */
	private static final java.util.HashMap<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();
	static final Class<?>[] ACTIVITIES = {main.class, dashboard.class, subcats_ac.class, show_content_ac.class, aboutac.class,
			card_to_card.class, login_ac.class, notifsac.class, playvideo.class, profile_ac.class, saves_ac.class, saves_cats_ac.class};

	/** Robolectric keeps one class loader for many tests: each test starts a new process, and the old one's late answers stay held. */
	public static void newProcess() throws Exception {
		// Removes every window view still registered with the window manager from the previous
		// test.
		android.view.WindowManager wm = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
		for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews())
			wm.removeViewImmediate(v);
		for (Class<?> c : ACTIVITIES) {
			// The old BA is paused before it is dropped.
			anywheresoftware.b4a.BA old = (anywheresoftware.b4a.BA) c.getField("processBA").get(null);
			if (old != null)
				old.setActivityPaused(true);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
		}
		controllers.clear();
		set(main.class, "processGlobalsRun", false);
		// `initializeProcessGlobals` reads this context's package name to find `main`.
		anywheresoftware.b4a.BA.applicationContext = RuntimeEnvironment.getApplication();
	}

	/**
	 * A missing field is skipped, so classes in `ACTIVITIES` that lack one of the names still
	 * reset. `set(null, ...)` works only on static fields.
	 */
	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f;
		try {
			f = c.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			return;
		}
		f.setAccessible(true);
		f.set(null, value);
	}

	public static void idle(long ms) {
		// Advances the looper's clock, running every task due in that span, such as the 5 ms
		// retries of `WaitForLayout`.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Idles the main looper while answers come from other threads, until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// The 10 s deadline is wall-clock time; each round sleeps 20 ms of real time and then runs
		// 20 ms of looper time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
			idle(20);
		}
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
		// `setup` takes the activity through create, start and resume, and the 50 ms idle then
		// lets the posted layout and resume work run.
		T a = c.setup().get();
		controllers.put(a, c);
		idle(50);
		return a;
	}

	/** The user leaves the screen (Home, or another screen over it): it pauses and stops. */
	public static void leave(Activity a) {
		// Throws `NullPointerException` for an activity not started through `start` or `follow`.
		controllers.get(a).pause().stop();
	}

	/** The user comes back to a screen that was left. */
	public static void comeBack(Activity a) {
		controllers.get(a).restart().start().resume();
		idle(50);
	}

	/** The activity that the app asked for last, started; null when it asked for none. */
	public static Activity follow() {
		// Robolectric's `getNextStartedActivity` removes the intent it returns, so each request is
		// followed once.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// An intent without a component, or no intent at all, gives null.
		if (i == null || i.getComponent() == null)
			return null;
		try {
			@SuppressWarnings("unchecked")
			Class<Activity> cls = (Class<Activity>) Class.forName(i.getComponent().getClassName());
			return start(cls, i);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** main, then the dashboard that it opens. */
	public static dashboard startApp(String baseUrl) throws Exception {
		newProcess();
		main.initializeProcessGlobals();
		main._baseurl = baseUrl;
		start(main.class, null);
		// Assigned again after `main` starts, so the dashboard sees `baseUrl` even if `main`'s
		// startup changed it.
		main._baseurl = baseUrl;
		// 2000 ms of looper time for `main` to ask for the dashboard.
		idle(2000);
		return (dashboard) follow();
	}

	/** Saves the log-in as the log-in screen would leave it. */
	public static void login(String user) {
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		m.Put("username", user);
		// The password is always `"pw"`; `_savelogin` is called with a null BA.
		m.Put("password", "pw");
		try {
			codebox._savelogin(null, m);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Opens the dashboard's drawer by its menu button and, unless tag is null, taps the item of that tag. */
	public static void menu(dashboard d, String tag) {
		// Throws `NullPointerException` if no label with that text is in the content panel; the
		// drawer is then asserted open on the right.
		byText(d._ah.getContentPanel().getObject(), "\u0645\u0646\u0648").performClick();
		idle(0);
		org.junit.Assert.assertTrue(d._ah.IsDrawerOpen2(de.amberhome.navdrawer.NavigationDrawer.GRAVITY_RIGHT));
		if (tag != null) {
			find(d._ah.getNavigationPanel().getObject(), tag).performClick();
			idle(300);
		}
	}

	/** Taps the screen's back label. */
	public static void backLabel(Activity a) {
		byText(a.getWindow().getDecorView(), BACK).performClick();
		idle(300);
	}

	public static void back(Activity a) {
		// Sends only the key-down event. On API 18 and above the press is posted as
		// `HandleKeyDelayed`, which the 300 ms idle then runs.
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		idle(300);
	}

	public static anywheresoftware.b4a.objects.collections.List list(Object... items) {
		return anywheresoftware.b4a.keywords.Common.ArrayToList(items);
	}

	public static View byText(View root, String text) {
		// Matches the whole text exactly, and any `TextView` subclass counts.
		if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = byText(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	public static View find(View root, Object tag) {
		// `tag` must be non-null, and the match is type-sensitive: an `Integer` tag never equals a
		// `String` one.
		if (tag.equals(root.getTag()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), tag);
				if (v != null)
					return v;
			}
		return null;
	}
}
