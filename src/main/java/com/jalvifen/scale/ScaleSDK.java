/*
 * Keeps one lazily created instance with its billing field and sends results to Unity's ScaleSDK
 * object as a JSON string.
 */
package com.jalvifen.scale;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleSDK {
    private static ScaleSDK instance;

    ScaleSDKBilling billing = new ScaleSDKBilling();

    public static ScaleSDK getInstance() {
        if (instance == null) {
            instance = new ScaleSDK();
        }
        return instance;
    }

    public void unitySendMessageWithPayload(String methodName, String error, JSONObject payload) throws JSONException {
        // putOpt skips a null error, and the caller's payload is altered in place.
        payload.putOpt("error", error);
        UnityPlayer.UnitySendMessage("ScaleSDK", methodName, payload.toString());
    }
}
