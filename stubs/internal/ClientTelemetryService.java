/**
 * Stand-in for the client telemetry service in the Play services app, which can't be had here: a
 * binder that keeps the extras of the "get service" request and the TelemetryData it is sent.
 */
package internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import common.ServiceClient;
import common.TelemetryData;

import java.util.ArrayList;
import java.util.List;

import telemetry.client.ClientTelemetryStub;

public final class ClientTelemetryService extends Binder {
    public Bundle extras;
    public final List<TelemetryData> received = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == ServiceClient.GET_SERVICE) {
            data.enforceInterface(ServiceClient.BROKER_DESCRIPTOR);
            extras = data.readBundle(getClass().getClassLoader());
            reply.writeNoException();
            return true;
        }
        if (code == ClientTelemetryStub.LOG) {
            data.enforceInterface(ClientTelemetryStub.DESCRIPTOR);
            received.add(data.readTypedObject(TelemetryData.CREATOR));
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
