// Stand-in for the B4A runtime's view wrapper: bounds in BALayout.LayoutParams, click events raised by name.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the view of this wrapper's type; wrappers that can be created override it. */
	protected T createView(Context context) {
		throw new RuntimeException(getClass().getSimpleName() + " can't be created.");
	}

	public void Initialize(BA ba, String eventName) {
		if (getObjectOrNull() == null)
			setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Hooks the view's events to the subs <eventName>_click and _longclick. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		final T v = getObject();
		if (eventName.length() == 0)
			return;
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
	}

	/** The view's bounds: BALayout params are made for a view that has none yet. */
	protected ViewGroup.LayoutParams params() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new BALayout.LayoutParams();
			v.setLayoutParams(p);
		}
		return p;
	}

	protected BALayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		BALayout.LayoutParams n = new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(), p.width, p.height);
		getObject().setLayoutParams(n);
		return n;
	}

	private void changed() {
		getObject().requestLayout();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = params();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}
	public int getTop() {
		ViewGroup.LayoutParams p = params();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}
	public int getWidth() {
		int w = params().width;
		return w < 0 ? getObject().getWidth() : w;
	}
	public int getHeight() {
		int h = params().height;
		return h < 0 ? getObject().getHeight() : h;
	}
	public void setLeft(int left) { lp().left = left; changed(); }
	public void setTop(int top) { lp().top = top; changed(); }
	public void setWidth(int width) { params().width = width; changed(); }
	public void setHeight(int height) { params().height = height; changed(); }


	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** Shows or hides the view with a fade of the given duration. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		final View v = getObject();
		v.animate().cancel();
		if (visible) {
			if (v.getVisibility() != View.VISIBLE)
				v.setAlpha(0);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1).setDuration(duration).start();
		} else {
			// Hiding is immediate here, with no fade; B4A's SetVisibleAnimated fades the view out
			// over the duration as well.
			v.setVisibility(View.GONE);
			v.setAlpha(1);
		}
	}

	public void setColor(int color) {
		// The background is always replaced by a plain ColorDrawable here, so any corner radius is
		// lost; B4A keeps round corners when the current background is a ColorDrawable or
		// GradientDrawable.
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}


	public Object getTag() {
		Object t = getObject().getTag();
		return t == null ? "" : t;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}



	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public boolean RequestFocus() {
		View v = getObject();
		v.setFocusableInTouchMode(true);
		return v.requestFocus();
	}



}
