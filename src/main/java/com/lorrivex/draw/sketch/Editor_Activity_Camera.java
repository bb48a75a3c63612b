/*
 * Shows a picture from the intent's "ImagePath" extra in imageView, laid over a CameraView
 * preview. The user can adjust the picture by touch through ImageMatrixTouchListener, lock it,
 * change its opacity, toggle the flash, set up a gallery picker, or run an image conversion on a
 * background thread behind a progress dialog. onCreate wires every control. onResume checks the
 * camera permission and asks for it with request code 3002 when it is missing, and
 * onRequestPermissionsResult closes the screen if the permission is refused. The static instance
 * and progressDialog are shared between the click handlers and the pause and destroy callbacks.
 */
package com.lorrivex.draw.sketch;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.ads.AdView;

import editor.camera.EditorBitmapTask;
import editor.camera.ImageMatrixTouchListener;
import editor.camera.ImageUtils;
import editor.camera.PreviewToggleListener;

import f.h_2;

import imaging.ImageProcessor;

import j3.e_2;

public class Editor_Activity_Camera extends h_2 {
    /**
     * Set to the newest editor in onCreate and never cleared here; onPause and onDestroy only
     * touch the dialog while it is non-null.
     */
    public static Editor_Activity_Camera instance;
    public CameraView cameraView;
    public ImageView flashIcon;
    /**
     * Holds the flash state this screen last requested; it starts false, so the flash icon starts
     * as flashoff.
     */
    public boolean flashOn = false;
    public ImageView imageView;
    public RelativeLayout galleryContainer;
    /**
     * Read from camera "0" in onCreate; it stays false if that lookup throws, and then the flash
     * control is hidden.
     */
    public boolean hasFlash;
    public ImageView imgcancel;
    public ImageView outlineView;
    /**
     * Bitmap currently shown in imageView; it is null after a failed decode.
     */
    public Bitmap img_bitmap;
    /**
     * Reset to false each time a new image is loaded, in onCreate and in onActivityResult.
     */
    public boolean imageChanged = false;
    public RelativeLayout edit_round_container;
    public RelativeLayout flashContainer;
    public RelativeLayout lockContainer;
    public ImageView lockIcon;
    /**
     * True while the image's touch listener is removed; the lock button flips it.
     */
    public boolean locked = false;
    /**
     * Path read from the "ImagePath" extra; when it is null, onCreate skips all image setup.
     */
    public String oripath;
    public Bitmap originalBitmap = null;
    public SeekBar alphaseek;
    /**
     * Created by the edit button; dismissing it from any place runs the PreviewToggleListener
     * attached there.
     */
    public ProgressDialog progressDialog;

