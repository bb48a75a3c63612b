/*
 * Full-screen callback that AppOpenAdManager.showAdIfAvailable attaches just before it shows an
 * app-open ad. When the ad is dismissed (c) or fails to show (d), the callback drops the used ad
 * and clears isShowingAd so that a later show can proceed. It then notifies the completion
 * listener and starts loading the next ad with the stored activity. e only logs. All three
 * references are fixed at construction.
 */
package com.lorrivex.draw.sketch;

import android.app.Activity;
import android.util.Log;

public final class AppOpenAdCallback extends c1.a_2 {
    public final  MyApplication1.AppOpenAdManager adManager;
    public final  MyApplication1.OnShowAdCompleteListener listener;
    public final  Activity activity;

    @Override
    public final void c() {
        MyApplication1.AppOpenAdManager appOpenAdManager = this.adManager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.listener.onComplete();
        this.adManager.loadAd(this.activity);
    }

    @Override
    public final void d(j3.a_2 adError) {
        MyApplication1.AppOpenAdManager appOpenAdManager = this.adManager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
        this.listener.onComplete();
        this.adManager.loadAd(this.activity);
    }

    public AppOpenAdCallback(Activity activity2, MyApplication1.AppOpenAdManager appOpenAdManager, MyApplication1.OnShowAdCompleteListener onShowAdCompleteListener) {
        this.adManager = appOpenAdManager;
        this.listener = onShowAdCompleteListener;
        this.activity = activity2;
    }

    @Override
    public final void e() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
