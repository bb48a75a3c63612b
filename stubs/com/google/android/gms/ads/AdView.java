package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import j3.h_2;

/** Stand-in for the ad SDK's banner (ad services are not rebuilt here); see h_2. */
public class AdView extends h_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