    public AdView adView;
    public RelativeLayout opacityLayout,opacityContainer;
    @Override
    public final void onPause() {
        // Dismissing the dialog here also fires the PreviewToggleListener set by the edit button,
        // so a showing conversion dialog does not survive a pause.
        if (instance != null) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        this.cameraView.h.m();
        if(adView !=null)
        {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if(adView !=null)
        {
            adView.d();
        }
        // Re-opens the gate that MyApplication1.onStart checks before showing the app-open ad.
        MyApplication1.adsAllowed = "yes";
        super.onResume();
        // The permission is checked on every resume, so after the user grants it in the system
        // dialog, the next resume takes the camera branch.
        boolean hasPermission = true;
        if (!(c0.a_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            hasPermission = false;
        }
        if (hasPermission) {
            CameraView cameraView = this.cameraView;
            // Swap in a fresh camera implementation when the current one fails to start
            if (!cameraView.h.l()) {
                // State is saved from the old object and restored onto its replacement, so the
                // view's settings carry over before the new one is started.
                Parcelable parcelable = cameraView.onSaveInstanceState();
                CameraView.b_2 callback = cameraView.i;
                Context context = cameraView.getContext();
                i3.h_2 preview = new i3.h_2(context, cameraView);
                cameraView.h = new com.google.android.cameraview.b_2(callback, preview);
                cameraView.onRestoreInstanceState(parcelable);
                cameraView.h.l();
            }
            this.cameraView.clearFocus();
        } else {
            if (!(c0.a_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                hasPermission = false;
            }
            // Runtime requests exist only from API 23 (M); request code 3002 is matched in
            // onRequestPermissionsResult.
            if (!hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isPermission1Granted = c0.a_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                if (!isPermission1Granted) {
                    b0.a_2.d(this, new String[]{Manifest.permission.CAMERA}, 3002);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance != null) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_camera);
        adView = findViewById(R.id.adView);
        // An ad request built from a default builder is passed to adView as soon as the layout is
        // set.
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        adView.b(adRequest);
        instance = this;
        this.cameraView = findViewById(R.id.camera_view2);
        this.galleryContainer = findViewById(R.id.relgallery2);
        this.flashContainer = findViewById(R.id.relflash);
        this.lockContainer = findViewById(R.id.rlock);
        this.edit_round_container = findViewById(R.id.redit_round);
        this.alphaseek = findViewById(R.id.alphaseek);
        this.lockIcon = findViewById(R.id.iclock);
        this.flashIcon = findViewById(R.id.icflash);
        this.imgcancel = findViewById(R.id.im_cancel);
        this.imageView = findViewById(R.id.obj_iimage);
        this.outlineView = findViewById(R.id.img_outline2);
        this.opacityContainer = findViewById(R.id.reopacity2);
        this.opacityLayout = findViewById(R.id.rel_opacitlayout);
        // Camera id "0" is queried and its Boolean FLASH_INFO_AVAILABLE is unboxed into hasFlash;
        // on CameraAccessException only the stack trace is printed and hasFlash keeps its false
        // default.
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics("0");
            this.hasFlash = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // On creation flashOn is still false, so the flash control, when shown, starts with the
        // flashoff icon.
        if (this.hasFlash) {
            this.flashContainer.setVisibility(View.VISIBLE);
            if (!this.flashOn) {
                this.flashIcon.setImageResource(R.drawable.flashoff);
            } else {
                this.flashIcon.setImageResource(R.drawable.flashon);
            }
        } else {
            this.flashContainer.setVisibility(View.GONE);
        }
        // Width of the whole display in pixels; it is used only for the image's starting x offset
        // below.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        Bundle extras = getIntent().getExtras();

        this.oripath = extras.getString("ImagePath");

        // Without a path, no image is loaded and no touch listener is set, so the image cannot be
        // moved.
        if (this.oripath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A path containing any of these category words, tested in this order, is loaded
            // through ImageUtils.loadCategoryBitmap. Any other path is decoded from the file
            // system with default options.
            if (this.oripath.contains("animals")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("cartoon")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("plant")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("birds")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("sindery")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("house")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("people")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("rangoli")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("sport")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else if (this.oripath.contains("vehical")) {
                this.img_bitmap = ImageUtils.loadCategoryBitmap(this, this.oripath);
            } else {
                this.img_bitmap = BitmapFactory.decodeFile(this.oripath, options);
            }
            // The arguments are the starting X and Y scale, then the X and Y translation, in the
            // same order the unlock handler passes matrix values. So the image starts at half
            // size, width / 3 across and 500 down. The width is divided as an int: 1080 gives 360
            // and 1000 gives 333.
            this.imageView.setOnTouchListener(new ImageMatrixTouchListener(this.imageView, 0.5f, 0.5f, width / 3, 500.0f));
            // The touch listener is attached even when decoding fails; in that case imageView is
            // left untouched and only a toast appears.
            if (this.img_bitmap != null) {
                this.imageView.setImageBitmap(this.img_bitmap);
                this.imageChanged = false;
                // The outline is reset to R.drawable.ss for each newly loaded image, here and in
                // onActivityResult.
                this.outlineView.setImageResource(R.drawable.ss);
            } else {
                Toast.makeText(this, "Some issue with this image try another one.", Toast.LENGTH_SHORT).show();
            }
        }
        // Uses the same d7 call and GALLERY picker setup as MainActivity's gallery button, but
        // leaves adsAllowed unchanged.
        this.galleryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                d7.c_2.d(Editor_Activity_Camera.this, "activity");
                c3.b_2 pickerBuilder = new c3.b_2(Editor_Activity_Camera.this);
                pickerBuilder.a = d3.a_2.GALLERY;
                pickerBuilder.a();
            }
        });
        this.edit_round_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is shown before the thread starts and cannot be cancelled by the
                // user, so only code dismisses it. Its dismiss listener is attached after the
                // thread has started.
                ImageProcessor imageProcessor = new ImageProcessor(Editor_Activity_Camera.this);
                Editor_Activity_Camera.this.progressDialog = ProgressDialog.show(Editor_Activity_Camera.this, "", "Convert Bitmap", true);
                Editor_Activity_Camera.this.progressDialog.setCancelable(false);
                new Thread(new EditorBitmapTask(Editor_Activity_Camera.this, imageProcessor)).start();
                Editor_Activity_Camera.this.progressDialog.setOnDismissListener(new PreviewToggleListener(Editor_Activity_Camera.this));
            }
        });
        this.lockContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Locking removes the touch listener, so the image stays where it is until it is
                // unlocked.
                if (!Editor_Activity_Camera.this.locked) {
                    Editor_Activity_Camera.this.imageView.setOnTouchListener(null);
                    Editor_Activity_Camera.this.locked = true;
                    Editor_Activity_Camera.this.lockIcon.setImageResource(R.drawable.ic_lock);
                    return;
                }
                // Keep the current scale and translation when unlocking
                float[] values = new float[9];
                // In the matrix values, indices 0 and 4 hold the X and Y scale and indices 2 and 5
                // hold the X and Y translation, so the new listener starts from the image's
                // current pose.
                Editor_Activity_Camera.this.imageView.getImageMatrix().getValues(values);
                Editor_Activity_Camera.this.imageView.setOnTouchListener(new ImageMatrixTouchListener(Editor_Activity_Camera.this.imageView, values[0], values[4], values[2], values[5]));
                Editor_Activity_Camera.this.locked = false;
                Editor_Activity_Camera.this.lockIcon.setImageResource(R.drawable.ic_lock_open);
            }
        });
        this.alphaseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Opacity falls as progress rises. With a max of 10, progress 0 gives alpha 1.0
                // and progress 7 gives 0.3.
                Editor_Activity_Camera.this.imageView.setAlpha(((float) (Editor_Activity_Camera.this.alphaseek.getMax() - progress)) / 10.0f);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.flashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // hasFlash is refreshed from camera "0" on each tap but does not affect the
                // toggle. A CameraAccessException leaves flashOn and the icon unchanged.
                try {
                    CameraManager camManager = (CameraManager) Editor_Activity_Camera.this.getSystemService(Context.CAMERA_SERVICE);
                    CameraCharacteristics cameraCharacteristics = camManager.getCameraCharacteristics("0");
                    Editor_Activity_Camera.this.hasFlash = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    // flashOn, the icon and the setFlash value change together: setFlash gets 0 in
                    // the off branch and 2 in the on branch.
                    if (Editor_Activity_Camera.this.flashOn) {
                        Editor_Activity_Camera.this.flashOn = false;
                        Editor_Activity_Camera.this.flashIcon.setImageResource(R.drawable.flashoff);
                        Editor_Activity_Camera.this.cameraView.setFlash(0);
                    } else {
                        Editor_Activity_Camera.this.flashOn = true;
                        Editor_Activity_Camera.this.flashIcon.setImageResource(R.drawable.flashon);
                        Editor_Activity_Camera.this.cameraView.setFlash(2);
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        });
        this.opacityContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opening the opacity panel also shows imgcancel, the only control here that hides
                // the panel again.
                Editor_Activity_Camera.this.opacityLayout.setVisibility(View.VISIBLE);
                Editor_Activity_Camera.this.imgcancel.setVisibility(View.VISIBLE);
            }
        });
        this.imgcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Editor_Activity_Camera.this.opacityLayout.setVisibility(View.GONE);
                Editor_Activity_Camera.this.imgcancel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Any request code is accepted, and a cancelled pick leaves the current
     * picture in place.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // getPathFromUri turns the returned Uri into a file path for decodeFile. A failed
            // decode stores null, and imageView is cleared. The touch listener is not touched, so
            // a locked image stays locked.
            this.img_bitmap = BitmapFactory.decodeFile(ImageUtils.getPathFromUri(this, intent.getData()), new BitmapFactory.Options());
            this.imageView.setImageBitmap(this.img_bitmap);
            this.imageChanged = false;
            this.outlineView.setImageResource(R.drawable.ss);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as a refusal and
        // closes the screen after the toast. On a grant nothing runs here, and the next onResume
        // takes the camera branch.
        if (requestCode == 3002) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Only request codes other than 3002 reach the superclass.
        if (requestCode != 3002) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
