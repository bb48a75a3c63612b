package internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the ad SDK's feature gates (the SDK can't be had here); on by default. */
public final class FeatureGates {
    public static final AtomicBoolean backgroundLoad = new AtomicBoolean(true);
}
