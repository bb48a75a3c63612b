/*
 * Listener passed to MobileAds.a by MyApplication1.onCreate; its a() does nothing.
 */
package com.lorrivex.draw.sketch;

import o3.c_2;

public final class AdInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
