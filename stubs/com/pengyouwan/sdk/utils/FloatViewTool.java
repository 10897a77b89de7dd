/*
 * Stand-in for the sign-in and billing SDK's float view (the SDK is not part of this project): it
 * logs that the view shows.
 */
package com.pengyouwan.sdk.utils;

import android.app.Activity;
import android.util.Log;

public class FloatViewTool {

	private final Activity activity;

	private FloatViewTool(Activity activity) {
		this.activity = activity;
	}

	public static FloatViewTool instance(Activity activity) {
		return new FloatViewTool(activity);
	}

	public void showFloatView() {
		Log.i("FloatViewTool", "float view shows on " + activity);
	}
}
