// Stand-in for the Unity engine's player: no game scripts run here, so a message sent to them is logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("UnityPlayer", object + "." + method + "(" + message + ")");
	}
}
