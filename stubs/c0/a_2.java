package c0;

import android.content.Context;

/** Stand-in for androidx's permission check (androidx is not on this build's class path). */
public final class a_2 {
    /** 0 when permission is granted. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
