/** Stand-in for the telemetry feature list (Google Play services), which can't be had here. */
package telemetryfeatures;

import feature.Feature;

public final class TelemetryFeatures {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY");
    public static final Feature[] allFeatures = {telemetryFeature};

    private TelemetryFeatures() {
    }
}
