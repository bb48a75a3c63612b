/*
 * Lists the images bundled in the sindery assets folder as a two-column grid, and opens
 * Editor_Activity_Camera with the path of the image picked. onCreate requests a banner and an
 * interstitial. openEditor shows the loaded interstitial when the click count is even and hands
 * the editor launch to SceneryAdListener's c or d. selectedImagePath and interstitialAd are
 * therefore shared state between this activity, SceneryAdHandler and SceneryAdListener.
 */
package com.lorrivex.draw.sketch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import adapter.ImageAdapter;
import j3.e_2;
import j3.i_2;
import editor.camera.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Scenery_Activity extends Activity {

    /**
     * onCreate swaps in the asset listing. The adapter and onItemClick both index this one list,
     * so a clicked position always maps to its own path.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public AdView adView;
    /**
     * Begins at 1, so the first pick lifts it to 2 and lands on the even branch.
     */
    public int clickCount = 1;
    /**
     * Stays null until SceneryAdHandler.f stores a loaded ad. The handler's e and
     * SceneryAdListener reset it to null.
     */
    public t3.a_2 interstitialAd;
    public String logTag = "Tag";
    public RecyclerView recyclerView;
    /**
     * Must hold the pick before openEditor runs, since SceneryAdListener later reads it from here
     * to build the editor intent.
     */
    public String selectedImagePath;

    /**
     * Sends a new default request with the R.string.interstitial_key string and a fresh
     * SceneryAdHandler. onCreate calls it, and SceneryAdListener.c calls it again.
     */
    public final void loadInterstitialAd() {
        e_2 adRequest = new e_2(new e_2.a_2());
        t3.a_2.b(this, getResources().getString(R.string.interstitial_key), adRequest, new SceneryAdHandler());
    }

    class SceneryAdHandler extends t3.b_2 {
        // Read by SceneryAdListener to reach the activity.
        final Scenery_Activity activity = Scenery_Activity.this;

        SceneryAdHandler(){ }

        @Override
        public final void f(Object obj) {
            // obj has to be a t3.a_2, or the cast throws ClassCastException.
            t3.a_2 interstitialAd = (t3.a_2) obj;
            Scenery_Activity.this.interstitialAd = interstitialAd;
            Log.i(logTag, "onAdLoaded");
            // The listener keeps this handler, whose activity field points back to this activity.
            interstitialAd.c(new SceneryAdListener(this));
        }

        @Override
        public final void e(i_2 loadAdError) {
            // The method has no local of this name, so this clears the activity's field, and
            // openEditor then starts the editor without an ad.
            interstitialAd = null;
            String.format("domain: %s, code: %d, message: %s", new Object[]{loadAdError.c, Integer.valueOf(loadAdError.a), loadAdError.b});
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery);

        adView = findViewById(R.id.adView);
        e_2 request = new e_2(new e_2.a_2());

        adView.b(request);
        loadInterstitialAd();

        recyclerView = this.findViewById(R.id.recycler_view_animal);

        ArrayList<String> pathList = new ArrayList<>();
        String pathDir = "sindery";
        try {
            // Every asset name gets the folder prefix, so a.png turns into sindery/a.png. A folder
            // with no files gives an empty grid.
            for (String fileName : getAssets().list(pathDir)) {
                pathList.add(pathDir + File.separator + fileName);
                Log.e("pathList item", pathDir + File.separator + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePaths = pathList;
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new ImageAdapter(getApplicationContext(), imagePaths) {
            @Override
            public final void onItemClick(int position) {
                selectedImagePath = Scenery_Activity.this.imagePaths.get(position);
                openEditor();
            }
        });
    }

    public final void openEditor() {
        // With an ad loaded, the first pick gives i 2 and shows the ad, and the next gives i 3 and
        // goes straight to the editor. With no ad every pick opens the editor, yet the count keeps
        // rising.
        int i = this.clickCount + 1;
        this.clickCount = i;
        Intent intent;
        if (this.interstitialAd != null) {
            // Every second pick shows the interstitial; closing it opens the editor.
            if ((i % 2) == 0) {
                // Nothing is started here, because SceneryAdListener's c or d launches the editor
                // from selectedImagePath.
                this.interstitialAd.e(this);
                return;
            }
            intent = new Intent(this, Editor_Activity_Camera.class);
        } else {
            intent = new Intent(this, Editor_Activity_Camera.class);
        }
        intent.putExtra("ImagePath", this.selectedImagePath);
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned path also goes through openEditor and counts toward the same alternation.
        if (resultCode == Activity.RESULT_OK) {
            // The request code is ignored, so only RESULT_OK decides.
            this.selectedImagePath = ImageUtils.getPathFromUri(Scenery_Activity.this, data.getData());
            openEditor();
        }
    }

    @Override
    public final void onPause() {
        // findViewById yields null if the layout has no R.id.adView, hence the guard before the
        // banner call.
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
        super.onResume();
    }
}
