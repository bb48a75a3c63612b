package t3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j3.e_2;
import j3.i_2;

/**
 * Stand-in for the ad SDK's interstitial (ad services are not rebuilt here). A load follows the
 * stand-in ad rule (see i_2.check) and delivers later on the main thread; a show reports shown,
 * then dismissed, and a second show of the same ad fails.
 */
public class a_2 {
    public c1.a_2 callback;
    public boolean shown;

    public static void b(final Context context, final String adUnitId, e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                i_2 error = i_2.check(context, adUnitId);
                if (error != null) {
                    loadCallback.e(error);
                } else {
                    loadCallback.f(new a_2());
                }
            }
        });
    }

    public void c(c1.a_2 fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    public void e(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.d(new j3.a_2("The ad has already been shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            // Shown and dismissed come back to back with nothing on screen; the SDK reports
            // dismissal only once the user closes the ad.
            callback.e();
            callback.c();
        }
    }
}
