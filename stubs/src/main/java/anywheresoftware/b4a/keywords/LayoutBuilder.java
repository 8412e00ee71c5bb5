// Stand-in for the B4A runtime's layout loader: reads assets/<layout>.json, creates its views and runs the designer scripts.
package anywheresoftware.b4a.keywords;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.VideoViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = metrics();
		return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	public static boolean isPortrait() {
		DisplayMetrics dm = metrics();
		return dm.heightPixels > dm.widthPixels;
	}

	/** Scales every view's bounds by the auto-scale rate: a larger screen than a 4-inch one grows them. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (getScreenSize() / 4 - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * factor));
			w.setTop((int) (w.getTop() * factor));
			w.setWidth((int) (w.getWidth() * factor));
			w.setHeight((int) (w.getHeight() * factor));
		}
	}

	private static ViewWrapper<?> newWrapper(String type) {
		switch (type) {
			case "Panel": return new PanelWrapper();
			case "Label": return new LabelWrapper();
			case "Button": return new ButtonWrapper();
			case "EditText": return new EditTextWrapper();
			case "ImageView": return new ImageViewWrapper();
			case "ScrollView": return new ScrollViewWrapper();
			case "ListView": return new ListViewWrapper();
			case "SeekBar": return new SeekBarWrapper();
			case "ProgressBar": return new ProgressBarWrapper();
			case "VideoView": return new VideoViewWrapper();
			case "CheckBox": return new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
		}
		throw new RuntimeException("Unknown view type: " + type);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadLayout(String name, BA ba, PanelWrapper root) throws Exception {
		// This stub reads a JSON asset, while the B4A runtime loads the designer's .bal layout
		// file.
		InputStream in = ba.context.getAssets().open(name + ".json");
		JSONObject layout = new JSONObject(new String(readAll(in), "UTF-8"));
		Object target = ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		JSONArray list = layout.getJSONArray("views");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			String vname = o.getString("name");
			Field field = null;
			try {
				field = target == null ? null : target.getClass().getField("_" + vname);
			} catch (NoSuchFieldException e) {
			}
			ViewWrapper w = newWrapper(o.getString("type"));
			w.Initialize(ba, o.optString("event", vname));
			View v = (View) w.getObject();
			if (o.has("tag"))
				v.setTag(o.getString("tag"));
			if (o.has("color"))
				v.setBackground(new ColorDrawable(parseColor(o.getString("color"))));
			if (v instanceof TextView) {
				if (o.has("text"))
					((TextView) v).setText(o.getString("text"));
				if (o.has("textColor"))
					((TextView) v).setTextColor(parseColor(o.getString("textColor")));
				if (o.has("typeface"))
					((TextView) v).setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(o.getString("typeface")));
			}
			if (!o.optBoolean("visible", true))
				v.setVisibility(View.GONE);
			ViewGroup parent = root.getObject();
			if (o.has("parent")) {
				ViewWrapper p = views.get(o.getString("parent")).vw;
				parent = p instanceof ScrollViewWrapper ? ((ScrollViewWrapper) p).getPanel().getObject() : (ViewGroup) p.getObject();
			}
			parent.addView(v, new BALayout.LayoutParams());
			views.put(vname, new ViewWrapperAndAnchor(w));
			if (field != null) {
				if (field.getType().isInstance(w))
					field.set(target, w);
				else if (anywheresoftware.b4a.AbsObjectWrapper.class.isAssignableFrom(field.getType()))
					field.set(target, anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
							(anywheresoftware.b4a.AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance(), v));
			}
		}
		int w = root.getWidth(), h = root.getHeight();
		float scale = BALayout.getDeviceScale();
		Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		runScript(script, "LS_general", ba, root, views, w, h, scale);
		JSONArray variants = layout.optJSONArray("variants");
		boolean landscape = !isPortrait();
		// Only orientation chooses the variant here, and the first one that matches runs, while
		// B4A picks the variant closest to the screen's size and scale.
		for (int i = 0; variants != null && i < variants.length(); i++) {
			String variant = variants.getString(i);
			String[] size = variant.split("_")[0].split("x");
			if ((Integer.parseInt(size[0]) > Integer.parseInt(size[1])) == landscape) {
				runScript(script, "LS_" + variant, ba, root, views, w, h, scale);
				break;
			}
		}
	}

	private static void runScript(Class<?> script, String method, BA ba, PanelWrapper root, Map views, int w, int h, float scale) throws Exception {
		Method m = script.getMethod(method, BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
		LayoutValues lv = new LayoutValues();
		lv.Width = w;
		lv.Height = h;
		lv.Scale = scale;
		try {
			m.invoke(null, ba, root.getObject(), lv, new HashMap<Object, Object>(), views, w, h, scale);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
		}
	}

	private static int parseColor(String s) {
		return (int) Long.parseLong(s.substring(1), 16);
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
