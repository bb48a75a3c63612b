/*
 * Reacts to ad callbacks for Animal_Activity through its AnimalAdHandler owner. Both c and d clear
 * the activity's stored interstitial and open Editor_Activity_Camera with selectedImagePath under
 * the key ImagePath, while e does nothing.
 */
package com.lorrivex.draw.sketch;

import android.content.Intent;

public final class AnimalAdListener extends c1.a_2 {
    public final Animal_Activity.AnimalAdHandler owner;

    public AnimalAdListener(Animal_Activity.AnimalAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        owner.activity.interstitialAd =null;
        Intent intent = new Intent(owner.activity, Editor_Activity_Camera.class);
        intent.putExtra("ImagePath", owner.activity.selectedImagePath);
        owner.activity.startActivity(intent);
        owner.activity.loadInterstitialAd();
    }

    @Override
    public final void e() {
    }

    @Override
    public final void d(j3.a_2 adError) {
        // Unlike c, nothing is reloaded here, so the activity's interstitialAd stays null after
        // this path.
        owner.activity.interstitialAd =  null;
        Intent intent = new Intent(owner.activity, Editor_Activity_Camera.class);
        intent.putExtra("ImagePath", owner.activity.selectedImagePath);
        owner.activity.startActivity(intent);
    }
}
