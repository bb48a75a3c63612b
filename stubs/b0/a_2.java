package b0;

import android.app.Activity;

/** Stand-in for androidx's permission request (androidx is not on this build's class path). */
public final class a_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
