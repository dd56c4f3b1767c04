package com.zenbevio.xr;

import android.content.Context;

/**
 * Callers must not rely on this to close the activity or process.
 */
public class XrExitHelper {

    // Intentionally does nothing.
    public static void exit(Context activityContext) {
    }
}
