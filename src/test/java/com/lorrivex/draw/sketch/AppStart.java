/*
 * Follows the app from its launcher intent through each screen that finishes and starts another,
 * up to five screens, then prints the front screen's visible texts and renders its decor view to a
 * PNG. Each screen gets seven seconds of main-looper time for timed hand-offs before its started
 * intent is followed.
 */
package com.lorrivex.draw.sketch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would, with Robolectric as its host: launches the manifest's launcher
 * activity, lets the splash run out, starts the screen it opens, then prints which screen is in
 * front with the texts of its views and writes a PNG of it to target/start-screen.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real Canvas/Bitmap; the default LEGACY shadows only fake drawing
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A camera with flash is registered before any screen is built so a camera screen in the
        // chain finds one.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(camera)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", camera);

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = null;
        // The limit of five ends a chain of screens that keep starting one another.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            front = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            // A screen that stays open ends the loop; a finishing one gives the intent it started,
            // or null if it started none.
            intent = front.isFinishing() ? shadowOf(front).getNextStartedActivity() : null;
        }

        System.out.println("In front: " + front.getClass().getSimpleName());
        printTexts(front.getWindow().getDecorView());
        View root = front.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and real drawing into it needs the
        // NATIVE graphics mode set on the class.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start-screen.png");
    }

    /**
     * Depth-first walk; buttons and edit fields print too, being TextView subclasses, and isShown
     * skips text inside any hidden ancestor.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
