/*
 * Robolectric tests for Editor_Activity_Camera, the screen that shows a chosen picture together
 * with a camera view. They cover how the picture is opened and scaled, how touches move, zoom and
 * turn it through its image matrix, the lock, opacity, flash, gallery and line-art controls, and
 * the camera permission flow. Helpers build the activity with a chosen camera and permission
 * state, create multi-pointer MotionEvents, write small PNGs to a temporary folder and read back
 * the shown bitmap and the matrix values.
 */
package com.lorrivex.draw.sketch;

import static android.Manifest.permission.CAMERA;
import static android.view.MotionEvent.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.camera2.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;
import com.google.android.cameraview.a_2;
import com.google.android.cameraview.b_2;
import editor.camera.*;
import imaging.ImageProcessor;
import java.io.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensGridAssetOrFileAtHalfSizeAndWarnsWhenUnreadable() throws Exception {
        var a = open();
        assertTrue(shown(a).sameAs(BitmapFactory.decodeStream(a.getAssets().open("animals/cat.png"))));
        float[] v = vals(a.imageView);
        // getValues is row-major: indexes 0 and 4 are the x and y scales, 2 and 5 the x and y
        // shifts, so the picture opens at half size, moved 500 px down.
        assertEquals(0.5f, v[0], 0); assertEquals(0.5f, v[4], 0); assertEquals(500f, v[5], 0);
        // A file path works as well as an asset path: the 9x6 PNG comes back 9 pixels wide.
        assertEquals(9, shown(open(png(9, 6).getPath(), true, true)).getWidth());
        // An unreadable asset leaves the view empty and gives a toast instead of failing.
        a = open("animals/missing.png", true, true);
        assertNull(a.imageView.getDrawable());
        assertEquals("Some issue with this image try another one.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragPinchAndTwoFingerTurnTransformThePicture() {
        var g = open().imageView;
        float[] v0 = vals(g);
        // A one-finger drag of (30, 40) shifts the translation by exactly that much.
        touch(g, ACTION_DOWN, 10, 10); touch(g, ACTION_MOVE, 40, 50); touch(g, ACTION_UP, 40, 50);
        assertEquals(v0[2] + 30, vals(g)[2], 0); assertEquals(v0[5] + 40, vals(g)[5], 0);
        // The fingers start 100 px apart and end 200 px apart, so the scale doubles from 0.5 to 1.
        pinch(g, 200, 100, 100, 100, 300, 100, 100, 100);
        assertEquals(1f, vals(g)[0], 1e-4);
        // The spacing stays 100 px, but the line between the fingers turns from horizontal to
        // vertical, a quarter turn at scale 1: cos is 0 at index 0, sin is 1 at index 3, and -sin
        // is at index 1.
        pinch(g, 200, 100, 100, 100, 150, 150, 150, 50);
        float[] v = vals(g);
        assertEquals(0f, v[0], 1e-4); assertEquals(1f, v[3], 1e-4); assertEquals(-1f, v[1], 1e-4);
    }

    @Test
    public void touchRulesMatchTheMatrixArithmetic() {
        ImageView g = open().imageView;
        // A listener built with known starting values, so the expected matrix can be worked out by
        // hand.
        g.setOnTouchListener(new ImageMatrixTouchListener(g, 0.5f, 0.5f, 10, 20));
        // The spacing goes from 100 to 200 px and the finger line turns a quarter, giving scale 1
        // turned 90 degrees; the shifts depend on the view's half width w and half height h.
        pinch(g, 200, 150, 100, 150, 150, 250, 150, 50);
        int w = g.getWidth() / 2, h = g.getHeight() / 2;
        assertArrayEquals(new float[] {0, -1, -130 + w + h, 1, 0, -110 + h - w, 0, 0, 1}, vals(g), 1e-3f);
        // A MOVE after the pinch ended, with no new DOWN, must leave the matrix alone.
        touch(g, ACTION_MOVE, 0, 0);
        touch(g, ACTION_DOWN, 0, 0); touch(g, ACTION_POINTER_DOWN, 0, 0, 5, 0);
        // The two fingers stay 5 px apart and level while their midpoint moves from (2.5, 0) to
        // (32.5, 40), a pure shift of (30, 40).
        touch(g, ACTION_MOVE, 5, 5, 10, 5); touch(g, ACTION_MOVE, 30, 40, 35, 40);
        // Once one finger lifts, the lone MOVE to (90, 90) must not move the picture.
        touch(g, ACTION_POINTER_UP, 30, 40, 35, 40); touch(g, ACTION_MOVE, 90, 90);
        assertEquals(-130 + w + h + 30, vals(g)[2], 1e-3); assertEquals(-110 + h - w + 40, vals(g)[5], 1e-3);
    }

    @Test
    public void lockFreezesThePictureAndUnlockResumesFromWhereItIs() {
        var a = open();
        float x = vals(a.imageView)[2];
        drag(a.imageView, 30);
        a.lockContainer.performClick();
        // Locking removes the touch listener, so the next drag is lost and x stays 30 past its
        // start.
        assertNull(shadowOf(a.imageView).getOnTouchListener());
        assertEquals(R.drawable.ic_lock, res(a.lockIcon));
        drag(a.imageView, 30);
        assertEquals(x + 30, vals(a.imageView)[2], 0);
        a.lockContainer.performClick();
        assertEquals(R.drawable.ic_lock_open, res(a.lockIcon));
        // After unlocking, dragging continues from the current matrix: x reaches +60 and the scale
        // is still 0.5.
        drag(a.imageView, 30);
        assertEquals(x + 60, vals(a.imageView)[2], 0); assertEquals(0.5f, vals(a.imageView)[0], 0);
    }

    @Test
    public void opacityPanelOpensClosesAndSliderFadesThePicture() {
        var a = open();
        a.opacityContainer.performClick();
        assertEquals(VISIBLE, a.opacityLayout.getVisibility()); assertEquals(VISIBLE, a.imgcancel.getVisibility());
        a.alphaseek.setProgress(3);
        // Only one point of the slider's mapping is fixed here: progress 3 must give alpha 0.7.
        assertEquals(0.7f, a.imageView.getAlpha(), 1e-6);
        a.imgcancel.performClick();
        assertEquals(GONE, a.opacityLayout.getVisibility()); assertEquals(GONE, a.imgcancel.getVisibility());
    }

    @Test
    public void flashTogglesIconAndCameraModeOnlyWhenTheCameraHasOne() {
        var a = open();
        assertEquals(VISIBLE, a.flashContainer.getVisibility());
        a.flashContainer.performClick();
        assertEquals(R.drawable.flashon, res(a.flashIcon));
        // The camera view's flash mode is checked along with the icon, so the two change together
        // on each press.
        assertEquals(2, a.cameraView.h.flash);
        a.flashContainer.performClick();
        assertEquals(R.drawable.flashoff, res(a.flashIcon));
        assertEquals(0, a.cameraView.h.flash);
        // With a camera that reports no flash unit, the flash control is hidden.
        assertEquals(GONE, open("animals/cat.png", false, true).flashContainer.getVisibility());
    }

    @Test
    public void galleryPickReplacesThePicture() throws Exception {
        var a = open();
        Bitmap first = shown(a);
        a.galleryContainer.performClick();
        var pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Cancelling must keep the same bitmap instance, not a reloaded copy.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertSame(first, shown(a));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(9, 6))));
        assertEquals(9, shown(a).getWidth());
    }

    @Test
    public void convertShowsLineArtThenTheOriginalAndWarnsWithNothingToShow() throws Exception {
        // In the source, x and y from 6 to 14 are black and the rest white; the art is expected to
        // be transparent at the corner pixel (1, 1) and opaque at (5, 10), just left of the
        // square.
        var a = open(png(20, 20).getPath(), true, true);
        a.edit_round_container.performClick();
        // The conversion is tracked by a progress dialog; await idles the looper until the dialog
        // closes.
        ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Convert Bitmap", ((ShadowProgressDialog) Shadow.extract(d)).getMessage());
        await(a);
        Bitmap art = shown(a);
        assertSame(a.originalBitmap, art);
        assertEquals(0, art.getPixel(1, 1)); assertEquals(255, Color.alpha(art.getPixel(5, 10)));
        // A second press switches back to the picture as loaded, held in img_bitmap.
        a.edit_round_container.performClick();
        await(a);
        assertSame(a.img_bitmap, shown(a));
        // With no picture loaded, converting gives only a toast.
        a = open("animals/missing.png", true, true);
        a.edit_round_container.performClick();
        await(a);
        assertEquals("Can't Convert this image try with another", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversionMakesOnlyPureWhiteTransparentAndAlwaysEndsTheDialog() {
        var a = open();
        // White must become transparent, but 0xFFFEFEFE, one step below white, must stay, which
        // limits the match to exact white.
        Bitmap out = Bitmap.createBitmap(new int[] {Color.WHITE, 0xFFFEFEFE, Color.BLACK}, 3, 1, Bitmap.Config.ARGB_8888);
        ImageProcessor p = new ImageProcessor(a) {
            @Override public Bitmap getResultBitmap() { return out; }
        };
        // With imageChanged set, the result is expected to be dropped, leaving originalBitmap
        // null, and the dialog must still close.
        a.imageChanged = true;
        a.progressDialog = ProgressDialog.show(a, "", "");
        // run is called on the test thread, so the result can be checked without waiting.
        new EditorBitmapTask(a, p).run();
        assertNull(a.originalBitmap); assertFalse(a.progressDialog.isShowing());
        a.imageChanged = false;
        a.progressDialog = ProgressDialog.show(a, "", "");
        new EditorBitmapTask(a, p).run();
        int[] px = new int[3];
        a.originalBitmap.getPixels(px, 0, 3, 0, 0, 3, 1);
        assertArrayEquals(new int[] {0, 0xFFFEFEFE, Color.BLACK}, px);
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void cameraPermissionIsAskedDenialClosesAndAFailingCameraFallsBack() {
        var a = open("animals/cat.png", true, false);
        var r = shadowOf(a).getLastRequestedPermission();
        // The editor asks for CAMERA alone under request code 3002, which the denial below
        // answers.
        assertEquals(3002, r.requestCode);
        assertArrayEquals(new String[] {CAMERA}, r.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED.
        a.onRequestPermissionsResult(3002, r.requestedPermissions, new int[] {-1});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        a = open();
        assertTrue(a.cameraView.h.started); assertEquals(a_2.class, a.cameraView.h.getClass());
        var c = create("animals/cat.png", true, true);
        // Camera "0" is removed and none added, and a legacy Camera entry is registered before
        // start, so the test expects h to become a b_2 that starts with the flash mode set on the
        // view beforehand.
        camera(null);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        c.get().cameraView.setFlash(2);
        a = c.start().resume().get();
        assertTrue(a.cameraView.h instanceof b_2);
        assertTrue(a.cameraView.h.started); assertEquals(2, a.cameraView.h.flash);
    }

    @Test
    public void onlyAnEmptyOrDeniedCameraAnswerClosesTheEditor() {
        var a = open("animals/cat.png", true, false);
        // A grant under the right code, or a denial under another code, must leave the editor
        // open.
        a.onRequestPermissionsResult(3002, new String[] {CAMERA}, new int[] {0});
        a.onRequestPermissionsResult(7, new String[] {CAMERA}, new int[] {-1});
        assertFalse(a.isFinishing());
        // An empty answer under the right code closes it.
        a.onRequestPermissionsResult(3002, new String[0], new int[0]);
        assertTrue(a.isFinishing());
    }

    private Editor_Activity_Camera open() {
        return open("animals/cat.png", true, true);
    }

    private Editor_Activity_Camera open(String path, boolean flash, boolean grant) {
        // Runs the lifecycle up to visible, so the views are attached and measured before the test
        // touches them.
        return create(path, flash, grant).start().resume().visible().get();
    }

    private ActivityController<Editor_Activity_Camera> create(String path, boolean flash, boolean grant) {
        camera(flash);
        // Without grant no permission is set, so the editor is expected to ask for it.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Intent i = new Intent().putExtra("ImagePath", path);
        return Robolectric.buildActivity(Editor_Activity_Camera.class, i).create();
    }

    private static void camera(Boolean flash) {
        ShadowCameraManager m = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        // Camera "0" is removed first so a test can call this several times; when there is none
        // the removal throws, and that is ignored.
        try { m.removeCamera("0"); } catch (IllegalArgumentException none) { }
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(c)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        // A null flash skips registration, leaving no camera2 camera at all.
        if (flash != null) m.addCamera("0", c);
    }

    private File png(int w, int h) throws Exception {
        int[] px = new int[w * h];
        // Black where a pixel lies strictly inside the middle half in both directions: for w = 20,
        // |2x - 20| < 10 holds for x from 6 to 14.
        for (int k = 0; k < px.length; k++) px[k] = Math.abs(k % w * 2 - w) < w / 2 && Math.abs(k / w * 2 - h) < h / 2 ? Color.BLACK : Color.WHITE;
        // newFile fails when the name already exists, so each test can call png only once.
        File f = tmp.newFile("p.png");
        try (FileOutputStream o = new FileOutputStream(f)) { Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

    private static void await(Editor_Activity_Camera a) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, for the conversion to post its result;
        // the last idle runs whatever it posted at the end.
        for (int k = 0; k < 500 && a.progressDialog.isShowing(); k++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(Editor_Activity_Camera a) {
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
    }

    private static float[] vals(ImageView g) {
        float[] v = new float[9];
        g.getImageMatrix().getValues(v);
        return v;
    }

    private static int res(ImageView v) {
        // The resource id the drawable came from, which is how the icon tests tell the lock and
        // flash icons apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void drag(View g, float dx) {
        // Horizontal only, from the origin, so only the x shift changes.
        touch(g, ACTION_DOWN, 0, 0); touch(g, ACTION_MOVE, dx, 0); touch(g, ACTION_UP, dx, 0);
    }

    private static void pinch(View g, float... xy) {
        // Eight numbers: both fingers' start points, then both end points, played as DOWN, second
        // DOWN, one MOVE, second UP, UP.
        touch(g, ACTION_DOWN, xy[0], xy[1]);
        touch(g, ACTION_POINTER_DOWN, xy[0], xy[1], xy[2], xy[3]);
        touch(g, ACTION_MOVE, xy[4], xy[5], xy[6], xy[7]);
        touch(g, ACTION_POINTER_UP, xy[4], xy[5], xy[6], xy[7]);
        touch(g, ACTION_UP, xy[4], xy[5]);
    }

    private static void touch(View v, int action, float... xy) {
        // xy holds x, y pairs, one per pointer, and pointer ids run 0..n-1 in the same order.
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int k = 0; k < n; k++) {
            (pp[k] = new PointerProperties()).id = k;
            (pc[k] = new PointerCoords()).x = xy[2 * k];
            pc[k].y = xy[2 * k + 1];
        }
        // Down and event times are 0 and the action carries no pointer index bits, so POINTER_DOWN
        // and POINTER_UP name index 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
