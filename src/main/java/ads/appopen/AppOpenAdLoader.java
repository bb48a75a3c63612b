/*
 * Runnable that performs the same ad manager setup and load as the inline path of AppOpenAd.load,
 * for use on the background executor. All fields are fixed by the constructor, which always sets
 * loadMode to 1. run builds the manager, applies the mode, attaches a listener built from the
 * callback and ad unit id, and starts the load. A RemoteException is logged, and an
 * IllegalStateException is reported under the public method's name, so neither escapes run.
 */
package ads.appopen;

import android.content.Context;
import android.os.RemoteException;

import ads.AdRequest;

import client.AdManager;
import client.AdManagerTask;
import client.AdRequestData;
import client.AdRequestParcels;
import client.AdSizeParcel;
import client.ClientRegistry;
import client.LoadModeParcel;

import internal.AdLog;
import internal.AdapterCreator;
import internal.ErrorReporter;
import internal.LoadCallbackAdapter;

public final class AppOpenAdLoader implements Runnable {
    public final Context loadContext;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final int loadMode;
    public final AppOpenAd.LoadCallback loadCallback;

    @Override
    public final void run() {
        try {
            final AdRequestData requestData = adRequest.requestData;
            AdapterCreator adapterCreator = new AdapterCreator();
            try {
                AdManager adManager = (AdManager)new AdManagerTask(ClientRegistry.instance.clientApi, loadContext, AdSizeParcel.create(), adUnitId, adapterCreator).execute(loadContext, false);
                if (adManager != null) {
                    // A mode of 3 skips setLoadMode and leaves the manager's own setting; with the
                    // constructor's value of 1, the mode is set to 1 just as in the inline path.
                    if (loadMode != 3) {
                        adManager.setLoadMode(new LoadModeParcel(loadMode));
                    }
                    adManager.setLoadListener(new LoadCallbackAdapter(loadCallback, adUnitId));
                    adManager.loadAd(AdRequestParcels.create(loadContext, requestData));
                }
            }
            catch (RemoteException ex) {
                AdLog.log("#007 Could not call remote method.", ex);
            }
        }
        catch (IllegalStateException ex2) {
            // Reported against the load context, tagged with the public method name, so a failure
            // on the executor thread is recorded instead of propagating out of run.
            ErrorReporter.forContext(loadContext).report("AppOpenAd.load", ex2);
        }
    }

    public AppOpenAdLoader(final Context loadContext, final String adUnitId, final AdRequest adRequest, final AppOpenAd.LoadCallback loadCallback) {
        this.loadContext = loadContext;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadMode = 1;
        this.loadCallback = loadCallback;
    }
}
