/*
 * Checks that XrExitHelper.exit leaves an ExitRunnable queued on the main looper.
 */
package com.zenbevio.xr;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class XrExitHelperTest {
    @Test
    public void queuesExitOnMainLooper() {
        XrExitHelper.exit(RuntimeEnvironment.getApplication());
        // mMessages is the queue's hidden head message, read by reflection, so only the first
        // pending message is inspected.
        Message queued = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        assertTrue(queued.getCallback() instanceof ExitRunnable);
    }
}
