/*
 * Listener passed to MobileAds.a by MainActivity.onCreate; its a() does nothing.
 */
package com.lorrivex.draw.sketch;

import o3.c_2;

public final class MobileAdsInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
