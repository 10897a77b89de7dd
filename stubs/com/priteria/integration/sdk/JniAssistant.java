/*
 * Stand-in for the game's native channel (in the game, native methods of its C++ and Lua side):
 * it keeps the registered target and logs what the game receives.
 */
package com.priteria.integration.sdk;

import android.util.Log;

import java.util.Map;

public class JniAssistant {

	private static final String TAG = "JniAssistant";
	private static String className;
	private static String methodName;

	public static void channelSetClassName(String name) {
		className = name;
		Log.i(TAG, "channel class " + className);
	}

	public static void channelSetMethod(String name) {
		methodName = name;
		Log.i(TAG, "channel method " + className + "." + methodName);
	}

	public static void channelCallback(String action, Map<String, String> parameters) {
		Log.i(TAG, "game receives " + action);
		if (parameters != null) {
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				Log.i(TAG, action + " " + entry.getKey() + "=" + entry.getValue());
			}
		}
	}
}
