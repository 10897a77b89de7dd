/*
 * Stand-in for the sign-in and billing SDK's event listener (the SDK is not part of this project).
 */
package com.pengyouwan.sdk.api;

import android.os.Bundle;

public interface OnSDKEventListener {

	void onEvent(int eventCode, Bundle bundle);
}
