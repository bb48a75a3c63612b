package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import common.ClientSettings;
import common.ServiceClient;
import common.TelemetryOptions;

import connection.ConnectedListener;
import connection.ConnectionFailedListener;

import feature.Feature;

import telemetryfeatures.TelemetryFeatures;

/**
 * Client for the client telemetry service
 */
public final class TelemetryClientService extends ServiceClient {
  /**
   * Captured at construction. Only the api name is read, in buildExtraArgs.
   */
  public final TelemetryOptions options;

  public TelemetryClientService(Context context, Looper looper, ClientSettings clientSettings,
                                   TelemetryOptions options, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
    super(context, looper, 270, clientSettings, connectedListener, connectionFailedListener);
    this.options = options;
  }

  /**
   * Gets minimum APK version
   * @see ServiceClient#getMinApkVersion
   *
   * @return the minimum apk version for this client
   */
  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  /**
   * Instantiate the services interface, an AIDL interface
   */
  @Override
  public final IInterface createServiceInterface(IBinder service) {
    ClientTelemetryStub stub;
    // A null binder gives a null interface. A binder in the same process returns its local stub
    // directly, and any other binder is wrapped in a proxy stub.
    if (service == null) {
      stub = null;
    } else {
      IInterface local = service.queryLocalInterface(ClientTelemetryStub.DESCRIPTOR);
      stub = local instanceof ClientTelemetryStub ? (ClientTelemetryStub) local : new ClientTelemetryStub(service);
    }
    return stub;
  }

  /**
   * Gets the feature array of this client
   *
   * @return returns the array of features for this client
   */
  @Override
  public final Feature[] getApiFeatures() {
    return TelemetryFeatures.allFeatures;
  }

  /**
   * Passes the api name from the options to the service
   */
  @Override
  public final Bundle buildExtraArgs() {
    Bundle bundle = new Bundle();
    // The "api" key is left out when no api name is set, so the bundle can be empty but is never
    // null.
    String api = options.api;
    if (api != null) {
      bundle.putString("api", api);
    }
    return bundle;
  }

  /**
   * @return service descriptor for the client's AIDL interface
   */
  @Override
  public final String getServiceDescriptor() {
    return ClientTelemetryStub.DESCRIPTOR;
  }

  /**
   * @return start service action for underlying system service
   */
  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  /**
   * @return returns true
   */
  @Override
  public final boolean usesClientTelemetry() {
    return true;
  }
}
