/*
 * Shows a banner ad and a menu of five image buttons, each of which starts its own gallery
 * activity with a plain Intent carrying no extras. The banner's ad request is made once in
 * onCreate. The lifecycle overrides then call into the same AdView before handing off to the
 * superclass.
 */
package com.lorrivex.draw.sketch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import j3.e_2;

public class Category_Activity extends Activity {

    public AdView adView;
    public ImageView animalButton, cartoonButton, plantButton, birdsButton, sceneryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);



        adView = findViewById(R.id.adView);
        // The request comes from a default builder with no options set.
        e_2 adRequest = new e_2(new e_2.a_2());
        adView.b(adRequest);

        // A static flag on MyApplication1 that other screens can read; it is set to "yes" every
        // time this screen is created.
        MyApplication1.adsAllowed="yes";
       animalButton= findViewById(R.id.animal);
        cartoonButton = findViewById(R.id.cartoon);
        plantButton = findViewById(R.id.plant);
        birdsButton = findViewById(R.id.birds);
        // The scenery button is looked up under the id sindery.
        sceneryButton = findViewById(R.id.sindery);

        animalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Category_Activity.this, Animal_Activity.class);
                startActivity(intent);

            }
        });

        cartoonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Category_Activity.this, Cartoon_Activity.class);
                startActivity(intent);

            }
        });

        plantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Category_Activity.this, Plant_Activtiy.class);
                startActivity(intent);

            }
        });

        birdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Category_Activity.this, Birds_Activity.class);
                startActivity(intent);

            }
        });

        sceneryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Category_Activity.this, Scenery_Activity.class);
                startActivity(intent);

            }
        });


    }
    @Override
    public void onPause() {
        // findViewById returns null when the layout has no R.id.adView, so every AdView call here
        // is guarded.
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
    @Override
    public void onDestroy() {
        // The AdView's a() runs before super.onDestroy(), in the same order as c() before onPause
        // and d() before onResume.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }
}
