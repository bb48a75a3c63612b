package imaging;

import android.graphics.Bitmap;

/** Stand-in for a GPU image library's task that sets the image (its GPU path can't run here). */
public class SetImageTask implements Runnable {
    private final DisplayExecutor executor;
    private final Bitmap image;

    public SetImageTask(DisplayExecutor executor, Bitmap image) {
        this.executor = executor;
        this.image = image;
    }

    @Override
    public void run() {
        executor.image = image;
    }
}
