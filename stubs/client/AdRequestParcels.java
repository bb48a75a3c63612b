package client;

import android.content.Context;

/** Stand-in for the ad SDK's request parcelling (the SDK can't be had here). */
public final class AdRequestParcels {
    /** In-process the request needs no parcel: its data goes to the manager as it is. */
    public static AdRequestData create(Context context, AdRequestData requestData) {
        return requestData;
    }
}
