/**
 * Stand-in for the telemetry log call (Google Play services), which can't be had here: sends its
 * data through the connected client's ClientTelemetryStub and completes the task.
 */
package internal;

import android.os.RemoteException;

import common.ServiceClient;
import common.TelemetryData;

import connection.ApiCall;

import tasks.Task;

import telemetry.client.ClientTelemetryStub;

public final class LogTelemetryCall implements ApiCall.Operation<ServiceClient> {
    private final TelemetryData data;

    public LogTelemetryCall(TelemetryData data) {
        this.data = data;
    }

    @Override
    public void run(ServiceClient client, Task task) {
        try {
            ((ClientTelemetryStub) client.getService()).log(data);
            task.setResult(null);
        } catch (RemoteException e) {
            task.setException(e);
        }
    }
}
