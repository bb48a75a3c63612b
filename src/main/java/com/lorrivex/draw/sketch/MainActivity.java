/*
 * Start screen that loads a banner and an interstitial ad, asks for permissions, and offers two
 * buttons. Below Android 13 it asks for storage and camera access through TedPermissionActivity;
 * from Android 13 it asks for READ_MEDIA_IMAGES through a permissions library. The gallery button
 * sets up a GALLERY picker, and onActivityResult forwards the resolved file path to
 * Editor_Activity_Camera. The category button opens Category_Activity unless an interstitial has
 * loaded, in which case the ad object is used instead. MyApplication1.adsAllowed is set to "no"
 * before the picker or a back press and to "yes" on resume.
 */
package com.lorrivex.draw.sketch;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.Status;
import com.gun0912.tedpermission.TedPermissionActivity;

import editor.camera.ImageUtils;

import j3.e_2;
import j3.i_2;

public class MainActivity extends Activity {


    public ImageButton galleryButton;
    public String imagePath;


    public AdView adView;


    public ImageButton categoryButton;
    public t3.a_2 interstitialAd;

    /**
     * Requested only on Android 13 (TIRAMISU) and later, in place of the storage permissions.
     */
    public String[] MEDIA_PERMISSION = new String[]{
            permission.READ_MEDIA_IMAGES
    };
    /**
     * Called once from onCreate; the result arrives in MainAdHandler, which sets or clears
     * interstitialAd.
     */
    public final void loadInterstitialAd() {

        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        t3.a_2.b(
                this, getResources().getString(R.string.interstitial_key), adRequest, new MainAdHandler());
    }

    /**
     * Receives the interstitial load result. A failure nulls interstitialAd; a success stores the
     * ad and attaches a MainAdListener built from this handler.
     */
    class MainAdHandler extends t3.b_2 {
        // Read by MainAdListener to reach the activity.
        final MainActivity activity = MainActivity.this;

        @Override
        public void e(i_2 loadAdError) {
            // With interstitialAd null, the category button opens Category_Activity directly.
            MainActivity.this.interstitialAd = null;
            String.format("domain: %s, code: %d, message: %s", loadAdError.c, Integer.valueOf(loadAdError.a), loadAdError.b);
        }

        @Override
        public void f(Object obj) {
            t3.a_2 ad = (t3.a_2) obj;
            MainActivity.this.interstitialAd = ad;
            Log.i("ContentValues", "onAdLoaded");
            ad.c(new MainAdListener(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);

        adView.b(adRequest);

        loadInterstitialAd();
        MobileAds.a(this, new MobileAdsInitListener());

        // i4.e_2.c is created at most once, under the lock on i4.e_2.b, before its a field is
        // read.
        synchronized (i4.e_2.b) {
            if (i4.e_2.c == null) {
                i4.e_2.c = new i4.e_2(this);
            }
            Status status = i4.e_2.c.a;
        }

        TextView privacyPolicy = findViewById(R.id.ppolicy);

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent urlIntent = new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://developer.example/privacy-policy.html"));
                startActivity(urlIntent);
            }
        });

        this.galleryButton = findViewById(R.id.gallery);

        this.categoryButton = findViewById(R.id.getery);
        // Below Android 13, storage and camera permissions go through TedPermissionActivity; from
        // Android 13 on, only READ_MEDIA_IMAGES is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // disableDeathOnFileUriExposure is a hidden StrictMode method, so it is
                    // reached by reflection; any failure only prints a stack trace.
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TedPermissionListener tedPermissionListener = new TedPermissionListener();
            String closeText = getString(R.string.tedpermission_close);
            String confirmText = getString(R.string.tedpermission_confirm);
            String[] PERMISSIONS = new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};
            // If e.d_2.a returns true for the array, onCreate aborts with
            // IllegalArgumentException.
            if (e.d_2.a(PERMISSIONS)) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            int i = 0;
            // Below API 23 (M) nothing is started, because runtime permission requests do not
            // exist there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(this, TedPermissionActivity.class);
                intent.putExtra("permissions", PERMISSIONS);
                intent.putExtra("rationale_title", (CharSequence) null);
                intent.putExtra("rationale_message", (CharSequence) null);
                intent.putExtra("deny_title", (CharSequence) null);
                intent.putExtra("deny_message", (CharSequence) null);
                intent.putExtra("package_name", getPackageName());
                intent.putExtra("setting_button",  true);
                intent.putExtra("denied_dialog_close_text", closeText);
                intent.putExtra("rationale_confirm_text", confirmText);
                intent.putExtra("setting_button_text", (CharSequence) null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                TedPermissionActivity.N = tedPermissionListener;
                int length = PERMISSIONS.length;
                // Marks each permission as already requested in the private PREFS_NAME_PERMISSION
                // file. For example, the key IS_FIRST_REQUEST_android.permission.CAMERA is set to
                // false, and each edit is applied asynchronously.
                while (i < length) {
                    String permission = PERMISSIONS[i];
                    SharedPreferences sharedPref = getSharedPreferences("PREFS_NAME_PERMISSION",
                            Context.MODE_PRIVATE);
                    sharedPref.edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                    i++;
                }
            }
        } else {
            com.nabinbhandari.android.permissions.a_2.a(this,
                    MEDIA_PERMISSION, null,
                    new RuntimePermissionCallback());
        }
        this.galleryButton.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // While this stays "no", MyApplication1.onStart skips
                                           // the app-open ad; onResume sets it back to "yes".
                                           MyApplication1.adsAllowed = "no";
                                           d7.c_2.d(MainActivity.this, "activity");
                                           c3.b_2 pickerBuilder = new c3.b_2(MainActivity.this);
                                           pickerBuilder.a = d3.a_2.GALLERY;
                                           pickerBuilder.a();
                                       }
        });
        this.categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A loaded interstitial gets this activity through e, and Category_Activity is not
                // started here. Without a loaded ad, Category_Activity opens directly.
                t3.a_2 interstitialAd = MainActivity.this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.e(MainActivity.this);
                } else {
                    startActivity(new Intent(MainActivity.this, Category_Activity.class));
                }

            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The resolved path goes to the editor under "ImagePath", the key it reads.
        if (resultCode == RESULT_OK) {
            this.imagePath = ImageUtils.getPathFromUri(this, data.getData());
            Intent i = new Intent(this, Editor_Activity_Camera.class);
            i.putExtra("ImagePath", this.imagePath);
            startActivity(i);
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {

            adView.c();

        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.d();

        }
        // Turns the app-open ad gate back on after the picker or a back press turned it off.
        MyApplication1.adsAllowed = "yes";
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        if (adView != null) {
            adView.c();
        }
        // Turned off on back, so a later MyApplication1.onStart skips the app-open ad until some
        // onResume turns it on again.
        MyApplication1.adsAllowed = "no";
        super.onBackPressed();
    }


}
