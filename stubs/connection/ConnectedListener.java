/** Stand-in for ConnectionCallbacks (Google Play services), which can't be had here: hears that a client connected. */
package connection;

public interface ConnectedListener {
    void onConnected();
}
