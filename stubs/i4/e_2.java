package i4;

import android.content.Context;

import com.google.android.gms.common.api.Status;

/** Stand-in for a Play services shared instance (Play services can't be had here). */
public class e_2 {
    public static final Object b = new Object();
    public static e_2 c;
    public final Status a;

    public e_2(Context context) {
        this.a = new Status(0);
    }
}
