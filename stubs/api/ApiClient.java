/**
 * Stand-in for GoogleApi (Google Play services), which can't be had here: runs a call on a newly
 * built client once it has connected to its service.
 */
package api;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

import connection.ApiCall;
import connection.ConnectedListener;
import connection.ConnectionFailedListener;

import tasks.Task;

public class ApiClient<O extends Api.Options> {
    private final Context context;
    private final Api<O> api;
    private final O options;

    /**
     * settings is ignored here; GoogleApi takes its looper from it.
     */
    public ApiClient(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * Builds the API's client, connects it and runs the call's operation on it. The task fails if
     * the client cannot connect.
     */
    protected Task runCall(int method, ApiCall call) {
        Callbacks callbacks = new Callbacks(call, new Task());
        // A new client connects for every call; GoogleApi reuses one connected client per API.
        callbacks.client = api.clientBuilder.buildClient(context, Looper.getMainLooper(), new ClientSettings(),
                options, callbacks, callbacks);
        callbacks.client.connect();
        return callbacks.task;
    }

    private static final class Callbacks implements ConnectedListener, ConnectionFailedListener {
        final ApiCall call;
        final Task task;
        Api.Client client;

        Callbacks(ApiCall call, Task task) {
            this.call = call;
            this.task = task;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onConnected() {
            call.operation.run(client, task);
        }

        @Override
        public void onConnectionFailed(String reason) {
            task.setException(new IllegalStateException(reason));
        }
    }

    /** Settings of an API client; only the default is used. */
    public static final class Settings {
        public static final Settings DEFAULT = new Settings();
    }
}
