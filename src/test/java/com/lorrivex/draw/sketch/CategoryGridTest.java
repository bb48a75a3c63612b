/*
 * Robolectric tests for the five picture grid screens and the category screen that opens them.
 * They check that every asset in a grid's folder appears once and opens the editor with its asset
 * path, that a loaded interstitial is shown on every other picture opened and then reloaded, and
 * that pictures returned through onActivityResult also open the editor. Helpers find the
 * RecyclerView in a screen's view tree and read started intents off the activity shadow.
 */
package com.lorrivex.draw.sketch;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {
    @SuppressWarnings("unchecked")
    static final Class<? extends Activity>[] GRIDS = new Class[]{Animal_Activity.class, Cartoon_Activity.class, Plant_Activtiy.class,
            Birds_Activity.class, Scenery_Activity.class};
    /**
     * Asset folders in the same order as GRIDS, so index g pairs a screen with its folder.
     */
    static final String[] FOLDERS = {"animals", "cartoon", "plant", "birds", "sindery"};
    static final int[] STYLES = {0, 2}; // Animal and Plant code styles
    /**
     * A file Uri whose path the editor intent is expected to carry as ImagePath.
     */
    static final Intent PICK = new Intent().setData(Uri.fromFile(new File("/sdcard/x.png")));

    static Activity launch(int grid, boolean online) {
        if (!online) {
            // Nothing restores the network, so within one test every later launch stays offline
            // too.
            shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        Activity a = Robolectric.buildActivity(GRIDS[grid]).setup().get();
        // Idling lets the grid lay out its rows and any ad load post its result before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static RecyclerView grid(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        // Depth-first search for the first RecyclerView; returns null when the tree has none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = grid(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static void tap(Activity a, int item) {
        // getChildAt counts attached rows, not adapter positions, so item n is the n-th picture
        // only while every row is attached at once.
        grid(a.getWindow().getDecorView()).getChildAt(item).performClick();
    }

    static String editorPath(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Editor_Activity_Camera.class.getName(), i.getComponent().getClassName());
        // Takes the next started intent, so two calls in a row check two separate starts.
        return i.getStringExtra("ImagePath");
    }

    static t3.a_2 ad(Activity a) throws Exception {
        // Read by reflection because each grid activity declares its own public interstitialAd
        // field.
        return (t3.a_2) a.getClass().getField("interstitialAd").get(a);
    }

    static String pic(int grid, int item) throws Exception {
        // Expected path built from the folder listing in listing order, the order the grid is
        // expected to show.
        return FOLDERS[grid] + "/" + getApplication().getAssets().list(FOLDERS[grid])[item];
    }

    @Test
    public void categoryButtonsOpenTheirGridScreens() {
        Category_Activity c = Robolectric.buildActivity(Category_Activity.class).setup().get();
        int[] ids = {R.id.animal, R.id.cartoon, R.id.plant, R.id.birds, R.id.sindery};
        for (int i = 0; i < ids.length; i++) {
            c.findViewById(ids[i]).performClick();
            assertEquals(GRIDS[i].getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void gridShowsEachPictureOfItsFolderOnceAndEveryTapOpensItWithNoAd() throws Exception {
        for (int g = 0; g < GRIDS.length; g++) {
            Activity a = launch(g, false);
            RecyclerView r = grid(a.getWindow().getDecorView());
            int n = getApplication().getAssets().list(FOLDERS[g]).length;
            // At least two pictures are needed so items 0 and 1 in the ad tests are different
            // pictures.
            assertTrue(n > 1);
            // Every picture has an attached row, which tap's indexing relies on.
            assertEquals(n, r.getChildCount());
            for (int i = 0; i < n; i++) {
                assertNotNull(((ImageView) r.getChildAt(i)).getDrawable());
                tap(a, i);
                assertEquals(pic(g, i), editorPath(a));
            }
            // Each tap started exactly one screen, with nothing extra left queued.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void loadedAdTakesEveryOtherTapItsDismissalOpensTheTappedPictureAndReloads() throws Exception {
        for (int g = 0; g < GRIDS.length; g++) {
            Activity a = launch(g, true);
            t3.a_2 first = ad(a);
            assertNotNull(first);
            // Counting from one, odd picks are the ones a loaded ad takes; the tapped picture
            // still opens after the ad.
            tap(a, 1);
            assertTrue(first.shown);
            assertEquals(pic(g, 1), editorPath(a));
            // Idling delivers the reload that follows the ad.
            shadowOf(Looper.getMainLooper()).idle();
            t3.a_2 next = ad(a);
            assertNotNull(next);
            assertNotSame(first, next);
            tap(a, 0);
            assertFalse(next.shown);
            assertEquals(pic(g, 0), editorPath(a));
            tap(a, 1);
            assertTrue(next.shown);
            assertEquals(pic(g, 1), editorPath(a));
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void pictureReturnedToGridOpensEditorAndCancelledResultDoesNothing() {
        for (int g : STYLES) {
            Activity a = launch(g, false);
            // A cancelled result with no data starts nothing.
            shadowOf(a).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
            assertNull(shadowOf(a).getNextStartedActivity());
            shadowOf(a).callOnActivityResult(0, Activity.RESULT_OK, PICK);
            assertEquals("/sdcard/x.png", editorPath(a));
        }
    }

    @Test
    public void alternationCountsReturnedPicturesAndTapsMadeWhileNoAdIsLoaded() throws Exception {
        for (int g : STYLES) {
            Activity a = launch(g, true);
            t3.a_2 first = ad(a);
            // A returned picture counts like a tap: as the first pick, it is taken by the loaded
            // ad.
            shadowOf(a).callOnActivityResult(0, Activity.RESULT_OK, PICK);
            assertTrue(first.shown);
            assertEquals("/sdcard/x.png", editorPath(a));
            // These are picks two and three; no ad is loaded yet, so both open straight away, but
            // they still count, so pick four skips the new ad and pick five is taken by it.
            tap(a, 0);
            tap(a, 0);
            assertEquals(pic(g, 0), editorPath(a));
            assertEquals(pic(g, 0), editorPath(a));
            shadowOf(Looper.getMainLooper()).idle();
            t3.a_2 next = ad(a);
            tap(a, 1);
            assertFalse(next.shown);
            assertEquals(pic(g, 1), editorPath(a));
            tap(a, 1);
            assertTrue(next.shown);
            assertEquals(pic(g, 1), editorPath(a));
        }
    }
}
