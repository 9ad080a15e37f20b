/*
 * Drives the app's screens under Robolectric, starting from a fresh home screen in each test. open
 * clicks a view and builds whatever activity the click started, after checking its class, so
 * screens are chained without a real activity stack. Other checks read what the screens hand to
 * Android: started intents, results, toasts, dialogs and WebView loads.
 */
package app.valritec.com.hengdajiayou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, the pages, About and the error screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * This is a field initializer, and JUnit makes a new instance for each test, so every test
	 * gets its own home activity, already created and resumed by setup.
	 */
	private final bActivity home = Robolectric.buildActivity(bActivity.class).setup().get();

	/** Clicks the view and builds the activity that the click started. */
	private static Activity open(Activity from, int id, Class<? extends Activity> expected) {
		from.findViewById(id).performClick();
		return next(from, expected);
	}

	private static Activity next(Activity from, Class<? extends Activity> expected) {
		// getNextStartedActivity removes the intent it returns, so each start is consumed once; a
		// click that started nothing returns null, and the next line then fails the test.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		// Building with the started intent gives the new screen the same getIntent it would have
		// in the app, which assertClosesWithOk compares against the result intent.
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	private static void assertClosesWithOk(Activity screen) {
		screen.findViewById(R.id.fanhui).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(screen.getIntent(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void homeShowsSevenButtonsAndTheTitleButton() {
		for (int id : new int[] {R.id.d1, R.id.d2, R.id.d3, R.id.d4, R.id.d5, R.id.d6, R.id.d7, R.id.about}) {
			View button = home.findViewById(id);
			// isShown also requires every ancestor to be visible, so a button inside a hidden
			// container fails the check.
			assertTrue(button instanceof Button && button.isShown());
		}
	}

	@Test
	public void eachButtonOpensItsPageAndFollowedLinksStayInIt() {
		// Each row holds the button id, the activity it must start, the first URL loaded, and
		// whether that page has a fanhui back button; here the about title button opens
		// d7Activity, while a later test has d7 open About.
		Object[][] pages = {
			{R.id.d1, d1Activity.class, "http://3g.163.com/csl/data/", true},
			{R.id.d2, d2Activity.class, "http://sports.sina.cn/?sa=t13d9375v19&vt=4", true},
			{R.id.d3, d3Activity.class, "http://m.weibo.cn/u/2890903061", false},
			{R.id.d4, d4Activity.class, "http://3g.163.com/csl/data/2012/match/stat/goals/2012.html", true},
			{R.id.d5, d5Activity.class, "http://3g.163.com/csl/data/2012/match/stat/tables/2012.html", true},
			{R.id.d6, d6Activity.class, "http://m.weibo.cn/u/1894798092", false},
			{R.id.about, d7Activity.class, "http://m.weibo.cn/", false},
		};
		for (Object[] page : pages) {
			Activity screen = open(home, (Integer) page[0], (Class<? extends Activity>) page[1]);
			WebView web = screen.findViewById(R.id.webview);
			assertEquals(page[2], shadowOf(web).getLastLoadedUrl());
			assertTrue(web.getSettings().getJavaScriptEnabled());
			assertEquals(page[3], screen.findViewById(R.id.fanhui) != null);
			// true means the client handled the link itself; the page must load it in the same
			// WebView, so it becomes the last loaded URL instead of starting a new activity.
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.weibo.cn/next"));
			assertEquals("http://m.weibo.cn/next", shadowOf(web).getLastLoadedUrl());
		}
	}

	@Test
	public void backButtonOnAPageReturnsOkAndCloses() {
		assertClosesWithOk(open(home, R.id.d1, d1Activity.class));
	}

	@Test
	public void loadErrorShowsHintsAndOpensTheErrorScreenWhoseButtonCloses() {
		Activity page = open(home, R.id.d1, d1Activity.class);
		WebView web = page.findViewById(R.id.webview);
		// The page must toast the description after 抱歉！, then the network hint, then finish and
		// start errorActivity.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "http://3g.163.com/");
		assertTrue(ShadowToast.showedToast("抱歉！net::ERR_NAME_NOT_RESOLVED"));
		assertTrue(ShadowToast.showedToast("请先检查网络是否连接！"));
		assertTrue(page.isFinishing());
		// The error screen's intent is read from the finished page, because the page started it
		// before closing.
		Activity error = next(page, errorActivity.class);
		error.findViewById(R.id.error).performClick();
		assertTrue(error.isFinishing());
	}

	@Test
	public void d7OpensAboutWhichOpensTheUpdateScreenAndClosesWithOk() {
		Activity about = open(home, R.id.d7, About.class);
		about.findViewById(R.id.gengxin).performClick();
		// The intent is only read, not built, because building upActivity would start its network
		// update check.
		assertEquals(upActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		assertClosesWithOk(about);
	}

	@Test
	public void backOnHomeAsksAndOnlyConfirmFinishes() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// onKeyDown must return true, so that home consumes the back key and asks first instead of
		// closing at once.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.quit_desc), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs what the click posted, such as the dialog's dismissal,
		// before its state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void touchShowsThePressedImageAndTheClickStillFires() {
		View d1 = home.findViewById(R.id.d1);
		// Down and then up at the same point count as a tap; the click is posted to the looper, so
		// it fires only after the idle below.
		d1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// getCreatedFromResId tells which drawable resource the current background was made from.
		assertEquals(R.drawable.d1_1, shadowOf(d1.getBackground()).getCreatedFromResId());
		d1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(R.drawable.d1, shadowOf(d1.getBackground()).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(d1Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
