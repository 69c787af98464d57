/*
 * Robolectric tests for the game activity main and its launcher UnityMain. They check behaviour
 * through the log lines the stub ad, statistics and billing classes write, through toasts, and
 * through the answers the shared callback records. Each test first clears main's static instance.
 * launch then builds and sets up one activity and keeps its controller, so a test can pause,
 * resume or destroy it. logged counts messages by tag and prefix, and idle runs posted main-thread
 * work so queued toasts and callbacks land before the asserts.
 */
package com.melnemex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.m4399.operate.SingleOperateCenter;
import com.qq.e.ads.banner.BannerView;
import com.unity3d.player.cb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Assertions compare the whole list, so both the order and any repeated answer count.
	 */
	private final List<String> told = new ArrayList<>();
	private final cb callback = new cb() {
		public void onsuccess() {
			told.add("onsuccess");
		}

		public void onfail() {
			told.add("onfail");
		}
	};
	private ActivityController<main> game;
	private main m;

	/**
	 * Clears the static instance so no test sees one left by an earlier test in the same JVM; the
	 * launcher test depends on this.
	 */
	@Before
	public void noGameRuns() throws Exception {
		setStatic(main.class, "instance", null);
	}

	/**
	 * Reflection reaches private static fields; the null target works only because the field is
	 * static.
	 */
	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private void launch() {
		game = Robolectric.buildActivity(main.class).setup();
		m = game.get();
	}

	/**
	 * Matches by prefix, so "setAccount user_<id> " with its trailing space pins the account but
	 * not the key that follows.
	 */
	private static long logged(String tag, String call) {
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(call)).count();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * UnityMain finishes in both cases but starts main only the first time; once a main activity
	 * exists, it starts nothing.
	 */
	@Test
	public void launcherStartsMainOnlyWhenItDoesNotRun() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof app);
		UnityMain first = Robolectric.buildActivity(UnityMain.class).setup().get();
		Intent started = shadowOf(first).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		assertTrue(first.isFinishing());

		Robolectric.buildActivity(main.class, started).setup();
		UnityMain again = Robolectric.buildActivity(UnityMain.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
	}

	/**
	 * Setup must call each service exactly once, and the statistics account is "user_" followed by
	 * the stored identity.
	 */
	@Test
	public void startUpTellsStatisticsAdsAndBilling() {
		launch();
		assertSame(m, main.get_instance());
		assertEquals(1, logged("BDGameSDK", "initGame"));
		assertEquals(1, logged("BDGameSDK", "setOn"));
		assertEquals(1, logged("BDGameSDK", "setAccount user_" + m.getIdentity() + " "));
		assertEquals(1, logged("StatSDKService", "setAppChannel 4399 "));
		assertEquals(1, logged("InterstitialAD", "loadAD"));
		assertEquals(1, logged("OperateCenterConfig", "build"));
		assertEquals(1, logged("SingleOperateCenter", "init"));
	}

	@Test
	public void identityIsMadeOnceAndKept() {
		launch();
		String identity = m.getIdentity();
		// fromString throws on a malformed value, which fails the test, so the identity must be a
		// UUID string.
		UUID.fromString(identity);
		assertEquals(identity, m.getIdentity());
		assertEquals(identity, PreferenceManager.getDefaultSharedPreferences(m).getString("identity", null));
	}

	/**
	 * A second init_oppo must add nothing. The layout is content, then a bottom-centred container,
	 * then a holder, then the BannerView, and destroy empties the holder.
	 */
	@Test
	public void oneBannerAtTheBottomUntilDestroyed() {
		launch();
		m.init_oppo();
		m.init_oppo();
		ViewGroup content = m.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		ViewGroup bottom = (ViewGroup) content.getChildAt(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
		ViewGroup holder = (ViewGroup) bottom.getChildAt(0);
		assertTrue(holder.getChildAt(0) instanceof BannerView);
		assertEquals(1, logged("BannerView", "loadAD"));

		game.pause().stop().destroy();
		assertEquals(0, holder.getChildCount());
		assertEquals(1, logged("BannerView", "destroy"));
	}

	@Test
	public void notReadyReloadsOnTheTenthPoll() throws Exception {
		launch();
		assertTrue(m.get_is_ready());
		m.show_ad(callback);
		// the game polls from its own thread, so each load waits for the UI thread
		Executors.newSingleThreadExecutor().submit(() -> {
			for (int poll = 0; poll < 10; poll++) {
				assertFalse(m.get_is_ready());
			}
		}).get();
		idle();
		// Three loads in all, the one from launch included.
		assertEquals(3, logged("InterstitialAD", "loadAD"));
		assertTrue(m.get_is_ready());
	}

	@Test
	public void fromTheFifthResumeThePollShowsTheAd() {
		launch();
		// setup already resumed once, so this loop makes resumes 2 to 4; the poll after the fourth
		// shows nothing, and the fifth resume lets a poll show.
		for (int resume = 2; resume <= 4; resume++) {
			game.pause().resume();
		}
		m.get_is_ready();
		assertEquals(0, logged("InterstitialAD", "show"));
		game.pause().resume();
		m.get_is_ready();
		m.get_is_ready();
		assertEquals(1, logged("InterstitialAD", "show"));
		assertEquals(2, logged("InterstitialAD", "loadAD"));
	}

	@Test
	public void showAdShowsOnlyWhenReadyAndThenReloads() {
		launch();
		m.show_ad();
		assertEquals(1, logged("InterstitialAD", "show"));
		m.show_ad(callback);
		m.show_ad();
		assertEquals(1, logged("InterstitialAD", "show"));
		assertTrue(m.get_is_ready());
		assertEquals(2, logged("InterstitialAD", "loadAD"));
	}

	@Test
	public void rewardedAdPaysOnceAndThenIsNotReady() {
		launch();
		m.show_ad(callback);
		// The reward's message, toast and callback come through the main looper, so they are
		// checked only after idle.
		idle();
		assertEquals(1, logged("UnityPlayer", "ADMGR.ad_have_show"));
		assertEquals("成功观看广告并获得道具！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("onsuccess"), told);

		m.show_ad(callback);
		idle();
		// The second call answers only with a toast: told keeps its single onsuccess.
		assertEquals("小广告还没准备好，待会再来吧！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("onsuccess"), told);
	}

	@Test
	public void paymentFailsOnceUnpaidAndSucceedsPaid() throws Exception {
		launch();
		m.pay_4399(600, "gem", callback);
		// The amount 600 reaches the center as "6", so the stub log shows the value divided by
		// 100.
		assertEquals(1, logged("SingleOperateCenter", "recharge 6 gem"));
		assertEquals(List.of("onfail"), told);
		// A null callback must not throw, and it records nothing.
		m.pay_4399(600, "gem", null);

		setStatic(SingleOperateCenter.class, "paid", true);
		try {
			m.pay_4399(600, "gem", callback);
		} finally {
			setStatic(SingleOperateCenter.class, "paid", false);
		}
		assertEquals(List.of("onfail", "onsuccess"), told);
	}

	@Test
	public void noLoginYet() {
		launch();
		assertFalse(m.get_is_login());
	}

	@Test
	public void pauseAndResumeReachStatistics() {
		launch();
		game.pause().resume();
		assertEquals(1, logged("StatSDKService", "onPause"));
		// Two resumes: the one from setup and this one.
		assertEquals(2, logged("StatSDKService", "onResume"));
	}

	@Test
	public void destroyClosesTheAdAndFailsThePendingReward() {
		launch();
		m.show_ad(callback);
		// The second rewarded call is never idled, so its callback is still pending at destroy.
		// clear drops the first reward's onsuccess, leaving only destroy's answer. No banner was
		// created, so no banner destroy is expected.
		idle();
		m.show_ad(callback);
		told.clear();
		game.pause().stop().destroy();
		assertEquals(1, logged("InterstitialAD", "closePopupWindow"));
		assertEquals(1, logged("InterstitialAD", "destroy"));
		assertEquals(0, logged("BannerView", "destroy"));
		assertEquals(List.of("onfail"), told);
	}
}
