/*
 * Bridges native game code and a pluggable SdkDelegate. Native code calls the static execute with
 * a parameter map, and execute posts that map to a Handler, so handleMessage runs on the Handler's
 * thread. handleMessage forwards "yunwa" requests to YunwaSDK and every request to the current
 * delegate. Activity lifecycle calls pass to the delegate when one is set, and onDestroy tears
 * down the delegate, YunwaSDK and the handler. instance() creates the single instance, whose
 * constructor registers this class with JniAssistant.
 */
package com.priteria.integration.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priteria.integration.sdk.module.YunwaSDK;

import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Transition {

    private static String TAG = Transition.class.getSimpleName();

    private SdkDelegate mDelegate;
    private Cocos2dxActivity mActivity;
    /**
     * Handler() binds to the Looper of the thread that creates Transition, or that calls onCreate
     * after onDestroy, so actions are handled on that thread.
     */
    private MyHandler mHandler = new MyHandler();
    private static Transition mThiz;
    public static final int MSG_EXECUTE_ACTION = 99;

    public static Transition instance() {
        if(mThiz == null) {
            mThiz = new Transition();
        }
        return mThiz;
    }

    private Transition() {
        Log.e(TAG, "classname="+getClass().getName());
        // Passes JniAssistant the slash-separated class path and the name "execute"; these must
        // stay in step with this class's package and the static method below.
        JniAssistant.channelSetClassName("com/priteria/integration/sdk/Transition");
        JniAssistant.channelSetMethod("execute");
    }

    public void onCreate(Cocos2dxActivity activity) {
        // setDelegate hands mActivity to the delegate, so onCreate must run before setDelegate or
        // the delegate is created with a null activity.
        mActivity = activity;
        if(mHandler == null) {
            mHandler = new MyHandler();
        }
    }
    
    public void onDestroy() {
        // The delegate is destroyed and dropped, so after onDestroy a new one must be supplied
        // through setDelegate.
        if(mDelegate != null) {
            mDelegate.onDestroy();
            mDelegate = null;
        }
        
        YunwaSDK.getInstance().onDestroy();
        mHandler = null;
        mActivity = null;
    }

    public void onExit(){
	if(mDelegate != null){
	   mDelegate.onExit();
	}
    }

    public void onPause() {
        if(mDelegate != null) {
            mDelegate.onPause();
        }
    }
    
    public void onResume() {
        if(mDelegate != null) {
            mDelegate.onResume();
        }
    }

    public void onStop() {
        if(mDelegate != null){
	       mDelegate.onStop();
        }
    }

    public void onRestart() {
        if(mDelegate != null){
	       mDelegate.onRestart();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(mDelegate != null) {
            mDelegate.onActivityResult(requestCode, resultCode, data); 
        }
    }

    public void onStart() {
        if(mDelegate != null) {
            mDelegate.onStart();
        }
    }

    public SdkDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(SdkDelegate delegate) {
        // The delegate is stored before its onCreate runs, so it can already be reached through
        // getDelegate and handleMessage; a null argument just clears the delegate.
        mDelegate = delegate;
        if(mDelegate != null) {
            mDelegate.onCreate(mActivity);
        }
    }

    /**
     * A map with no "action" key still prints, with the action shown as "null".
     */
    private static void printParameters(Map<String, String> parameters, String action) {
        if(parameters != null) {
            Iterator<Map.Entry<String, String>> it = parameters.entrySet().iterator();

            Log.e(TAG, "============="+action+"===============");
            while(it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();
                Log.e(TAG, key+"="+value);
            }
            Log.e(TAG, "============="+action+"===============");
        } else {
            Log.e(TAG, action+" : arguments is empty!");
        }
    }

    /**
     * Called from native code. instance() must have run, and onCreate again after an onDestroy
     * cleared mHandler, or sending throws NullPointerException.
     */
    public static void execute(Map<String, String> parameters) {
        if(parameters != null) {
            // The caller's map object itself is posted, so any changes the caller makes before the
            // handler runs are seen by handleMessage.
            String action = parameters.get("action");

            printParameters(parameters, action);

            // Message.obtain reuses a pooled Message instead of allocating a new one.
            Message msg = Message.obtain();
            msg.obj = parameters;
            msg.what = MSG_EXECUTE_ACTION;
            mThiz.mHandler.sendMessage(msg);
        } else {
            Log.e(TAG, "parameters is null!");
        }
    }

    private static class MyHandler extends Handler {

        public MyHandler(){
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_EXECUTE_ACTION) {
                Map<String, String> parameters = (Map<String, String>)msg.obj;
                String action = parameters.get("action");
                // A "yunwa" request is not exclusive: it goes to YunwaSDK and then also to the
                // delegate.
                if(parameters.get("clazz") != null && parameters.get("clazz").equals("yunwa")){
                	YunwaSDK.getInstance().execute(action, parameters);
                }
                if(mThiz.mDelegate != null) {
                    Log.d(TAG, "execute action ["+action+"]");
                    mThiz.mDelegate.execute(action, parameters);
                } else {
                    Log.d(TAG, "SdkDelegate is null!");
                }
            } else {
                Log.e(TAG, "ignore unknown message!");
            }
        }

    }

}
