package com.google.android.cameraview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import i3.h_2;

/**
 * Stand-in for a camera preview library (a camera device is not rebuilt here). h is its camera
 * implementation, first one over the camera2 service; i is the bridge to its callbacks. The saved
 * state carries the flash mode over to a replacement implementation.
 */
public class CameraView extends FrameLayout {
    public a_2 h;
    public b_2 i;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.i = new b_2();
        this.h = new a_2(i, new h_2(context, this));
    }

    public void setFlash(int flash) {
        h.flash = flash;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        // Only the flash mode is saved here; the library's CameraView also saves facing, aspect
        // ratio and auto-focus.
        state.putInt("flash", h.flash);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        h.flash = bundle.getInt("flash");
    }

    /** The bridge from a camera implementation to this view's callbacks; none are used. */
    public static class b_2 {
    }
}
