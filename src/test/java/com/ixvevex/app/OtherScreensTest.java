package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	private static void views(View v, ArrayList<View> all) {
		if (v.getLayoutParams() instanceof BALayout.LayoutParams)
			all.add(v);
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), all);
	}

	private static ArrayList<View> open(Class<? extends Activity> cls) {
		Activity a = AppDriver.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
		ArrayList<View> all = new ArrayList<View>();
		views(a.findViewById(android.R.id.content), all);
		return all;
	}

	@Test
	public void eachScreenOpensWithItsLayoutPlaced() throws Exception {
		AppDriver.newProcess();
		main.initializeProcessGlobals();
		Class<?>[] screens = {login_ac.class, profile_ac.class, notifsac.class, saves_ac.class, saves_cats_ac.class, aboutac.class, card_to_card.class};
		int[] counts = {21, 11, 5, 9, 5, 8, 9};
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
		View water = all.get(1);
		assertTrue(water.getLayoutParams().width > 0);
		assertEquals(-water.getLayoutParams().width, ((BALayout.LayoutParams) water.getLayoutParams()).left);
		assertEquals(video.getLayoutParams().width, ((View) video.getParent()).getLayoutParams().width);
	}
}
