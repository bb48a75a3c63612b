/*
 * When a dialog closes, switches the activity's image view between the original photo and the
 * converted line art, flipping imageChanged to match. The original switches to the line art only
 * if originalBitmap exists, and the line art switches back only if img_bitmap exists. Either way
 * the outline view gets the same drawable. When the needed bitmap is null, imageChanged is left
 * alone and a toast is shown.
 */
package editor.camera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lorrivex.draw.sketch.Editor_Activity_Camera;
import com.lorrivex.draw.sketch.R;

public final class PreviewToggleListener implements DialogInterface.OnDismissListener {
    public final Editor_Activity_Camera activity;

    public PreviewToggleListener(Editor_Activity_Camera activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!activity.imageChanged) {
            Bitmap lineArt = activity.originalBitmap;
            if (lineArt != null) {
                activity.imageChanged = true;
                activity.imageView.setImageBitmap(lineArt);
                activity.outlineView.setImageResource(R.drawable.ss);
                return;
            }
        } else if (activity.imageChanged && activity.img_bitmap != null) {
            activity.imageChanged = false;
            activity.imageView.setImageBitmap(activity.img_bitmap);
            activity.outlineView.setImageResource(R.drawable.ss);
            return;
        }
        // Reached only when the bitmap for the requested direction is null.
        Toast.makeText(activity, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show();
    }
}
