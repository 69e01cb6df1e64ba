/*
 * Adds unbuffered I/O detection to a StrictMode thread policy builder; needs API 26.
 */
package appsort;

import android.os.StrictMode;

public abstract class StrictModeCompat {
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
