// Stand-in for Baidu's game statistics: nothing is sent, each call is logged with its values.
package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.util.Log;

public class BDGameSDK {
	private static final String TAG = "BDGameSDK";

	public static void initGame(Context context, String appKey) {
		Log.i(TAG, "initGame " + appKey);
	}

	public static void setOn(Context context, int flags, String appKey) {
		Log.i(TAG, "setOn " + flags + " " + appKey);
	}

	public static void setAccount(Context context, String account, String appKey) {
		Log.i(TAG, "setAccount " + account + " " + appKey);
	}
}
