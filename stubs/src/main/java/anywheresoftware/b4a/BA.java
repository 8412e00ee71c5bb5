// Stand-in for the B4A runtime's BA class: raises the generated code's event subs by name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public final SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> htSubs;
	private final HashMap<String, ArrayList<ResumableSub>> waiting;
	private Object sender;
	private Exception lastException;
	private boolean activityPaused;
	private final ArrayList<Runnable> held = new ArrayList<Runnable>();
	private final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
	private int lastRequest;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version { float value(); }

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	/** Takes the result of an activity started by startActivityForResult. */
	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	/** A sub that waits (Sleep, Wait For) and goes on where it stopped when resumed. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		applicationContext = (Application) context.getApplicationContext();
		packageName = applicationContext.getPackageName();
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
			waiting = new HashMap<String, ArrayList<ResumableSub>>();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
			waiting = processBA.waiting;
		}
	}

	private BA root() {
		return processBA == null ? this : processBA;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	/** Resuming posts, in order, what was held while the activity was paused. */
	public void setActivityPaused(boolean value) {
		BA r = root();
		r.activityPaused = value;
		if (!value) {
			for (Runnable h : r.held)
				handler.post(h);
			r.held.clear();
		}
	}

	/** While the activity is paused, keeps the work until it resumes and returns true; else false. */
	public boolean holdWhilePaused(Runnable work) {
		BA r = root();
		if (r.activityPaused)
			r.held.add(work);
		return r.activityPaused;
	}


	/** Starts the intent from the shown activity; its result reaches the callback through onActivityResult. */
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		BA r = root();
		r.results.put(++r.lastRequest, callback);
		activityBA().activity.startActivityForResult(intent, r.lastRequest);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = root().results.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	/**
	 * Always false in this stub, while the B4A runtime gives true when the app runs in the rapid
	 * debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Registers a resumable sub that the next raise of the event resumes instead of calling the sub. */
	public void waitFor(String event, ResumableSub rs) {
		String key = event.toLowerCase(cul);
		ArrayList<ResumableSub> l = waiting.get(key);
		if (l == null)
			waiting.put(key, l = new ArrayList<ResumableSub>());
		l.add(rs);
	}

	/** The BA of the activity shown now: this one, or for a process BA its activity's (null: none). */
	public BA activityBA() {
		if (activity != null)
			return this;
		return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
	}

	public Object getSender() {
		return root().sender;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * This stub ignores throwErrorIfMissingSub, so a missing sub always gives null, while the B4A
	 * runtime throws when the flag is set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		String key = event.toLowerCase(cul);
		BA r = root();
		if (r.activityPaused && !allowDuringPause)
			return null;
		Object oldSender = r.sender;
		r.sender = sender;
		try {
			ArrayList<ResumableSub> l = waiting.get(key);
			if (l != null && !l.isEmpty()) {
				ResumableSub rs = l.remove(0);
				rs.resume(r, params == null ? new Object[0] : params);
				return null;
			}
			Method m = htSubs.get(key);
			if (m == null)
				return null;
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			r.sender = oldSender;
		}
	}


	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	/** Raised on the main thread; while the activity is paused, once it resumes. */
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				if (!holdWhilePaused(this))
					raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public void setLastException(Exception e) {
		root().lastException = e;
	}

	public Exception getLastException() {
		return root().lastException;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public void LogError(String msg) {
		Log.e("B4A", msg);
	}

	public void Log(String msg) {
		Log.i("B4A", msg);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	/** Whole numbers lose their ".0", as B4A prints them. */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	/** The index of the first case equal to the value, or -1: the generated Select Case. */
	public static int switchObjectToInt(Object test, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (test instanceof Number && c instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) c).doubleValue())
					return i;
			} else if (String.valueOf(test).equals(String.valueOf(c)))
				return i;
		}
		return -1;
	}
}
