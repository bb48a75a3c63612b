package internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's executors (the SDK can't be had here): one background thread. */
public final class AdExecutors {
    public static final ExecutorService background = Executors.newSingleThreadExecutor();
}
