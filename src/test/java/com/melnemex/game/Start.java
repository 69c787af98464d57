/*
 * Plays the whole flow once under Robolectric and prints each step instead of asserting. The
 * launcher starts main, then come the calls the game scripts would make: banner, ad polls, plain
 * and rewarded ads, a payment and the login check. The run ends by driving the activity through
 * its lifecycle to destroy. Stub log lines go to standard output, so their order with the printed
 * values shows what each call reached.
 */
package com.melnemex.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.cb;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start example: plays the host's part, Android launching the app and the game's C# scripts calling main. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Runs the one test outside a test runner, prints the trace of each failure and exits with 0
	 * only on success.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static cb callback(final String what) {
		return new cb() {
			public void onsuccess() {
				System.out.println(what + ": onsuccess");
			}

			public void onfail() {
				System.out.println(what + ": onfail");
			}
		};
	}

	static void showToast() {
		// Toasts are posted to the main looper, so it is idled before the latest toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void play() {
		// Sends the stub Log lines to standard output, interleaved with the printed steps.
		ShadowLog.stream = System.out;
		UnityMain launcher = Robolectric.buildActivity(UnityMain.class).setup().get();
		Intent started = shadowOf(launcher).getNextStartedActivity();
		System.out.println("UnityMain started " + started.getComponent().getClassName() + ", finishing: " + launcher.isFinishing());
		ActivityController<main> game = Robolectric.buildActivity(main.class, started).setup();
		main m = main.get_instance();
		m.init_oppo();
		System.out.println("get_is_ready: " + m.get_is_ready());
		m.show_ad();
		System.out.println("get_is_ready: " + m.get_is_ready());
		m.show_ad(callback("rewarded ad"));
		showToast();
		// Called again while the ad is not ready, so the expected toast is the not-ready text.
		m.show_ad(callback("rewarded ad while not ready"));
		showToast();
		m.pay_4399(600, "钻石", callback("payment"));
		System.out.println("get_is_login: " + m.get_is_login());
		game.pause().resume().pause().stop().destroy();
	}
}
