/*
 * Stand-in for the sign-in and billing SDK's settings (the SDK is not part of this project).
 */
package com.pengyouwan.sdk.api;

public class SDKConfig {

	String gameKey;

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}
}
