/*
 * Builds an SDKConfig carrying the game key and starts PYWPlatform when the application process is
 * created, registering an SDKEventListener built on this Application to receive platform events.
 */
package com.priteria.integration.extra;

import android.app.Application;
import android.util.Log;

import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.api.SDKConfig;

public class MyApplication extends Application {
private static String TAG = "tgxy_pyw";

	@Override
	public void onCreate() {
		super.onCreate();
		/**
		 * 初始化
		 */
        SDKConfig sdkConfig=new SDKConfig();
    	sdkConfig.setGameKey("YOUR_GAME_KEY");
    	Log.e(TAG,"initSDK begin");
        PYWPlatform.initSDK(this, sdkConfig, new SDKEventListener(this));
        Log.e(TAG,"initSDK end");
	}

	
}
