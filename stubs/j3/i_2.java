package j3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ad SDK's load error (the SDK can't be had here): a code, a message and a
 * domain.
 */
public class i_2 {
    public final int a;
    public final String b;
    public final String c;

    public i_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    /**
     * The rule every stand-in ad load follows: an empty ad unit id or a device without an active
     * network gives an error; otherwise null, and the load delivers an ad.
     */
    public static i_2 check(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new i_2(1, "Invalid request: the ad unit id is empty.", "com.google.android.gms.ads");
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new i_2(2, "Network error: no active network.", "com.google.android.gms.ads");
        }
        // No-fill never happens: with an id and a network every load succeeds, unlike the SDK.
        return null;
    }
}
