package com.zenbevio.xr;

import android.content.Context;
import android.os.Handler;

/**
 * Ends the app once the main thread has run what is already queued.
 */
public class XrExitHelper {

    public static void exit(Context activityContext) {
        new Handler(activityContext.getMainLooper()).post(new ExitRunnable());
    }
}
