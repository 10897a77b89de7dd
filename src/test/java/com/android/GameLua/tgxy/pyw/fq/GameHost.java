/*
 * These are Robolectric helpers. launch resolves the activity from the package manager's launch
 * intent, so tests follow whatever the manifest names. send builds a parameter map and calls
 * Transition.execute, then drains the main looper so that posted work such as dialogs and
 * callbacks has run before a test asserts. log returns only the message texts that ShadowLog
 * captured for one tag, in order.
 */
package com.android.GameLua.tgxy.pyw.fq;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.priteria.integration.sdk.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, sends the game's requests as the native side does and reads the
 * app's log.
 */
public class GameHost {

	/** The manifest's launcher activity, created, started and resumed. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
	}

	/** Sends the keys and values, in pairs, to Transition.execute and lets the main thread run. */
	public static void send(String... keysAndValues) {
		Map<String, String> parameters = new HashMap<String, String>();
		// Keys sit at even indexes with each value after its key, so
		// send("action","pay","money","100") gives {action=pay, money=100}. An odd count throws
		// ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			parameters.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		Transition.execute(parameters);
		ShadowLooper.idleMainLooper();
	}

	public static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}
}
