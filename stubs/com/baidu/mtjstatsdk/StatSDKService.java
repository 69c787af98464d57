// Stand-in for Baidu's statistics service: nothing is sent, each call is logged with its values.
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.util.Log;

public class StatSDKService {
	private static final String TAG = "StatSDKService";

	public static void setAppChannel(Context context, String channel, boolean save, String appKey) {
		Log.i(TAG, "setAppChannel " + channel + " " + save + " " + appKey);
	}

	public static void setDebugOn(boolean debugOn, String appKey) {
		Log.i(TAG, "setDebugOn " + debugOn + " " + appKey);
	}

	public static void onPause(Context context, String appKey) {
		Log.i(TAG, "onPause " + appKey);
	}

	public static void onResume(Context context, String appKey) {
		Log.i(TAG, "onResume " + appKey);
	}
}
