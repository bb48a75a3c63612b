/*
 * Reacts to ad callbacks for MainActivity through its MainAdHandler owner. c clears the stored
 * interstitial, opens Category_Activity and requests a new ad, while e does nothing.
 */
package com.lorrivex.draw.sketch;

import android.content.Intent;

public final class MainAdListener extends c1.a_2 {
    public final MainActivity.MainAdHandler owner;

    public MainAdListener(MainActivity.MainAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        owner.activity.interstitialAd =null;
        Intent intent = new Intent(owner.activity, Category_Activity.class);
        owner.activity.startActivity(intent);
        owner.activity.loadInterstitialAd();
    }

    @Override
    public final void e() {
    }

    @Override
    public final void d(j3.a_2 adError) {
        // This path only drops the stored ad: no screen is opened and no reload is requested.
        owner.activity.interstitialAd =  null;
    }
}
