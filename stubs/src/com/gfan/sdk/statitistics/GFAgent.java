/*
 * Stand-in for the GFan statistics SDK, which no package registry serves. It only logs each
 * screen's onResume and onPause under the tag GFAgent; nothing is sent anywhere.
 */
package com.gfan.sdk.statitistics;

import android.content.Context;
import android.util.Log;

public class GFAgent {
	public static void onResume(Context context) {
		Log.i("GFAgent", "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i("GFAgent", "onPause " + context.getClass().getName());
	}
}
