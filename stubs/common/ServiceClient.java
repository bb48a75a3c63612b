/**
 * Stand-in for GmsClient (Google Play services), which can't be had here: binds the service named by
 * its start action in the Play services package, hands the service the client's extras in a first
 * "get service" transaction (as the Play services broker's request does) and keeps its interface.
 */
package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import api.Api;

import connection.ConnectedListener;
import connection.ConnectionFailedListener;

import feature.Feature;

public abstract class ServiceClient implements Api.Client {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final String BROKER_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";
    /** Code of the "get service" transaction, apart from the service's own calls. */
    public static final int GET_SERVICE = IBinder.LAST_CALL_TRANSACTION;

    private final Context context;
    private final ConnectedListener connectedListener;
    private final ConnectionFailedListener connectionFailedListener;
    private IInterface service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IInterface serviceInterface = createServiceInterface(binder);
            if (serviceInterface == null) {
                context.unbindService(this);
                connectionFailedListener.onConnectionFailed("no service interface from " + name);
                return;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(BROKER_DESCRIPTOR);
                data.writeBundle(buildExtraArgs());
                // The reply's contents are not read, and the bound binder itself becomes the
                // service, where GmsClient gets the service's binder back from the broker.
                binder.transact(GET_SERVICE, data, reply, 0);
                reply.readException();
            } catch (RemoteException | RuntimeException e) {
                context.unbindService(this);
                connectionFailedListener.onConnectionFailed("get service failed: " + e);
                return;
            } finally {
                data.recycle();
                reply.recycle();
            }
            service = serviceInterface;
            connectedListener.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the interface is cleared and no listener is told, unlike GmsClient, which
            // reports the connection as suspended.
            service = null;
        }
    };

    /** The looper, service id and settings are not needed by the stand-in. */
    protected ServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
                            ConnectedListener connectedListener,
                            ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.connectedListener = connectedListener;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder service);

    public abstract Feature[] getApiFeatures();

    public abstract Bundle buildExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean usesClientTelemetry();

    /** Binds the service; the listeners hear whether it connected. */
    @Override
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(GMS_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connectionFailedListener.onConnectionFailed("cannot bind " + intent.getAction());
        }
    }

    /** The connected service's interface, or null before connecting. */
    public IInterface getService() {
        return service;
    }
}
