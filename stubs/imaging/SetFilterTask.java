package imaging;

import filters.ConversionFilter;

/** Stand-in for a GPU image library's task that sets the filter (its GPU path can't run here). */
public class SetFilterTask implements Runnable {
    private final DisplayExecutor executor;
    private final ConversionFilter filter;

    public SetFilterTask(DisplayExecutor executor, ConversionFilter filter) {
        this.executor = executor;
        this.filter = filter;
    }

    @Override
    public void run() {
        executor.filter = filter;
    }
}
