// Stand-in for the B4A runtime's keywords (Common): dialogs, files, sleeps, sizes and constants.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final KeyCodes KeyCodes = null;
	public static final Regex Regex = null;
	public static final FileHolder File = new FileHolder();
	public static final ApplicationHolder Application = new ApplicationHolder();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000,
				Green = 0xFF00FF00, Blue = 0xFF0000FF, Yellow = 0xFFFFFF00;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return (alpha << 24) | (red << 16) | (green << 8) | blue;
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER, RIGHT = android.view.Gravity.RIGHT,
				CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, TOP = android.view.Gravity.TOP,
				FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class ApplicationHolder {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		public int getVersionCode() throws PackageManager.NameNotFoundException {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}
	}

	/** Files in a folder; the assets folder is named by getDirAssets, a content's URI is a file of "ContentDir". */
	public static class FileHolder {
		private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public String getDirAssets() {
			return ASSETS;
		}

		public boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}

		public String Combine(String dir, String fileName) {
			return new java.io.File(dir, fileName).toString();
		}

		InputStream open(String dir, String fileName) throws java.io.IOException {
			if (dir.equals(CONTENT))
				return BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(fileName));
			return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
		}

		public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws java.io.IOException {
			InputStream in = open(dirSource, fileSource);
			FileOutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			out.close();
		}

		public void WriteMap(String dir, String fileName, Map map) throws java.io.IOException {
			Properties p = new Properties();
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), "UTF-8");
			p.store(w, null);
			w.close();
		}

		public Map ReadMap(String dir, String fileName) throws java.io.IOException {
			Properties p = new Properties();
			InputStreamReader r = new InputStreamReader(open(dir, fileName), "UTF-8");
			p.load(r);
			r.close();
			Map m = new Map();
			m.Initialize();
			for (String k : p.stringPropertyNames())
				m.Put(k, p.getProperty(k));
			return m;
		}

		public void WriteList(String dir, String fileName, List list) throws java.io.IOException {
			Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), "UTF-8");
			for (Object o : list.getObject())
				w.write(String.valueOf(o) + "\n");
			w.close();
		}

		public List ReadList(String dir, String fileName) throws java.io.IOException {
			BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), "UTF-8"));
			List l = new List();
			l.Initialize();
			String line;
			while ((line = r.readLine()) != null)
				l.Add(line);
			r.close();
			return l;
		}
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Object IIf(boolean condition, Object ifTrue, Object ifFalse) {
		return condition ? ifTrue : ifFalse;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	private static android.view.View root(BA ba) {
		BA a = ba.activityBA();
		return a == null ? null : a.vg;
	}

	/** A share of the activity's width, or of the screen's when no activity is shown. */
	public static int PerXToCurrent(float percentage, BA ba) {
		android.view.View v = root(ba);
		int w = v != null && v.getWidth() > 0 ? v.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (percentage / 100 * w);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		android.view.View v = root(ba);
		int h = v != null && v.getHeight() > 0 ? v.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return (int) (percentage / 100 * h);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.open(dir, fileName);
		Bitmap b = BitmapFactory.decodeStream(in);
		in.close();
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
	}

	private static Context context(BA ba) {
		BA a = ba.activityBA();
		return a != null ? a.activity : ba.context;
	}

	public static void StartActivity(BA ba, Object activity) {
		Context c = context(ba);
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(context(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** Resumes the sub after the given milliseconds on the main looper; while the activity is paused, once it resumes. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (ba.holdWhilePaused(this))
					return;
				try {
					rs.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** The next raise of the event resumes the sub with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		// This stub ignores senderFilter, so a raise from any sender resumes the sub, while B4A
		// resumes it only for the filtered sender.
		ba.waitFor(event, rs);
	}

	private static AlertDialog.Builder builder(BA ba, CharSequence title, Bitmap icon, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(context(ba)).setTitle(title).setCancelable(cancelable);
		if (icon != null)
			b.setIcon(new BitmapDrawable(context(ba).getResources(), icon));
		return b;
	}

	private static AlertDialog msgbox(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, boolean cancelable, final int[] result, final Runnable done) {
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = builder(ba, title, icon, cancelable).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done.run();
			}
		});
		AlertDialog d = b.create();
		Msgbox.current = d;
		d.show();
		return d;
	}

	/**
	 * Returns nothing in this stub, while B4A returns the dialog object for use as the sender
	 * filter of a Wait For.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final int[] result = {DialogResponse.CANCEL};
		msgbox(ba, message, title, positive, cancel, negative, icon.getObjectOrNull(), cancelable, result, new Runnable() {
			public void run() {
				ba.raiseEvent(null, "msgbox_result", result[0]);
			}
		});
	}

	/** Shows the dialog and runs the main looper's messages until a button closes it. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		final int[] result = {DialogResponse.CANCEL};
		final boolean[] closed = {false};
		msgbox(ba, message, title, positive, cancel, negative, icon, false, result, new Runnable() {
			public void run() {
				closed[0] = true;
			}
		});
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		MessageQueue queue = Looper.myQueue();
		while (!closed[0]) {
			Message m = (Message) next.invoke(queue);
			if (m == null)
				break;
			m.getTarget().dispatchMessage(m);
		}
		return result[0];
	}

	/** Raises inputlist_result with the chosen index, or CANCEL. */
	public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		// Returns nothing in this stub, while B4A returns the dialog object for use as the sender
		// filter of a Wait For.
		final int[] result = {DialogResponse.CANCEL};
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		AlertDialog.Builder b = builder(ba, title, null, cancelable);
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
				d.dismiss();
			}
		};
		if (checkedItem >= 0)
			b.setSingleChoiceItems(texts, checkedItem, l);
		else
			b.setItems(texts, l);
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				ba.raiseEvent(null, "inputlist_result", result[0]);
			}
		});
		AlertDialog d = b.create();
		Msgbox.current = d;
		d.show();
	}
}
