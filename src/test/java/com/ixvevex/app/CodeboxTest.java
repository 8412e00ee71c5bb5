/*
 * Checks codebox's static helpers, each called with the BA of a dashboard started against a base
 * URL on port 1 of the loopback address rather than the test backend. The tests cover the saved
 * log-in, the two separate lists of seen notification ids, digit conversion and price grouping,
 * and the drawable, span, animation, window, keyboard and dark-mode helpers. Each helper is judged
 * by the Android object it changes.
 */
package com.ixvevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CodeboxTest {
	private dashboard d;
	private BA ba;

	@Before
	public void startApp() throws Exception {
		// d is the dashboard that startApp returns. Its activityBA is the first argument of every
		// codebox call below.
		d = AppDriver.startApp("http://127.0.0.1:1/");
		ba = d.activityBA;
	}

	@Test
	public void logInStateLivesInTheKndaFile() throws Exception {
		// Before any save the getters return empty strings and an uninitialized Map, not null.
		// _exitlogin clears the log-in flag and the username together.
		assertFalse(codebox._islogin(ba));
		assertEquals("", codebox._username(ba));
		assertEquals("", codebox._password(ba));
		assertFalse(codebox._getlogininfo(ba).IsInitialized());
		Map m = new Map();
		m.Initialize();
		m.Put("username", "09120000000");
		m.Put("password", "pass word");
		codebox._savelogin(ba, m);
		assertTrue(codebox._islogin(ba));
		assertEquals("09120000000", codebox._username(ba));
		assertEquals("pass word", codebox._password(ba));
		assertEquals("09120000000", codebox._getlogininfo(ba).Get("username"));
		codebox._exitlogin(ba);
		assertFalse(codebox._islogin(ba));
		assertEquals("", codebox._username(ba));
	}

	@Test
	public void seenNotificationIdsAreKeptApartFromTheHomeOnes() throws Exception {
		// Both getters return null, not an empty list, until something is saved. Saving either
		// list leaves the other one as it was, in both directions.
		assertNull(codebox._getnotifsids(ba));
		assertNull(codebox._getnotifsids_home(ba));
		codebox._savenoftisids(ba, AppDriver.list("1", "3"));
		assertEquals(Arrays.asList("1", "3"), codebox._getnotifsids(ba));
		assertNull(codebox._getnotifsids_home(ba));
		codebox._savenoftisids_home(ba, AppDriver.list("2"));
		assertEquals(Arrays.asList("2"), codebox._getnotifsids_home(ba));
		assertEquals(Arrays.asList("1", "3"), codebox._getnotifsids(ba));
	}

	@Test
	public void digitsConvertBothWaysAndPricesAreGrouped() throws Exception {
		// Only digits are converted: the space, the letter and the hyphen pass through unchanged.
		// A round trip over all ten digits gives back the input.
		assertEquals("\u06f1\u06f0\u06f5 a-\u06f9", codebox._convertenglishtofarsi(ba, "105 a-9"));
		assertEquals("105 a-9", codebox._convertfarsitoenglish(ba, "\u06f1\u06f0\u06f5 a-\u06f9"));
		assertEquals("1234567890", codebox._convertfarsitoenglish(ba, codebox._convertenglishtofarsi(ba, "1234567890")));
		// Digits are grouped by thousands, so 1500000 gives 1,500,000. For 12.5 the expected text
		// is 12,5.
		assertEquals("1,500,000", codebox._pricesthreedigits(ba, 1500000));
		assertEquals("12,5", codebox._pricesthreedigits(ba, 12.5));
	}

	@Test
	public void lookAndFeelHelpersChangeTheirViews() throws Exception {
		// _cd sets a fill color and a corner radius. _cd2 also adds a stroke, whose color and
		// width are read back through the Robolectric shadow.
		GradientDrawable cd = (GradientDrawable) codebox._cd(ba, 0xff112233, 9).getObject();
		assertEquals(0xff112233, cd.getColor().getDefaultColor());
		assertEquals(9f, cd.getCornerRadius(), 0);
		GradientDrawable cd2 = (GradientDrawable) codebox._cd2(ba, 0xff112233, 4, 3, 0xffff0000).getObject();
		assertEquals(4f, cd2.getCornerRadius(), 0);
		assertEquals(0xffff0000, shadowOf(cd2).getStrokeColor());
		assertEquals(3, shadowOf(cd2).getStrokeWidth());

		// Text between a pair of {b} tags becomes bold, and text between {r} tags takes the color
		// passed in, here 0xff00ff00. The tags themselves are removed, so the spans cover exactly
		// "bold" and "red".
		Spanned rich = (Spanned) codebox._richboldcolor(ba, "a {b}bold{b} {r}red{r}", 0xff00ff00).getObject();
		assertEquals("a bold red", rich.toString());
		StyleSpan bold = rich.getSpans(0, rich.length(), StyleSpan.class)[0];
		assertEquals(Typeface.BOLD, bold.getStyle());
		assertEquals("bold", rich.subSequence(rich.getSpanStart(bold), rich.getSpanEnd(bold)).toString());
		ForegroundColorSpan red = rich.getSpans(0, rich.length(), ForegroundColorSpan.class)[0];
		assertEquals(0xff00ff00, red.getForegroundColor());
		assertEquals("red", rich.subSequence(rich.getSpanStart(red), rich.getSpanEnd(red)).toString());

		// _setfont keeps the text and lays two metric-affecting spans over its 4 characters, one
		// of them an AbsoluteSizeSpan of the size passed in.
		Spanned font = (Spanned) codebox._setfont(ba, "\u0633\u0644\u0627\u0645", 13).getObject();
		assertEquals("\u0633\u0644\u0627\u0645", font.toString());
		assertEquals(13, font.getSpans(0, 4, AbsoluteSizeSpan.class)[0].getSize());
		assertEquals(2, font.getSpans(0, 4, MetricAffectingSpan.class).length);

		// The expected value is the theme's colorPrimary. The 1 is only the default for a missing
		// attribute, and recycle returns the TypedArray to the framework.
		TypedArray a = d.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
		assertEquals(a.getColor(0, 1), codebox._getprimarycolor(ba));
		a.recycle();
		// _getandroidid returns the secure ANDROID_ID with the literal 0320 appended.
		assertEquals(Settings.Secure.getString(d.getContentResolver(), Settings.Secure.ANDROID_ID) + "0320", codebox._getandroidid(ba));

		View v = new View(d);
		ConcreteViewWrapper cv = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
		// _shakeview replaces the fade with a 50 ms translation repeated 5 times in REVERSE mode.
		// That makes 6 passes back and forth, 300 ms in all.
		codebox._fadeanim(ba, cv, 400);
		assertTrue(v.getAnimation() instanceof AlphaAnimation);
		assertEquals(400, v.getAnimation().getDuration());
		codebox._shakeview(ba, cv);
		Animation shake = v.getAnimation();
		assertTrue(shake instanceof TranslateAnimation);
		assertEquals(5, shake.getRepeatCount());
		assertEquals(Animation.REVERSE, shake.getRepeatMode());
		assertEquals(50, shake.getDuration());

		// Each helper below changes one property of the wrapped view. _removeedittextline sets the
		// background tint to color 0 on the dashboard's own search field.
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		codebox._setcliptooutline(ba, p);
		assertTrue(p.getObject().getClipToOutline());
		ScrollViewWrapper sc = new ScrollViewWrapper();
		sc.Initialize(ba, "");
		codebox._removehalosc(ba, sc);
		assertEquals(View.OVER_SCROLL_NEVER, ((ScrollView) sc.getObject()).getOverScrollMode());
		EditTextWrapper et = d._edittext_search;
		codebox._removeedittextline(ba, et);
		assertEquals(0, ((EditText) et.getObject()).getBackgroundTintList().getDefaultColor());

		// _setanimation takes resource names and resolves them to R.anim ids for the pending
		// transition. It reports no result itself, so the ids are read from the activity's shadow.
		codebox._noshot(ba);
		assertTrue((d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
		codebox._setanimation(ba, "file9", "file10");
		assertEquals(R.anim.file9, shadowOf(d).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.file10, shadowOf(d).getPendingTransitionExitAnimationResourceId());

		// The keyboard's state is read from the shadow InputMethodManager, because Robolectric
		// shows no real keyboard.
		ShadowInputMethodManager imm = shadowOf((InputMethodManager) d.getSystemService(InputMethodManager.class));
		codebox._showkeyboard(ba, et);
		assertTrue(imm.isSoftInputVisible());
		codebox._hidekeyboard(ba);
		assertFalse(imm.isSoftInputVisible());

		// A freshly started app reports dark mode off, and a value that is set is read back by the
		// getter.
		assertFalse(codebox._getdarkmode(ba));
		codebox._setdarkmode(ba, true);
		assertTrue(codebox._getdarkmode(ba));
	}
}
