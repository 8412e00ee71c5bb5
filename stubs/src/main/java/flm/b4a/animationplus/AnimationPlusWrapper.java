// Stand-in for the animation library: alpha and translate animations over android.view.animation.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	private Animation anim;

	/**
	 * The eventName is ignored and no events are raised, unlike AnimationPlus, which raises its
	 * animation start and end events.
	 */
	public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
		anim = new AlphaAnimation(fromAlpha, toAlpha);
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		anim = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
	}

	public void setDuration(long ms) {
		anim.setDuration(ms);
	}

	public void setRepeatCount(int count) {
		anim.setRepeatCount(count);
	}

	/** 1 restarts, 2 reverses (Animation.RESTART, Animation.REVERSE). */
	public void setRepeatMode(int mode) {
		anim.setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(anim);
	}
}
