package client;

import android.content.Context;

import internal.AdapterCreator;

/** Stand-in for the ad SDK's task that makes an ad manager (ad services are not rebuilt here). */
public final class AdManagerTask {
    public final Context context;
    public final String adUnitId;

    public AdManagerTask(Object clientApi, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new AdManager(context, adUnitId);
    }
}
