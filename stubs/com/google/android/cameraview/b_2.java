package com.google.android.cameraview;

import android.hardware.Camera;

import i3.h_2;

/**
 * Stand-in for the camera library's fallback implementation over the old camera API (a camera
 * device is not rebuilt here): it starts when that API reports a camera.
 */
public class b_2 extends a_2 {
    public b_2(CameraView.b_2 callback, h_2 preview) {
        super(callback, preview);
    }

    @Override
    boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }
}
