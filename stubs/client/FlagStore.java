package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's flag values (the SDK can't be had here), filled by Flags.init. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Map<String, Object> flagValues = new ConcurrentHashMap<>();
}
