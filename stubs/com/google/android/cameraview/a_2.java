package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import i3.h_2;

/**
 * Stand-in for the camera library's camera2 implementation (a camera device is not rebuilt
 * here): l() starts it when the camera service lists a camera, and the preview then shows a
 * plain dark surface; m() stops it.
 */
public class a_2 {
    public final CameraView.b_2 callback;
    public final h_2 preview;
    public int flash;
    public boolean started;

    public a_2(CameraView.b_2 callback, h_2 preview) {
        this.callback = callback;
        this.preview = preview;
    }

    /** True when the device has a camera this implementation can use. */
    boolean hasCamera() {
        try {
            CameraManager manager = (CameraManager) preview.getContext().getSystemService(Context.CAMERA_SERVICE);
            return manager.getCameraIdList().length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }

    /** Starts the camera; returns whether it started. */
    public boolean l() {
        started = hasCamera();
        if (started) {
            // No device is opened and callback is never called; the library opens the camera and
            // reports that through its callback.
            preview.setBackgroundColor(Color.DKGRAY);
        }
        return started;
    }

    /** Stops the camera. */
    public void m() {
        started = false;
        preview.setBackgroundColor(Color.TRANSPARENT);
    }
}
