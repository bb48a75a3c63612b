package internal;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's error reporter (the SDK can't be had here): reports go to the log. */
public final class ErrorReporter {
    public final Context context;

    ErrorReporter(Context context) {
        this.context = context;
    }

    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter(context);
    }

    public void report(String method, Throwable error) {
        Log.e("Ads", "Error in " + method, error);
    }
}
