package editor.camera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lorrivex.draw.sketch.Editor_Activity_Camera;
import com.lorrivex.draw.sketch.R;

/**
 * On dismiss, switches the preview between the converted originalBitmap and the source bitmap,
 * with imageChanged recording which one is shown.
 */
public final class PreviewToggleListener implements DialogInterface.OnDismissListener {
    public final Editor_Activity_Camera activity;

    public PreviewToggleListener(Editor_Activity_Camera activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Bitmap bitmap2;
        if (!activity.imageChanged) {
            Bitmap bitmap3 = activity.originalBitmap;
            if (bitmap3 != null) {
                activity.imageChanged = true;
                activity.imageView.setImageBitmap(bitmap3);
                activity.outlineView.setImageResource(R.drawable.ss);
                return;
            }
        } else if (activity.imageChanged && (bitmap2 = activity.bitmap) != null) {
            activity.imageChanged = false;
            activity.imageView.setImageBitmap(bitmap2);
            activity.outlineView.setImageResource(R.drawable.ss);
            return;
        }
        // Reached only when the bitmap to switch to is null. imageChanged then keeps its value.
        Toast.makeText(activity, "Can't Convert this image try with another", 0).show();
    }
}
