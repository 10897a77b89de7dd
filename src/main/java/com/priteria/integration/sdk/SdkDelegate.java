/*
 * onCreate stores the activity in mActivity and only then calls initSDK, so a subclass's initSDK
 * can already use mActivity. onCreate ignores the boolean that initSDK returns. execute receives
 * each game action name with its parameter map.
 */
package com.priteria.integration.sdk;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The channel SDK's side of Transition: it gets the game's actions and the activity's lifecycle.
 * The lifecycle calls do nothing unless a delegate overrides them.
 */
public abstract class SdkDelegate {

    private static String TAG = SdkDelegate.class.getSimpleName();

    /**
     * Null until onCreate runs; StartTest checks that it holds the launched activity.
     */
    protected Cocos2dxActivity mActivity;

    public void onCreate(Cocos2dxActivity activity) {
        Log.d(TAG, getClass().getSimpleName() + " is the delegate, activity " + activity);
        mActivity = activity;
        initSDK();
    }

    protected abstract boolean initSDK();

    public abstract void execute(String action, Map<String, String> parameters);

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onExit() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
