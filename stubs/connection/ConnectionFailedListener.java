/** Stand-in for OnConnectionFailedListener (Google Play services), which can't be had here: hears why a client could not connect. */
package connection;

public interface ConnectionFailedListener {
    void onConnectionFailed(String reason);
}
