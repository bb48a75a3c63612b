package editor.camera;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lorrivex.draw.sketch.Editor_Activity_Camera;

import filters.ConversionFilter;

import imaging.DisplayExecutor;
import imaging.ImageProcessor;
import imaging.SetFilterTask;
import imaging.SetImageTask;

/**
 * Converts the activity's bitmap with ConversionFilter, stores the result with white made
 * transparent in originalBitmap, then dismisses the progress dialog.
 */
public final class EditorBitmapTask implements Runnable {
    public final Editor_Activity_Camera activity;
    public final ImageProcessor imageState;

    @Override
    public final void run() {
        try
        {
            // Skipped when the activity already shows the converted image. The dialog is still
            // dismissed below.
            if (!activity.imgphto) {
                ImageProcessor imageState = this.imageState;
                Bitmap bitmap = activity.img_bitmap;
                imageState.image = bitmap;
                DisplayExecutor displayExecutor = imageState.executor;
                if (bitmap != null) {
                    displayExecutor.enqueue(new SetImageTask(displayExecutor, bitmap));
                }
                ConversionFilter filter = (ConversionFilter) (this.imageState.filter = new ConversionFilter());

                DisplayExecutor displayExecutor2 = imageState.executor;
                displayExecutor2.enqueue(new SetFilterTask(displayExecutor2, filter));
                Bitmap convertedBitmap = imageState.getResultBitmap();

                // The result is copied into a mutable ARGB_8888 bitmap, because setPixel throws on
                // an immutable one and this format keeps an alpha channel.
                if (convertedBitmap != null) {
                    // White pixels become transparent
                    Bitmap copy = convertedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // -1 is opaque white with every channel at 255. Only exact matches
                            // change, so near-white stays. 0 is fully transparent.
                            if (copy.getPixel(x, y) == -1) {
                                copy.setPixel(x, y, 0);
                            }
                        }
                    }
                    activity.originalBitmap = copy;
                } else {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Can't Convert this image try with another", 0).show());
                }
            }
        }
        catch (Exception ignore)
        {

        }

        // Any exception above is swallowed, so the dialog is dismissed whether conversion worked
        // or not, but only while Editor_Activity_Camera.instance is set.
        if(Editor_Activity_Camera.instance != null){
            Dialog dialog = activity.progressDialog;
            if (dialog != null && dialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }
        }

    }

    public EditorBitmapTask(Editor_Activity_Camera activity, ImageProcessor imageState) {
        this.imageState = imageState;
        this.activity = activity;
    }

}
