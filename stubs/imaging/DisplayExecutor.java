package imaging;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Queue;

import filters.ConversionFilter;

/**
 * Stand-in for a GPU image library's render queue (its GPU path can't run here): enqueued tasks
 * set the image and the filter, and run before the next result is made.
 */
public class DisplayExecutor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public Bitmap image;
    public ConversionFilter filter;

    public synchronized void enqueue(Runnable task) {
        tasks.add(task);
    }

    synchronized void runAll() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}
