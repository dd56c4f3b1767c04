/*
 * Gives Unity a Robolectric-built current activity, then creates the ScaleSDK singleton;
 * ScaleSDKTest calls start before touching billing.
 */
package com.jalvifen.scale;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void start() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ScaleSDK.getInstance();
    }
}
