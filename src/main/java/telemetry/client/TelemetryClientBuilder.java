/*
 * Creates the TelemetryClientService for the telemetry Api, passing the context, looper, settings
 * and both listeners straight through, and casting the generic options to TelemetryOptions.
 */
package telemetry.client;

import android.content.Context;
import android.os.Looper;

import api.Api;

import common.ClientSettings;
import common.TelemetryOptions;

import connection.ConnectedListener;
import connection.ConnectionFailedListener;

/**
 * Builder to use with {@code TelemetryClientService}
 */
public final class TelemetryClientBuilder extends Api.ClientBuilder<TelemetryClientService, TelemetryOptions> {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                 Api.Options apiOptions,
                                 ConnectedListener connectedListener,
                                 ConnectionFailedListener connectionFailedListener) {
    // Options that are not TelemetryOptions make this cast throw ClassCastException.
    TelemetryOptions options = (TelemetryOptions) apiOptions;
    return new TelemetryClientService(context, looper, clientSettings, options, connectedListener, connectionFailedListener);
  }
}
