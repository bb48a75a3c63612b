package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import o3.c_2;

/** Stand-in for the ad SDK's entry point (ad services are not rebuilt here). */
public class MobileAds {
    public static boolean initialized;

    /** Initialises the SDK, then tells listener on the main thread. */
    public static void a(Context context, final c_2 listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The SDK's listener gets an initialization status; here, none.
                listener.a();
            }
        });
    }
}
