package internal;

import ads.appopen.AppOpenAd;

import j3.i_2;

/** Stand-in for the ad SDK's load listener (the SDK can't be had here): hands results on. */
public final class LoadCallbackAdapter {
    public final AppOpenAd.LoadCallback loadCallback;
    public final String adUnitId;

    public LoadCallbackAdapter(AppOpenAd.LoadCallback loadCallback, String adUnitId) {
        this.loadCallback = loadCallback;
        this.adUnitId = adUnitId;
    }

    public void onAdLoaded(AppOpenAd ad) {
        loadCallback.f(ad);
    }

    public void onAdFailedToLoad(i_2 error) {
        loadCallback.e(error);
    }
}
