/*
 * Each test drives newSdk end to end through GameHost: the activity is launched fresh, an action
 * map is sent as the game would send it, PYWPlatform's dialogs are answered, and then log lines
 * are checked under their tags. JniAssistant shows what reaches the game, PYWPlatform shows what
 * reaches the SDK, and tgxy_pyw holds the delegate's own lines. press and signIn act on the latest
 * AlertDialog, so each must follow the send or key event that opened it.
 */
package com.priteria.integration.extra;

import static com.android.GameLua.tgxy.pyw.fq.GameHost.log;
import static com.android.GameLua.tgxy.pyw.fq.GameHost.send;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;

import com.android.GameLua.tgxy.pyw.fq.GameHost;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.priteria.integration.sdk.Transition;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's requests and the SDK's answers, with the app started as Android starts it. Only the
 * login test signs in, so the SDK's user is its own.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRequestsTest {

	private Activity activity;

	@Before
	public void launch() throws Exception {
		activity = GameHost.launch().get();
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void signIn(String account) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(account);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void loginReachesTheGameAndSwitchLogsOutFirst() {
		send("action", "login");
		// An empty account makes PYWPlatform fire event 4, and the test expects only an error line
		// under tgxy_pyw, with no login reaching the game.
		signIn("");
		assertFalse(log("JniAssistant").contains("game receives login"));
		assertTrue(log("tgxy_pyw").stream().anyMatch(line -> line.endsWith("erroMsg = account is empty")));

		send("action", "login");
		signIn("player-1");
		// The token is read back after sign-in because PYWPlatform makes a new random UUID on
		// every sign-in.
		assertTrue(log("JniAssistant").containsAll(Arrays.asList("game receives login", "login result=succeed",
				"login uid=player-1", "login token=" + PYWPlatform.getCurrentUser().getToken(),
				"login platform=bttgxy_pyw")));
		assertFalse(log("FloatViewTool").isEmpty());

		// Clearing the log makes subList(0, 2) the first two game lines of this switch alone.
		ShadowLog.clear();
		send("action", "login");
		// A different account while player-1 is signed in makes PYWPlatform fire event 3, and the
		// game must then see logout before login.
		signIn("player-2");
		List<String> game = log("JniAssistant");
		assertEquals(Arrays.asList("game receives logout", "game receives login"), game.subList(0, 2));
		assertTrue(game.contains("login uid=player-2"));
	}

	/**
	 * The log is cleared first so that only this request's lines are searched. Returns the text
	 * after the product_id prefix, or "none" when no charge line was logged at all.
	 */
	private static String productIdFor(String money, String isMonth) {
		ShadowLog.clear();
		send("action", "pay", "money", money, "order", "o-" + money, "isMonth", isMonth);
		for (String line : log("PYWPlatform")) {
			if (line.startsWith("charge product_id=")) {
				return line.substring("charge product_id=".length());
			}
		}
		return "none";
	}

	@Test
	public void payOpensTheChargeCentreWithTheProductOfTheMoney() {
		send("action", "pay", "money", "100", "order", "o-100");
		assertTrue(log("PYWPlatform").containsAll(Arrays.asList("charge product_name=元宝", "charge pay_money=100",
				"charge product_id=4", "charge order_id=o-100", "charge product_extra=")));
		// The charge centre always answers with event 5 and the order id, so every charge ends in
		// this failure line naming o-100.
		assertTrue(log("tgxy_pyw").contains("充值失败:o-100"));

		// The same money with a different isMonth must give a different product: 30 maps to 2, or
		// to 8 as a monthly item.
		assertEquals("2", productIdFor("30", "false"));
		assertEquals("8", productIdFor("30", "true"));
		// "null" is the logged text of a null product id, because string concatenation prints null
		// that way; it differs from "none", which means no charge line at all.
		assertEquals("null", productIdFor("7", "false"));
	}

	@Test
	public void roleReportIsStoredAndOtherRequestsRunNothing() {
		send("action", "loginServer", "user_id", "r-7", "user_name", "Hero", "serverId", "s-3");
		newSdk sdk = newSdk.getInstance();
		// The test sits in newSdk's package and reads the stored role fields directly.
		assertEquals(Arrays.asList("r-7", "Hero", "s-3"), Arrays.asList(sdk.roleId, sdk.roleName, sdk.serverId));

		send("action", "share");
		assertTrue(log("tgxy_pyw").contains("ignore action share!"));

		ShadowLog.clear();
		// A null map must be turned away in Transition, as the empty tgxy_pyw log checks, before
		// any delegate sees it.
		Transition.execute(null);
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("parameters is null!"), log("Transition"));
		assertTrue(log("tgxy_pyw").isEmpty());
	}

	@Test
	public void voiceRequestReachesYunwaAndTheDelegate() {
		// clazz=yunwa must route the request to YunwaSDK, while the delegate still receives talk
		// and ignores it.
		send("action", "talk", "clazz", "yunwa");
		assertTrue(log("YunwaSDK").stream().anyMatch(line -> line.startsWith("execute talk")));
		assertTrue(log("tgxy_pyw").contains("ignore action talk!"));
	}

	@Test
	public void backKeyExitsOnlyWhenTheSdkConfirms() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Cancel has no listener in PYWPlatform.exit, so nothing exits and the activity stays
		// open.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		final int[] status = {-1};
		// System.exit must not end the test JVM, so this manager records the code and throws
		// instead. checkPermission is empty so that every other check passes, including the reset
		// to null in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			press(AlertDialog.BUTTON_POSITIVE);
		} catch (SecurityException e) {
			// the process would end here
		} finally {
			System.setSecurityManager(null);
		}
		// status starts at -1, so 0 proves that exit(0) was requested.
		assertEquals(0, status[0]);
		// Because exit threw, this holds only if finish ran before System.exit was called.
		assertTrue(activity.isFinishing());
	}
}
