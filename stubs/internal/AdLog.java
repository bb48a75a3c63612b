package internal;

import android.util.Log;

/** Stand-in for the ad SDK's log (the SDK can't be had here). */
public final class AdLog {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
