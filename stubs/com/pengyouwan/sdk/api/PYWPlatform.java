/*
 * Stand-in for the sign-in and billing SDK (its services are not rebuilt here). Sign-in is a
 * dialog that takes any account; the charge centre, as a billing stand-in, always answers unpaid.
 */
package com.pengyouwan.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import java.util.Map;
import java.util.UUID;

public class PYWPlatform {

	private static final String TAG = "PYWPlatform";
	private static OnSDKEventListener listener;
	private static User currentUser;

	public static void initSDK(Context context, SDKConfig config, OnSDKEventListener eventListener) {
		listener = eventListener;
		Log.i(TAG, "initSDK game key " + config.gameKey + ", listener " + eventListener.getClass().getSimpleName());
	}

	public static User getCurrentUser() {
		return currentUser;
	}

	/**
	 * An empty account fails with event 4; any other signs in with event 1, or 3 when it replaces
	 * another signed-in account.
	 */
	public static void openLogin(Activity activity) {
		final EditText account = new EditText(activity);
		account.setHint("account");
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(account)
				.setPositiveButton("Sign in", (dialog, which) -> {
					String userId = account.getText().toString().trim();
					Bundle bundle = new Bundle();
					if (userId.isEmpty()) {
						bundle.putString("sdk_extra_erro", "account is empty");
						listener.onEvent(4, bundle);
						return;
					}
					boolean switched = currentUser != null && !currentUser.getUserId().equals(userId);
					currentUser = new User(userId, UUID.randomUUID().toString());
					bundle.putSerializable("sdk_extra_user", currentUser);
					listener.onEvent(switched ? 3 : 1, bundle);
				}).show();
	}

	public static void openChargeCenter(Activity activity, Map<String, Object> order, boolean option) {
		for (Map.Entry<String, Object> entry : order.entrySet()) {
			Log.i(TAG, "charge " + entry.getKey() + "=" + entry.getValue());
		}
		Bundle bundle = new Bundle();
		bundle.putString("sdk_extra_orderid", (String) order.get("order_id"));
		listener.onEvent(5, bundle);
	}

	public static void exit(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.onEvent(7, null))
				.setNegativeButton("Cancel", null).show();
	}
}
