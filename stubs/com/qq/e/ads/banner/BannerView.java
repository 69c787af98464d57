// Stand-in for the ad service's banner (com.qq.e): an empty view; no ad server is asked,
// loadAD hands the listener an ad at once and logs what it is told.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class BannerView extends View {
	private static final String TAG = "BannerView";
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
	}

	public void setShowClose(boolean showClose) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		Log.i(TAG, "loadAD");
		listener.onADReceiv();
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
