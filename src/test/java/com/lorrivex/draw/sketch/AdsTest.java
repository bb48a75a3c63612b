/*
 * Robolectric tests for the app's ads: the app-open ad loaded at launch and reloaded on return to
 * the foreground, the interstitial that is replaced when the category screen opens, the banner on
 * every screen following its activity's lifecycle, and AppOpenAdManager's loading and expiry
 * rules. Loads run on AdExecutors.background and report back through the main looper, so each test
 * calls deliver after any step that starts a load. The manager is the application's single
 * instance, shared by every screen in a test.
 */
package com.lorrivex.draw.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.f_2;
import androidx.lifecycle.o_2;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import ads.appopen.AppOpenAd;
import client.FlagStore;
import internal.AdExecutors;
import internal.Flags;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MyApplication1 app;
    private MyApplication1.AppOpenAdManager manager;

    @Before
    public void setUp() {
        // Set first in every test because it is static, so turning it off in one test would
        // otherwise carry over into the next.
        MyApplication1.adsAllowed = "yes";
        app = (MyApplication1) RuntimeEnvironment.getApplication();
        manager = app.appOpenAdManager;
    }

    /** Lets a load on the background executor finish and delivers its result. */
    private static void deliver() throws Exception {
        // get() blocks until the empty task has run on the background executor; the main looper is
        // idled afterwards so the results posted back to it are delivered.
        AdExecutors.background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        // Takes the oldest started intent not yet read, so each start is checked once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appOpenAdLoadedAtLaunchIsShownBeforeMainOpens() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        deliver();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // Six seconds of main-looper time lets the splash run out and open MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertFalse(manager.isShowingAd);
        // After the hand-over the manager is not marked as showing, and once the next load is
        // delivered it holds a different ad.
        deliver();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void appOpenAdOnReturnToForeground() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        deliver();
        AppOpenAd ad = manager.appOpenAd;
        main.pause().stop();
        // With ads not allowed, returning to the foreground leaves the held ad untouched.
        MyApplication1.adsAllowed = "no";
        main.restart().resume();
        assertSame(ad, manager.appOpenAd);
        main.pause().stop();
        // While an ad is marked as showing, a return to the foreground must not replace it either.
        manager.isShowingAd = true;
        main.restart().resume();
        assertSame(ad, manager.appOpenAd);
        main.pause().stop();
        manager.isShowingAd = false;
        // Moving the load time back by 14400000 ms makes the held ad count as expired, so the next
        // return loads a new one.
        manager.loadTimeMillis -= 14400000;
        main.restart().resume();
        deliver();
        assertNotSame(ad, manager.appOpenAd);
        ad = manager.appOpenAd;
        main.pause().stop();
        // This return uses the fresh ad: afterwards the manager no longer holds it and is not left
        // marked as showing.
        main.restart().resume();
        assertNotSame(ad, manager.appOpenAd);
        assertFalse(manager.isShowingAd);
    }

    @Test
    public void interstitialBeforeCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        deliver();
        t3.a_2 ad = main.interstitialAd;
        assertNotNull(ad);
        main.findViewById(R.id.getery).performClick();
        assertEquals(Category_Activity.class.getName(), next(main));
        deliver();
        assertNotNull(main.interstitialAd);
        assertNotSame(ad, main.interstitialAd);

        // With no active network no interstitial loads, yet the click must still open the category
        // screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        deliver();
        assertNull(main.interstitialAd);
        main.findViewById(R.id.getery).performClick();
        assertEquals(Category_Activity.class.getName(), next(main));
    }

    @Test
    public void bannersLoadAndFollowTheirScreen() throws Exception {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(camera)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        // The camera editor is among the screens, so camera "0" without flash is registered before
        // any of them is built.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        Class<?>[] screens = {MainActivity.class, Category_Activity.class, Animal_Activity.class, Cartoon_Activity.class,
                Plant_Activtiy.class, Birds_Activity.class, Scenery_Activity.class, Editor_Activity_Camera.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class),
                    new android.content.Intent().putExtra("ImagePath", "animals/cat.png")).setup();
            deliver();
            AdView banner = controller.get().findViewById(R.id.adView);
            // The screen's name is the failure message, so a failure says whose banner didn't
            // load.
            assertTrue(screen.getName(), banner.loaded);
            controller.pause();
            assertTrue(banner.paused);
            controller.resume();
            assertFalse(banner.paused);
        }
        ActivityController<Category_Activity> category = Robolectric.buildActivity(Category_Activity.class).setup();
        // Destroying is checked on one screen only; the banner must be destroyed along with its
        // activity.
        category.destroy();
        assertTrue(((AdView) category.get().findViewById(R.id.adView)).destroyed);
    }

    @Test
    public void appOpenAdManagerRules() throws Exception {
        Activity activity = Robolectric.buildActivity(Category_Activity.class).setup().get();
        deliver();
        manager.appOpenAd = null;
        manager.loadAd(activity);
        AppOpenAd.LoadCallback inFlight = app.loadCallback;
        // A second loadAd while one is in flight must not start another, so the application still
        // holds the first callback.
        manager.loadAd(activity);
        assertSame(inFlight, app.loadCallback);
        deliver();
        assertFalse(manager.isLoadingAd);
        long now = System.currentTimeMillis();
        // One minute inside the 14400000 ms window the ad is available; at exactly the window's
        // age it is not, so an age equal to the window already counts as expired.
        manager.loadTimeMillis = now - 14400000 + 60000;
        assertTrue(manager.isAdAvailable());
        manager.loadTimeMillis = now - 14400000;
        assertFalse(manager.isAdAvailable());

        AtomicInteger completed = new AtomicInteger();
        manager.isShowingAd = true;
        // After d gets a failure the test expects the showing flag and the held ad cleared, the
        // completion run exactly once and a new load started.
        new AppOpenAdCallback(activity, manager, completed::incrementAndGet).d(new j3.a_2("failed"));
        assertFalse(manager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertEquals(1, completed.get());
        assertTrue(manager.isLoadingAd);

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        deliver();
        // Cleared by hand so the loadAd below isn't skipped as a load still in flight.
        manager.isLoadingAd = false;
        manager.loadAd(activity);
        deliver();
        assertFalse(manager.isLoadingAd);
        // Offline, the load ends without an ad but still clears isLoadingAd.
        assertNull(manager.appOpenAd);
    }

    @Test
    public void lifecycleAdapterCallsOnStartOncePerValidator() throws Exception {
        Robolectric.buildActivity(Category_Activity.class).setup();
        deliver();
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        o_2 validator = new o_2();
        adapter.a(f_2.b_2.ON_START, true, validator);
        adapter.a(f_2.b_2.ON_STOP, false, validator);
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        // A later ON_START passed with false and the same validator shows the held ad, which
        // leaves the manager without one until the reload is delivered.
        adapter.a(f_2.b_2.ON_START, false, validator);
        assertNull(manager.appOpenAd);
        deliver();
        ad = manager.appOpenAd;
        // Repeating ON_START with the same validator leaves the new ad in place.
        adapter.a(f_2.b_2.ON_START, false, validator);
        assertSame(ad, manager.appOpenAd);
        // A new validator makes ON_START act again, so the held ad is used and replaced.
        adapter.a(f_2.b_2.ON_START, false, new o_2());
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void appOpenLoadRunsInlineWithTheFlagOffAndOnlyOnTheMainThread() throws Exception {
        AtomicInteger loaded = new AtomicInteger();
        AppOpenAd.LoadCallback callback = new AppOpenAd.LoadCallback() {
            @Override
            public void f(Object ad) {
                loaded.incrementAndGet();
            }
        };
        j3.e_2 request = new j3.e_2(new j3.e_2.a_2());
        // With appOpenBackgroundLoad off, the load finishes after only idling the main looper,
        // with no wait on the background executor.
        FlagStore.instance.flagValues.put(Flags.appOpenBackgroundLoad, false);
        try {
            AppOpenAd.load(app, "unit", request, callback);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, loaded.get());
        } finally {
            // Restored in finally because FlagStore.instance is shared by every test that follows.
            FlagStore.instance.flagValues.put(Flags.appOpenBackgroundLoad, true);
        }
        assertThrows(NullPointerException.class, () -> AppOpenAd.load(null, "unit", request, callback));
        // A load started from a worker thread must be refused with IllegalStateException; the
        // exception is returned, not thrown, so get() hands it back for the assert.
        Exception offMain = Executors.newSingleThreadExecutor().submit(() -> {
            try {
                AppOpenAd.load(app, "unit", request, callback);
                return null;
            } catch (IllegalStateException e) {
                return e;
            }
        }).get();
        assertNotNull(offMain);
    }
}
