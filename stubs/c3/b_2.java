package c3;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import d3.a_2;

/**
 * Stand-in for the image picker's builder (the picker library can't be had here): a() starts the
 * gallery's image pick for a result, so the picked picture's Uri comes back to the activity's
 * onActivityResult.
 */
public final class b_2 {
    public static final int REQUEST_CODE = 2404;
    public final Activity activity;
    public a_2 a = a_2.GALLERY;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        // Opens the system picker directly; the library instead starts its own picker screen.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
