package com.lorrivex.draw.sketch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageAdapter;
import com.google.android.gms.ads.AdView;

import j3.e_2;
import j3.i_2;
import editor.camera.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the images in the "animals" asset folder as a grid and opens the tapped one in
 * Editor_Activity_Camera. On some taps an interstitial is shown instead.
 */
public class Animal_Activity extends Activity {

    public RecyclerView recyclerView;
    public AdView adView;
    public ArrayList<String> imagePaths=new ArrayList<String>();
    public String selectedImagePath;
    public t3.a_2 interstitialAd;
    public String logTag = "Tag";
    /**
     * Tap counter read by openEditor. Starting at 1 makes the first tap even.
     */
    public int clickCount=1;

    /**
     * Runs in onCreate and again after each dismissal in AnimalAdListener; f() stores the loaded
     * ad in interstitialAd.
     */
    public void loadInterstitialAd() {
        // Create an ad request.
        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);
        // Load an ad.
        t3.a_2.b(this, getResources().getString(R.string.interstitial_key), adRequest,
                new AnimalAdHandler());

    }

    class AnimalAdHandler extends t3.b_2 {
        // Read by AnimalAdListener to reach the activity.
        final Animal_Activity activity = Animal_Activity.this;

        @Override
        public void e(i_2 adError) {
            // After a failed load the field stays null, so every tap opens the editor.
            Animal_Activity.this.interstitialAd = null;
            String error = String.format(
                    "domain: %s, code: %d, message: %s",
                    adError.c, adError.a, adError.b);
        }

        @Override
        public void f(Object loadedAd) {
            t3.a_2 ad = (t3.a_2) loadedAd;
            // The interstitialAd reference will be null until
            // an ad is loaded.
            Animal_Activity.this.interstitialAd = ad;
            Log.i(logTag, "onAdLoaded");
            // The listener is attached as soon as the ad arrives so the field can be
            // cleared after it shows or fails to show.
            interstitialAd.c(new AnimalAdListener(this));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aimal);
        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2(new e_2.a_2());
        adView.b(adRequest);

        loadInterstitialAd();


        recyclerView=findViewById(R.id.recycler_view_animal);


        ArrayList<String> pathList=new ArrayList<String>();
        try {
            AssetManager assetManager = getAssets();
            // list returns bare file names, so each is prefixed with the folder to form an
            // openable asset path.
            String[] files = assetManager.list("animals");
            for(String filename : files)
            {
                pathList.add("animals"+ File.separator+filename);
                Log.e("pathList item","animals"+ File.separator+filename);
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        // The adapter and the click handler share this list, so a grid position indexes straight
        // into it.
        imagePaths=pathList;

        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutmanager= new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutmanager);


        ImageAdapter adapter=new ImageAdapter(getApplicationContext(),imagePaths){
            @Override
            public void onItemClick(int position) {
                selectedImagePath = imagePaths.get(position);
                openEditor();
            }
        };

        recyclerView.setAdapter(adapter);

    }

    /**
     * Worked example with an ad loaded: tap 1 gives iterate 2 and shows the ad; the listener opens
     * the editor once it is dismissed or fails to show. Tap 2 gives 3 and opens it. Tap 3 gives 4
     * and shows the ad again if a new one has loaded. The counter advances even with no ad.
     */
    public void openEditor() {
        int iterate = clickCount+1;
        clickCount+=1;
        // Show the interstitial on every other click; otherwise open the editor.
        if(interstitialAd!=null){
            if((iterate%2)==0) {
                interstitialAd.e(Animal_Activity.this);
            } else {
                Intent intent=new Intent(this, Editor_Activity_Camera.class);
                intent.putExtra("ImagePath",selectedImagePath);
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(this, Editor_Activity_Camera.class);
            intent.putExtra("ImagePath",selectedImagePath);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not requestCode. The picked file goes through
        // openEditor, so it counts as a tap.
        if (resultCode == Activity.RESULT_OK) {

            selectedImagePath= ImageUtils.getPathFromUri(
                    Animal_Activity.this,
                    data.getData());
            openEditor();
        }
    }

    @Override
    public void onPause() {
        // The guard covers a layout without an adView.
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        if (adView != null) {
            adView.d();
        }
        super.onResume();

    }
}
