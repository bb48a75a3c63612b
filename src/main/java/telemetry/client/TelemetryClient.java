package telemetry.client;

import android.content.Context;

import api.Api;
import api.ApiClient;

import common.TelemetryData;
import common.TelemetryOptions;

import connection.ApiCall;

import feature.Feature;

import internal.LogTelemetryCall;

import tasks.Task;

import telemetryfeatures.TelemetryFeatures;

/**
 * Client for the client telemetry service.
 */
public final class TelemetryClient extends ApiClient<TelemetryOptions> {
  /**
   * One API descriptor is shared by every TelemetryClient. The static block creates it once, with
   * its own client key and builder.
   */
  public static final Api<TelemetryOptions> API;

  static {
    Api.ClientKey clientKey = new Api.ClientKey<>();
    TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
    API = new Api<TelemetryOptions>("ClientTelemetry.API", clientBuilder, clientKey);
  }

  public TelemetryClient(Context context) {
    super(context, API, TelemetryOptions.DEFAULT, ApiClient.Settings.DEFAULT);
  }

  /**
   * Sends the telemetry data to the service
   * @param data telemetry data to be sent
   * @return the task of the call
   */
  public final Task sendTelemetry(TelemetryData data) {
    ApiCall.Builder builder = new ApiCall.Builder<>();
    // Only the telemetry feature is declared for this call, not the full allFeatures set that the
    // service client reports.
    builder.features = new Feature[]{TelemetryFeatures.telemetryFeature};
    builder.autoResolve = false;
    builder.operation = new LogTelemetryCall(data);
    return runCall(2, builder.build());
  }
}
