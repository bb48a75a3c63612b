/*
 * Reacts to ad callbacks for Scenery_Activity through its SceneryAdHandler owner. Both c and d
 * clear the activity's stored interstitial and open Editor_Activity_Camera with selectedImagePath
 * under the key ImagePath, while e does nothing.
 */
package com.lorrivex.draw.sketch;

import android.content.Intent;

public final class SceneryAdListener extends c1.a_2 {
    public final Scenery_Activity.SceneryAdHandler owner;

    public SceneryAdListener(Scenery_Activity.SceneryAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        // With the field nulled, openEditor skips the ad and opens the editor directly until
        // SceneryAdHandler.f stores a new one.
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
        owner.activity.interstitialAd =  null;
        Intent intent = new Intent(owner.activity, Editor_Activity_Camera.class);
        intent.putExtra("ImagePath", owner.activity.selectedImagePath);
        owner.activity.startActivity(intent);
    }
}
