/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): called
 * members only. There is no GL thread here, so GL-thread work runs on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		// In this stub, unlike Cocos2d-x, which queues it on its GL surface view's render thread.
		runOnUiThread(runnable);
	}
}
