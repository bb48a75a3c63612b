/*
 * Wraps a remote IBinder and turns each log call into a one-way transaction whose parcel holds the
 * interface token followed by the TelemetryData.
 */
package telemetry.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import common.TelemetryData;

/**
 * Client side of the client telemetry service: sends TelemetryData over the service's binder.
 */
public final class ClientTelemetryStub implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    /**
     * The service side must answer to this code, which is the first one open to user calls.
     */
    public static final int LOG = IBinder.FIRST_CALL_TRANSACTION;

    private final IBinder remote;

    public ClientTelemetryStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Sends the data one-way.
     * @throws RemoteException if the binder is gone or the service did not take the call
     */
    public void log(TelemetryData telemetryData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedObject(telemetryData, 0);
            // A one-way call gets no reply, so no reply parcel is passed and transact returns
            // without waiting for the service; a false result becomes a RemoteException.
            if (!remote.transact(LOG, data, null, IBinder.FLAG_ONEWAY)) {
                throw new RemoteException("telemetry service did not take the call");
            }
        } finally {
            data.recycle();
        }
    }
}
