package client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorrivex.draw.sketch.AppOpenAdCallback;

import ads.ResponseInfo;
import ads.appopen.AppOpenAd;

import internal.LoadCallbackAdapter;

import j3.i_2;

/**
 * Stand-in for the ad SDK's app-open ad manager (ad services are not rebuilt here). A load follows
 * the stand-in ad rule (see i_2.check) and delivers later on the main thread: the error, or a new
 * app-open ad whose show reports shown, then dismissed.
 */
public final class AdManager {
    public final Context context;
    public final String adUnitId;
    public LoadModeParcel loadMode;
    public LoadCallbackAdapter listener;

    public AdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setLoadMode(LoadModeParcel loadMode) throws android.os.RemoteException {
        this.loadMode = loadMode;
    }

    public void setLoadListener(LoadCallbackAdapter listener) throws android.os.RemoteException {
        this.listener = listener;
    }

    public void loadAd(AdRequestData request) throws android.os.RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                i_2 error = i_2.check(context, adUnitId);
                if (error != null) {
                    listener.onAdFailedToLoad(error);
                } else {
                    listener.onAdLoaded(new LoadedAd(new ResponseInfo(adUnitId)));
                }
            }
        });
    }

    /** The app-open ad a load delivers; it is shown as an interstitial is. */
    static final class LoadedAd extends AppOpenAd {
        final ResponseInfo responseInfo;
        final t3.a_2 fullScreen = new t3.a_2();

        LoadedAd(ResponseInfo responseInfo) {
            this.responseInfo = responseInfo;
        }

        @Override
        public void setFullScreenCallback(AppOpenAdCallback fullScreenCallback) {
            fullScreen.c(fullScreenCallback);
        }

        @Override
        public void show(Activity activity) {
            fullScreen.e(activity);
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }
    }
}
