// Stand-in for the ad service's interstitial (com.qq.e): no ad server is asked,
// loadAD hands the listener an ad at once; show logs that it shows.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialAD {
	private static final String TAG = "InterstitialAD";
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		Log.i(TAG, "loadAD");
		listener.onADReceive();
	}

	public void show() {
		Log.i(TAG, "show");
	}

	public void closePopupWindow() {
		Log.i(TAG, "closePopupWindow");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
