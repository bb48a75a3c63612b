/** Stand-in for Api (Google Play services), which can't be had here: names an API and the builder of its client. */
package api;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

import connection.ConnectedListener;
import connection.ConnectionFailedListener;

public final class Api<O extends Api.Options> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    public Api(String name, ClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Identifies the client of one API. */
    public static final class ClientKey<C extends Client> {
    }

    /** Builds the client that talks to the API's service. */
    public abstract static class ClientBuilder<C extends Client, O> {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                           Options apiOptions, ConnectedListener connectedListener,
                                           ConnectionFailedListener connectionFailedListener);
    }

    /** A client that connects to its service and then reports to its listeners. */
    public interface Client {
        void connect();
    }

    /** Options given to an API's client. */
    public interface Options {
    }
}
