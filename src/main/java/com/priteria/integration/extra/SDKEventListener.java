/*
 * Receives PYWPlatform event codes with their Bundle extras and routes them. Login and
 * account-switch events pass the User to newSdk.pywLogin, and an account switch first sends a
 * logout. The exit event ends the game through newSdk.onGameExit, while login failures and payment
 * results are only logged.
 */
package com.priteria.integration.extra;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.pengyouwan.sdk.api.OnSDKEventListener;
import com.pengyouwan.sdk.api.User;

public class SDKEventListener implements OnSDKEventListener{
    private static String TAG = "tgxy_pyw";

	private Context mContext;	
	public SDKEventListener(Context application) {
		this.mContext = application;
	}

	@Override
	public void onEvent(int eventCode, Bundle bundle) {
		switch (eventCode) {
		case 7: //检查游戏退出
			// onGameExit finishes the activity and calls System.exit(0), so the process ends here.
			newSdk.getInstance().onGameExit(); //退出游戏
			break;

    	case 1: // 登陆结束回调
            Log.e(TAG, "===== sdk 登录成功   =====");
    		if(null != bundle){
    			// A null bundle, or one without a User, only produces the success log, and the
    			// game gets no login callback.
    			User user = (User) bundle.getSerializable("sdk_extra_user"); //获取用户信息
    			if(user != null){
    				String userID = user.getUserId();
    				Log.d("SDKCallback", "用户ID：" + userID); //用户唯一标识
    				newSdk.getInstance().pywLogin(user);
    			}
    		}
            break;
            
    	case 4: // 登陆失败回调
    		String erroMsg = bundle.getString("sdk_extra_erro"); //获取登录失败的原因
            Log.e(TAG, "===== sdk 登录失败   =====    erroMsg = "+erroMsg);
            break;
            
    	case 3: // 切换用户成功回调
    		// Logout is queued to the game before the new user's login result, so the game drops
    		// the old session before handling the new one.
    		newSdk.getInstance().logout();
    		if(null != bundle){
    			User user = (User) bundle.getSerializable("sdk_extra_user"); //获取用户信息
    			if(user != null){
    				String userID = user.getUserId();
    				Log.d("SDKCallback", "用户ID：" + userID); //用户唯一标识
    				newSdk.getInstance().pywLogin(user);
    			}
    		}
            break;
            
    	case 2:  // 充值成功回调
    		String orderID = bundle.getString("sdk_extra_orderid"); //获取充值成功的订单号
    		Log.e(TAG, "充值成功:" + orderID);
            break;
            
    	case 5:// 充值失败回调
    		String failOrderID = bundle.getString("sdk_extra_orderid"); //获取充值失败的订单号
    		Log.e(TAG, "充值失败:" + failOrderID);
            break;
            
    	case 6:// 充值取消回调
    		String cancelOrderID = bundle.getString("sdk_extra_orderid"); //获取充值取消的订单号
    		Log.d(TAG, "取消支付:" + cancelOrderID);
            break;

    	default:
            break;
		}
	}
	
}
