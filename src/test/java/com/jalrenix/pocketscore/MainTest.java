/*
 * Drives the main activity under Robolectric as a user would: start() runs the full
 * create-to-resume setup, then lets the main looper run 200 ms of posted work, and each test reads
 * back views, WebView shadow state, started intents or main's static fields. Label changes and
 * hiding happen on looper ticks, so checks come after idle(). The controller and app fields hold
 * only the latest start().
 */
package com.jalrenix.pocketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.io.InputStream;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4j.object.JavaObject;

/** Each job of the app, started as Robolectric starts it and used as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<main> controller;
	private main app;

	/**
	 * setup() runs create, start, postCreate, resume and visible in order, so each test begins
	 * with a resumed activity.
	 */
	private void start() {
		controller = Robolectric.buildActivity(main.class).setup();
		app = controller.get();
		idle(200);
	}

	/**
	 * Advances the main looper's clock by ms and runs the tasks that fall due by then, such as
	 * Timer ticks posted on BA.handler.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private WebView webView() {
		return app.findViewById(R.id.webview1);
	}

	private WebViewClient client() {
		return shadowOf(webView()).getWebViewClient();
	}

	private String text(int id) {
		return ((Button) app.findViewById(id)).getText().toString();
	}

	private static BALayout.LayoutParams place(View v) {
		return (BALayout.LayoutParams) v.getLayoutParams();
	}

	/**
	 * With null args, RunMethod looks for a public isLoaded with no parameters, and throws if the
	 * ad object has none.
	 */
	private boolean interstitialLoaded() throws Exception {
		return (Boolean) app._interstitialad.RunMethod("isLoaded", null);
	}

	@Test
	public void startRaisesCreateAndResumeOnceFullScreen() {
		start();
		Window w = app.getWindow();
		assertTrue(w.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertSame(app, main.mostCurrent);
		// Six views of the layout and the banner: one create.
		assertEquals(7, app.layout.getChildCount());
		assertEquals("Go", text(R.id.button4));
	}

	/**
	 * Places are fractions of the layout size, truncated by the int cast: on an 800-high layout
	 * the WebView's top is (int)(0.11*800) = 88, and on a 480-wide one button3 is (int)(0.14*480)
	 * = 67 wide.
	 */
	@Test
	public void mainScreenIsPlacedByTheDesignerScriptWithButtonImages() {
		start();
		int w = app.layout.getWidth(), h = app.layout.getHeight();
		BALayout.LayoutParams web = place(webView());
		assertEquals((int) (0.11 * h), web.top);
		assertEquals(w, web.width);
		BALayout.LayoutParams b3 = place(app.findViewById(R.id.button3));
		assertEquals((int) (0.75 * w), b3.left);
		assertEquals((int) (0.14 * w), b3.width);
		assertEquals((int) (0.09 * h), b3.height);
		assertEquals(h, place(app.findViewById(R.id.imageview1)).height);
		assertTrue(app.layout.getBackground() instanceof BitmapDrawable);
		StateListDrawable states = (StateListDrawable) app.findViewById(R.id.button1).getBackground();
		// The empty state and the pressed state must give different drawables, the pressed one a
		// bitmap.
		states.setState(new int[0]);
		Object normal = states.getCurrent();
		states.setState(new int[] {android.R.attr.state_pressed});
		assertTrue(states.getCurrent() instanceof BitmapDrawable);
		assertNotSame(normal, states.getCurrent());
	}

	@Test
	public void localeChoosesFeedAndLabels() {
		Locale saved = Locale.getDefault();
		String[][] cases = {{"zh", "CN", "mark=gb", "分享!", "足球比分直播为你"},
				{"zh", "TW", "mark=big", "分享!", "足球比分直播為你"},
				{"fr", "FR", "mark=en", "Share!", "Live Football Score"}};
		try {
			for (String[] c : cases) {
				Locale.setDefault(new Locale(c[0], c[1]));
				// Feed and labels are chosen at create, so each locale needs a fresh start, and
				// the previous instance is destroyed first; French gets mark=en and English text.
				start();
				String url = shadowOf(webView()).getLastLoadedUrl();
				assertTrue(url, url.startsWith("http://free.7m.cn/live.aspx?" + c[2] + "&"));
				assertEquals(c[3], text(R.id.button3));
				assertTrue(main._sharemessage.startsWith(c[4]));
				assertFalse(webView().getSettings().supportZoom());
				controller.pause().stop().destroy();
			}
		} finally {
			// Restores the default so later tests run under the old locale.
			Locale.setDefault(saved);
		}
	}

	@Test
	public void splashIsHiddenAfterTwoSeconds() {
		start();
		View splash = app.findViewById(R.id.imageview1);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// start() already idled 200 ms, so the splash must hide between 200 and 2200 ms after
		// resume.
		idle(2000);
		assertEquals(View.GONE, splash.getVisibility());
	}

	@Test
	public void pageLoadingTurnsButton4IntoStopAndBack() {
		start();
		// Robolectric's WebView loads nothing, so the test calls the client's page callbacks
		// itself; button4's label catches up on a later tick.
		client().onPageStarted(webView(), main._liveurl, null);
		idle(200);
		assertEquals("Stop", text(R.id.button4));
		client().onPageFinished(webView(), main._liveurl);
		idle(200);
		assertEquals("Go", text(R.id.button4));
		assertEquals("Share!", text(R.id.button3));
	}

	@Test
	public void backAndForwardButtonsMoveThroughHistory() {
		start();
		shadowOf(webView()).pushEntryToHistory(main._liveurl);
		shadowOf(webView()).pushEntryToHistory("http://free.7m.cn/analyse.aspx");
		// The shadow's history has the second URL current, so back lands on the first and forward
		// returns to the second.
		app.findViewById(R.id.button1).performClick();
		assertEquals(main._liveurl, webView().getOriginalUrl());
		app.findViewById(R.id.button2).performClick();
		assertEquals("http://free.7m.cn/analyse.aspx", webView().getOriginalUrl());
	}

	@Test
	public void button4ReloadsWhenIdleAndOnlyStopsWhileLoading() {
		start();
		app.findViewById(R.id.button4).performClick();
		assertEquals(1, shadowOf(webView()).getReloadInvocations());
		client().onPageStarted(webView(), main._liveurl, null);
		app.findViewById(R.id.button4).performClick();
		assertEquals(1, shadowOf(webView()).getReloadInvocations());
	}

	@Test
	public void shareOpensChooserWithTheShareText() {
		start();
		app.findViewById(R.id.button3).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("title", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(main._sharemessage, send.getStringExtra(Intent.EXTRA_TEXT));
		// Analytics class not loaded at create: sharing still opens the chooser.
		main.mostCurrent._umengsdk = new JavaObject();
		app.findViewById(R.id.button3).performClick();
		// getNextStartedActivity removed the first chooser, so this sees the second click's.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void clientKeepsOtherSitesOutAndReplacesImages() throws Exception {
		start();
		// Pages on the feed's own site load in the WebView (false); other hosts are stopped
		// (true).
		assertFalse(client().shouldOverrideUrlLoading(webView(), "http://free.7m.cn/analyse.aspx"));
		assertTrue(client().shouldOverrideUrlLoading(webView(), "http://ads.example.com/"));
		for (String image : new String[] {"http://free.7m.cn/a.gif", "http://free.7m.cn/b.jpg"}) {
			android.webkit.WebResourceResponse r = client().shouldInterceptRequest(webView(), image);
			assertEquals("image/png", r.getMimeType());
			byte[] png = new byte[4];
			try (InputStream in = r.getData()) {
				in.read(png);
			}
			// Bytes 1 to 3 of every PNG signature are the letters PNG.
			assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
		}
		assertNull(client().shouldInterceptRequest(webView(), "http://free.7m.cn/live.html"));
		// A query string after the extension means no match, so the request goes out unchanged.
		assertNull(client().shouldInterceptRequest(webView(), "http://free.7m.cn/b.jpg?v=2"));
	}

	@Test
	public void menuAndBackAreConsumedAndShowOrLoadTheInterstitial() throws Exception {
		// Statics outlive an activity, so this is set before start() rather than left from
		// whatever ran before.
		main._adshowblocked = true; // as a new process starts
		start();
		// The first resume leaves the loaded ad unshown.
		assertTrue(interstitialLoaded());
		// Menu is consumed and shows the ad, so isLoaded turns false; back is consumed without
		// finishing and has a new ad loaded within 10 ms.
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(interstitialLoaded());
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(10);
		assertTrue(interstitialLoaded());
		assertFalse(app.isFinishing());
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void bannerSitsCentredAtTheBottom() {
		start();
		// The banner is added after the layout's views; its 320x50 dp size scales by density, so
		// density 2 on a 720x1280 layout gives 640x100 at left (720-640)/2 = 40, top 1280-100 =
		// 1180.
		View banner = app.layout.getChildAt(app.layout.getChildCount() - 1);
		float d = app.getResources().getDisplayMetrics().density;
		BALayout.LayoutParams p = place(banner);
		assertEquals((int) (320 * d), p.width);
		assertEquals((int) (50 * d), p.height);
		assertEquals((app.layout.getWidth() - p.width) / 2, p.left);
		assertEquals(app.layout.getHeight() - p.height, p.top);
	}

	@Test
	public void pauseStopsClientTimerAndKeepAliveAndResumeRestoresThem() {
		start();
		controller.pause();
		// Pause takes the client off the WebView and releases the wake lock; resume puts back the
		// same client object and retakes the lock.
		assertNull(client());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// While paused, BA.raiseEvent2 drops events, so this change reaches button4 only on a tick
		// after resume.
		main._pageloading = true;
		idle(300);
		assertEquals("Go", text(R.id.button4));
		controller.resume();
		idle(300);
		assertSame(app._webviewclient.getObject(), client());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("Stop", text(R.id.button4));
	}

	@Test
	public void newInstanceFinishesThePreviousAndMenuItemsAreShown() {
		start();
		main first = app;
		// With no menu items added, onCreateOptionsMenu returns false.
		assertFalse(first.onCreateOptionsMenu(new RoboMenu()));
		controller.pause();
		start();
		// Starting again while the first instance is paused finishes the first.
		assertTrue(first.isFinishing());
		app.addMenuItem(new B4AMenuItem("About", null, "About", false));
		RoboMenu menu = new RoboMenu();
		assertTrue(app.onCreateOptionsMenu(menu));
		assertEquals("About", menu.getItem(0).getTitle());
	}
}
