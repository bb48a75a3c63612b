package common;

import android.os.Looper;

/** Stand-in for the ad SDK's thread checks (the SDK can't be had here). */
public final class ThreadChecks {
    /** Throws IllegalStateException with message when called off the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
