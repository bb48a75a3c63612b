/*
 * Robolectric tests that launch MainActivity and read back the permission request or activity
 * start it records: one media-images request at the default SDK level, an intent to
 * TedPermissionActivity at level 32, and a gallery pick whose result opens the editor. Tests that
 * lower SDK_INT by reflection depend on restoreSdk running after each test.
 * TedPermissionActivity.N is static, so it is cleared before it is checked.
 */
package com.lorrivex.draw.sketch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Read when the class is initialised, before any test overwrites SDK_INT, so restoreSdk has
     * the runner's own level to put back.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    /**
     * Expected order of the older permissions, which assertArrayEquals checks; granting CAMERA
     * (index 2) leaves exactly indexes 0 and 1 to be asked.
     */
    private static final String[] OLD = {permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Intent tedIntentBelow33() {
        // Must be set before launch, since the permission choice is made during setup; at 32
        // MainActivity asks nothing itself and starts another activity instead.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        MainActivity main = launch().get();
        assertNull(shadowOf(main).getLastRequestedPermission());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mediaPermissionIsAskedOnlyWhenNotYetGranted() {
        // No SDK level is set here, so this relies on the runner's default being a level where the
        // media permission is asked.
        assertArrayEquals(new String[]{permission.READ_MEDIA_IMAGES},
                shadowOf(launch().get()).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_MEDIA_IMAGES);
        assertNull(shadowOf(launch().get()).getLastRequestedPermission());
    }

    @Test
    public void below33OpensTedPermissionAndMarksPermissionsAsked() {
        // N may still hold a listener from an earlier test; clearing it lets the instanceof check
        // prove that this launch set it.
        TedPermissionActivity.N = null;
        Intent ted = tedIntentBelow33();
        assertEquals(TedPermissionActivity.class.getName(), ted.getComponent().getClassName());
        assertArrayEquals(OLD, ted.getStringArrayExtra("permissions"));
        assertEquals("Close", ted.getStringExtra("denied_dialog_close_text"));
        assertEquals("Confirm", ted.getStringExtra("rationale_confirm_text"));
        assertTrue(TedPermissionActivity.N instanceof TedPermissionListener);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("PREFS_NAME_PERMISSION", 0);
        for (String p : OLD) {
            // getBoolean returns the default true for a missing key, so false proves each key,
            // such as IS_FIRST_REQUEST_ followed by the CAMERA name, was written.
            assertFalse(prefs.getBoolean("IS_FIRST_REQUEST_" + p, true));
        }
    }

    @Test
    public void tedPermissionAsksOnlyMissingAndFinishesWhenAnswered() {
        Intent ted = tedIntentBelow33();
        // Granted after MainActivity launched but before the permission screen is built, so that
        // screen drops CAMERA from its own request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.CAMERA);
        TedPermissionActivity screen = Robolectric.buildActivity(TedPermissionActivity.class, ted).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(OLD[0], OLD[1]), Arrays.asList(asked));
        assertFalse(screen.isFinishing());
        // The 0 is PERMISSION_GRANTED, so a mixed answer with one denial still finishes the
        // screen.
        screen.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_DENIED, 0});
        assertTrue(screen.isFinishing());
    }

    private static ActivityController<MainActivity> pickReturning(int code, Intent data) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_MEDIA_IMAGES);
        ActivityController<MainActivity> c = launch();
        c.get().galleryButton.performClick();
        assertEquals("no", MyApplication1.adsAllowed);
        Intent pick = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the result under the pick's request code; the pick intent was already taken off
        // the started queue, so callers see only what the result starts.
        shadowOf(c.get()).receiveResult(pick, code, data);
        return c;
    }

    @Test
    public void pickedGalleryPictureOpensEditorWithItsPath() {
        ActivityController<MainActivity> c = pickReturning(Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/Pictures/cat.png")));
        Intent editor = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Editor_Activity_Camera.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/cat.png", editor.getStringExtra("ImagePath"));
        c.pause().resume();
        assertEquals("yes", MyApplication1.adsAllowed);
    }

    @Test
    public void cancelledPickOpensNothing() {
        assertNull(shadowOf(pickReturning(Activity.RESULT_CANCELED, null).get()).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        MainActivity main = launch().get();
        main.findViewById(R.id.ppolicy).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://developer.example/privacy-policy.html", view.getDataString());
    }
}
