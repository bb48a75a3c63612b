package editor.camera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lorrivex.draw.sketch.Editor_Activity_Camera;
import com.lorrivex.draw.sketch.R;

/**
 * On dismiss, switches the preview between the converted originalBitmap and the source bitmap,
 * with imgphto recording which one is shown.
 */
public final class PreviewToggleListener implements DialogInterface.OnDismissListener {
    public final Editor_Activity_Camera activity;

    public PreviewToggleListener(Editor_Activity_Camera activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Bitmap bitmap2;
        if (!activity.imgphto) {
            Bitmap bitmap3 = activity.originalBitmap;
            if (bitmap3 != null) {
                activity.imgphto = true;
                activity.gallery.setImageBitmap(bitmap3);
                activity.imgoutline.setImageResource(R.drawable.ss);
                return;
            }
        } else if (activity.imgphto && (bitmap2 = activity.img_bitmap) != null) {
            activity.imgphto = false;
            activity.gallery.setImageBitmap(bitmap2);
            activity.imgoutline.setImageResource(R.drawable.ss);
            return;
        }
        // Reached only when the bitmap to switch to is null. imgphto then keeps its value.
        Toast.makeText(activity, "Can't Convert this image try with another", 0).show();
    }
}
