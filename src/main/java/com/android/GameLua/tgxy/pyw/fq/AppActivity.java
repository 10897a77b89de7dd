/*
 * Each Android lifecycle callback of the game's activity is passed on to the Transition singleton,
 * and StartTest checks that it reaches the newSdk delegate. onCreate registers the activity before
 * it installs the delegate, and onActivityResult passes request codes and data through unchanged.
 * The back key is consumed and turned into Transition.onExit, so that key never finishes the
 * activity by Android's default handling.
 */
package com.android.GameLua.tgxy.pyw.fq;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.priteria.integration.extra.newSdk;
import com.priteria.integration.sdk.Transition;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: it hands its lifecycle to Transition, with newSdk as the delegate.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every callback calls super first, so the engine activity's own handling always comes
        // before Transition's.
        super.onCreate(savedInstanceState);
        // The activity first, so that the delegate gets it in onCreate.
        Transition.instance().onCreate(this);
        Transition.instance().setDelegate(newSdk.getInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Transition.instance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Transition.instance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Transition.instance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Transition.instance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Transition.instance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Transition.instance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Transition.instance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key leaves the exit to the SDK, which asks the player and reports back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Transition.instance().onExit();
            // Returning true stops super.onKeyDown, whose default back handling would finish the
            // activity, so only the exit flow can end it.
            return true;
        }
        // Every other key keeps the engine's default handling.
        return super.onKeyDown(keyCode, event);
    }
}
