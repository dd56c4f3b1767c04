/*
 * Runnable that ends the whole process with exit status zero.
 */
package com.zenbevio.xr;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        // Zero reports normal termination; this call never returns normally.
        System.exit(0);
    }
}
