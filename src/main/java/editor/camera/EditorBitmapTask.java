/*
 * Converts the activity's photo into line art with a transparent background and stores it as
 * activity.originalBitmap, then dismisses the progress dialog. It feeds the bitmap and a new
 * ConversionFilter to the image processor, queuing display tasks, and then reads the processed
 * result. Exact white pixels in a mutable copy are turned transparent. A null result posts a toast
 * to the UI thread instead. Any exception is swallowed, so the dialog dismissal after the try
 * always runs.
 */
package editor.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import com.lorrivex.draw.sketch.Editor_Activity_Camera;

import filters.ConversionFilter;

import imaging.DisplayExecutor;
import imaging.ImageProcessor;
import imaging.SetFilterTask;
import imaging.SetImageTask;

public final class EditorBitmapTask implements Runnable {
    public final Editor_Activity_Camera activity;
    public final ImageProcessor imageProcessor;

    @Override
    public final void run() {
        try
        {
            // Conversion is skipped while the activity flags the image as changed, but the dialog
            // is still dismissed below.
            if (!activity.imageChanged) {
                Bitmap bitmap = activity.img_bitmap;
                imageProcessor.image = bitmap;
                DisplayExecutor displayExecutor = imageProcessor.executor;
                // With a null bitmap the processor's image becomes null and no SetImageTask is
                // queued, yet the filter is still set and the result still read.
                if (bitmap != null) {
                    displayExecutor.enqueue(new SetImageTask(displayExecutor, bitmap));
                }
                ConversionFilter filter = this.imageProcessor.filter = new ConversionFilter();

                displayExecutor.enqueue(new SetFilterTask(displayExecutor, filter));
                Bitmap convertedBitmap = imageProcessor.getResultBitmap();

                if (convertedBitmap != null) {
                    // White pixels become transparent
                    Bitmap copy = convertedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    // Scans every pixel with getPixel and setPixel, so a 1000 by 1000 image costs
                    // a million calls of each; Color.WHITE is opaque white, so translucent white
                    // pixels also stay.
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // Only exact matches change, so near-white stays.
                            if (copy.getPixel(x, y) == Color.WHITE) {
                                copy.setPixel(x, y, Color.TRANSPARENT);
                            }
                        }
                    }
                    activity.originalBitmap = copy;
                } else {
                    // The toast is posted through runOnUiThread so it works whichever thread runs
                    // this task.
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show());
                }
            }
        }
        catch (Exception ignore)
        {

        }

        // Runs after the catch, so the dialog is dismissed even when conversion threw; it is
        // skipped when the static activity instance is null or the dialog is not showing.
        if(Editor_Activity_Camera.instance != null){
            if (activity.progressDialog != null && activity.progressDialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }
        }

    }

    public EditorBitmapTask(Editor_Activity_Camera activity, ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
        this.activity = activity;
    }

}
