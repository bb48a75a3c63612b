package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import filters.ConversionFilter;

/**
 * Stand-in for a GPU image library's processor (its GPU path can't run here, so the work is done
 * on the CPU): getResultBitmap() runs the queued tasks, then returns a new bitmap of the image
 * with the filter applied, or null with no image.
 */
public class ImageProcessor {
    public final Context context;
    public final DisplayExecutor executor = new DisplayExecutor();
    public Bitmap image;
    public ConversionFilter filter;

    public ImageProcessor(Context context) {
        this.context = context;
    }

    public Bitmap getResultBitmap() {
        executor.runAll();
        Bitmap source = executor.image;
        if (source == null) {
            return null;
        }
        return executor.filter == null ? source.copy(Bitmap.Config.ARGB_8888, false) : executor.filter.apply(source);
    }
}
