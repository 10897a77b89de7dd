/*
 * One activity life is checked in order. The launch must show MyApplication as the app,
 * PYWPlatform initialised with the SDKEventListener, the native channel pointed at
 * Transition.execute, and newSdk holding the launched activity. Destroy must clear Transition's
 * delegate and tear down YunwaSDK. A second launch in the same process must again reach a delegate
 * that answers share.
 */
package com.priteria.integration.sdk;

import static com.android.GameLua.tgxy.pyw.fq.GameHost.log;
import static com.android.GameLua.tgxy.pyw.fq.GameHost.send;
import static org.junit.Assert.*;

import android.app.Activity;

import com.android.GameLua.tgxy.pyw.fq.GameHost;
import com.priteria.integration.extra.MyApplication;
import com.priteria.integration.extra.newSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app from its start to the activity's destroy and a new activity in the same process. Transition
 * registers the native channel once a process, so this test runs in a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsWithTheSdkTearsDownOnDestroyAndStartsAgain() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		ActivityController<? extends Activity> controller = GameHost.launch();
		assertTrue(log("PYWPlatform").contains("initSDK game key YOUR_GAME_KEY, listener SDKEventListener"));
		assertTrue(log("JniAssistant").contains("channel method com/priteria/integration/sdk/Transition.execute"));
		assertSame(newSdk.getInstance(), Transition.instance().getDelegate());
		assertSame(controller.get(), Transition.instance().getDelegate().mActivity);

		// The controller goes through pause and stop before destroy, in the order Android uses.
		controller.pause().stop().destroy();
		assertNull(Transition.instance().getDelegate());
		assertTrue(log("YunwaSDK").contains("onDestroy"));

		GameHost.launch();
		send("action", "share");
		assertTrue(log("tgxy_pyw").contains("ignore action share!"));
	}
}
