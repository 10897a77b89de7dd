/*
 * Stand-in for the game's voice-chat module: it logs the requests it gets and its teardown.
 */
package com.priteria.integration.sdk.module;

import android.util.Log;

import java.util.Map;

public class YunwaSDK {

	private static final String TAG = "YunwaSDK";
	private static final YunwaSDK instance = new YunwaSDK();

	public static YunwaSDK getInstance() {
		return instance;
	}

	public void execute(String action, Map<String, String> parameters) {
		Log.i(TAG, "execute " + action + " " + parameters);
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
