/*
 * Application object that can show an app-open ad on the most recently started activity. Its
 * activity lifecycle callbacks record that activity. MyApplication_LifecycleAdapter routes
 * ON_START to onStart, which asks AppOpenAdManager to show an ad whenever adsAllowed is "yes". The
 * manager holds at most one loaded ad with its load time, loads a new one on demand, and reloads
 * after each show through AppOpenAdCallback.
 */
package com.lorrivex.draw.sketch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.j_2;
import androidx.lifecycle.s_2;

import com.google.android.gms.ads.MobileAds;

import ads.appopen.AppOpenAd;

import j3.i_2;

import java.util.Date;

public class MyApplication1 extends Application implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.c_2 {
    /**
     * Compared with equals, so only the exact string "yes" lets onStart show the ad; activities
     * switch it between "yes" and "no".
     */
    public static String adsAllowed = "yes";
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;
    public AppOpenAd.LoadCallback loadCallback;


    public final class AppOpenAdManager {
        public AppOpenAd appOpenAd = null;
        /**
         * Set before a load starts and cleared by either load callback, so overlapping loadAd
         * calls start only one request.
         */
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * Wall-clock time of the last successful load, in milliseconds; isAdAvailable measures the
         * ad's age from it.
         */
        public long loadTimeMillis = 0;

        public final void loadAd(Context context) {
            // Nothing happens while a load is running or a fresh ad is held; an ad past the age
            // limit lets a new load start.
            if (!this.isLoadingAd && !isAdAvailable()) {
                this.isLoadingAd = true;
                loadCallback = new AppOpenAd.LoadCallback() {
                    @Override
                    public final void e(i_2 loadAdError) {
                        // The ad stays null, so the next loadAd call tries again.
                        AppOpenAdManager.this.isLoadingAd = false;
                    }

                    @Override
                    public final void f(Object obj) {
                        AppOpenAd appOpenAd = (AppOpenAd) obj;
                        AppOpenAdManager.this.appOpenAd = appOpenAd;
                        AppOpenAdManager.this.isLoadingAd = false;
                        AppOpenAdManager.this.loadTimeMillis = new Date().getTime();
                    }
                };
                j3.e_2.a_2 builder = new j3.e_2.a_2();
                AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", new j3.e_2(builder), loadCallback);
            }
        }

        // A loaded ad is only used within four hours of loading
        public final boolean isAdAvailable() {
            // With 14400000 ms as the limit, an ad loaded at time T is usable up to T + 14,399,999
            // ms and not at T + 14,400,000.
            if (this.appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
                return false;
            }
            return true;
        }

        public final void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            // While an ad is on screen, the listener is not called at all.
            if (this.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The listener completes at once, before the load starts, so callers do not wait
                // for an ad that is not ready.
                onShowAdCompleteListener.onComplete();
                loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                // The callback is set before show so that its c and d can clear isShowingAd and
                // appOpenAd and start the next load.
                this.appOpenAd.setFullScreenCallback(new AppOpenAdCallback(activity, this, onShowAdCompleteListener));
                this.isShowingAd = true;
                this.appOpenAd.show(activity);
            }
        }
    }

    public interface OnShowAdCompleteListener {
        void onComplete();
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps the
        // one the ad was shown on.
        if (!this.appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // appOpenAdManager is created after registration, which is early enough for
        // onActivityStarted because Application.onCreate runs before any activity starts.
        registerActivityLifecycleCallbacks(this);
        MobileAds.a(this, new AdInitListener());

        s_2.p.m.a(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onDestroy(j_2 owner) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart(j_2 owner) {
        // currentActivity is whichever activity last started; EmptySplashListener receives the
        // completion.
        if (adsAllowed.equals("yes")) {
            this.appOpenAdManager.showAdIfAvailable(this.currentActivity, new EmptySplashListener());
        }
    }

    @Override
    public final void onStop(j_2 owner) {
    }
}
