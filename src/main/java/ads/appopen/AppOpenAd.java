/*
 * Loads app open ads through a remote ad manager and declares what a loaded ad must support: a
 * full-screen callback, showing on an activity, and response info. load checks its arguments and
 * the main thread. When both background gates are on, it hands the whole request to an
 * AppOpenAdLoader on the background executor. Otherwise it builds the ad manager inline, sets load
 * mode 1, attaches a listener built from the callback and ad unit id, and starts the load. The
 * outcome reaches the caller only through that listener, since load returns nothing.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.fragment.app.s_2;

import com.lorrivex.draw.sketch.AppOpenAdCallback;

import ads.AdRequest;
import ads.ResponseInfo;

import common.ThreadChecks;

import client.AdManager;
import client.AdManagerTask;
import client.AdRequestData;
import client.AdRequestParcels;
import client.AdSizeParcel;
import client.ClientRegistry;
import client.FlagStore;
import client.LoadModeParcel;

import internal.AdExecutors;
import internal.AdLog;
import internal.AdapterCreator;
import internal.FeatureGates;
import internal.Flags;
import internal.LoadCallbackAdapter;

/** Utility class for loading and showing app open ads. */
public abstract class AppOpenAd {
  /**
   * Abstract class for ad loading callbacks.
   */
  public abstract static class LoadCallback extends s_2 {}

  @Deprecated
  public static void load(
      final Context context,
      final String adUnitId,
      final AdRequest adRequest,
      LoadCallback loadCallback) {
    // Null context or ad unit id fails fast with NullPointerException before the thread check;
    // adRequest is read later without a check, so it must be non-null.
    if (context == null) {
        throw new NullPointerException("Context cannot be null.");
    } else if (adUnitId == null) {
        throw new NullPointerException("adUnitId cannot be null.");
    }
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    Flags.init(context);
    // The background path needs both the feature gate and the stored flag to be true; if either is
    // false, the load continues synchronously on this thread.
    if (((Boolean) FeatureGates.backgroundLoad.get()).booleanValue()) {
        if (((Boolean) FlagStore.instance.flagValues.get(Flags.appOpenBackgroundLoad)).booleanValue()) {
            // The loader repeats the inline steps below with its own load mode of 1; returning
            // here keeps the load from starting twice.
            AdExecutors.background.execute(new AppOpenAdLoader(context, adUnitId, adRequest, loadCallback));
            return;
        }
    }
    final AdRequestData requestData = adRequest.requestData;
    AdapterCreator adapterCreator = new AdapterCreator();
    try {
        // If the task yields no manager, load returns without starting a load or invoking the
        // callback.
        AdManager adManager = (AdManager)new AdManagerTask(ClientRegistry.instance.clientApi, context, AdSizeParcel.create(), adUnitId, adapterCreator).execute(context, false);
        if (adManager != null) {
            adManager.setLoadMode(new LoadModeParcel(1));
            adManager.setLoadListener(new LoadCallbackAdapter(loadCallback, adUnitId));
            adManager.loadAd(AdRequestParcels.create(context, requestData));
            return;
        }
    }
    catch (RemoteException ex) {
        // A remote failure is only logged, so the callback is never told about it.
        AdLog.log("#007 Could not call remote method.", ex);
    }
  }

  /**
   * Sets the callback for the full screen content of this ad.
   */
  public abstract void setFullScreenCallback(AppOpenAdCallback fullScreenCallback);

  /**
   * Show app open ad.
   */
  public abstract void show(final Activity activity);

  /**
   * Retrieves all of the collected response information for the current app open ad
   */
  public abstract ResponseInfo getResponseInfo();
}
