/** Stand-in for TelemetryLoggingOptions (Google Play services), which can't be had here: the api name the telemetry is sent for. */
package common;

import api.Api;

public final class TelemetryOptions implements Api.Options {
    /** Names no api. */
    public static final TelemetryOptions DEFAULT = new TelemetryOptions(null);

    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
