/*
 * Manages one interstitial ad: it loads the ad, tracks readiness through the SDK listener, shows
 * it on the UI thread and reports reward outcomes to a game callback. is_ready and can_load are
 * changed by the listener, by showing and by polling. get_is_ready acts as the reload trigger, so
 * callers are expected to poll it.
 */
package com.melnemex.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.cb;

public class innerad {
	private cb callback;
	private Activity ins;
	InterstitialAD iad;
	private boolean is_ready;
	private boolean can_load;
	private int ad_time;
	/**
	 * Delivers outcomes on the thread whose Looper it was created with. Message 0 grants the
	 * reward and message 1 reports failure; each clears the callback so it fires only once.
	 */
	private Handler adhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 成功看广告，发放道具
				if (callback != null) {
					toast("成功观看广告并获得道具！");
					callback.onsuccess();
					callback = null;
				}
				break;
			case 1:// 未成功看广告，不发放道具
				if (callback != null) {
					toast("点击小广告才能获得道具哦！下次再来吧！");
					callback.onfail();
					callback = null;
				}
				break;

			}
		}
	};

	public innerad(Activity act) {
		ins = act;
		init();
	}

	private void show_info(final String s) {
		Activity act = UnityPlayer.currentActivity;
		act.runOnUiThread(new Runnable(){ 
			public void run() {
			}
		});
	}

	private void toast(final String s) {
		Activity act = UnityPlayer.currentActivity;
		act.runOnUiThread(new Runnable(){ 
			public void run() {
				Toast.makeText(act, s, Toast.LENGTH_LONG).show();
			}
		});
	}

	private void init() {
		iad = new InterstitialAD(ins, "YOUR_GDT_APP_ID",
				"YOUR_INTERSTITIAL_POS_ID");
		// A failed load sets can_load, so the next get_is_ready poll starts another load; a
		// received ad clears it so no reload is requested while an ad is waiting.
		iad.setADListener(new AbstractInterstitialADListener() {
			@Override
			public void onNoAD(AdError error) {
				is_ready = false;
				can_load = true;
			}

			@Override
			public void onADReceive() {
				is_ready = true;
				can_load = false;
			}
		});
		iad.loadAD();
	}

	private void load_ad() {
		Activity act = UnityPlayer.currentActivity;
		act.runOnUiThread(new Runnable(){ 
			public void run() {
				try {
					iad.loadAD();
					show_info("+++++load ad +++++");
				} catch (Exception e) {
					show_info(e.toString());
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Each poll while not ready counts up, and the tenth in a row forces a reload. For example,
	 * ad_time 9 becomes 10, resets to 0 and sets can_load, so load_ad runs on that same call.
	 */
	public boolean get_is_ready() {
		if (!is_ready) {
			ad_time++;
			if (ad_time >= 10) {
				ad_time = 0;
				can_load = true;
			}
		} else {
			ad_time = 0;
		}
		if (can_load) {
			load_ad();
			can_load = false;
		}
		return is_ready;
	}

	public void show_ad() {
		if (is_ready) {
			ins.runOnUiThread(new Runnable() {
				public void run() {
					try {
						iad.show();
						is_ready = false;
						can_load = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	private void send_to_unity() {
		UnityPlayer.UnitySendMessage("ADMGR", "ad_have_show", "");
	}

	public void show_ad(cb callback) {
		// The callback is stored even when no ad is ready, so a later onDestroy still reports
		// failure to it.
		this.callback = callback;
		if (is_ready) {
			if (callback != null) {
				ins.runOnUiThread(new Runnable() {
					public void run() {
						try {
							iad.show();
							send_to_unity();
							is_ready = false;
							can_load = true;
							adhandler.sendEmptyMessage(0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		} else {
			if(callback!=null) {
				toast("小广告还没准备好，待会再来吧！");
			}
		}
	}

	public void onDestroy() {
		try {
			if (iad != null) {
				iad.closePopupWindow();
				iad.destroy();
				iad = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Failing any callback still waiting means the game is not left without an answer after
		// teardown.
		if(callback!=null) {
			callback.onfail();
			callback = null;
		}
	}
}
