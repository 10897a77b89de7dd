/*
 * Stand-in for the sign-in and billing SDK's signed-in user (the SDK is not part of this project).
 */
package com.pengyouwan.sdk.api;

import java.io.Serializable;

public class User implements Serializable {

	private final String userId;
	private final String token;

	User(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
