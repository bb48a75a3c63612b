/** Stand-in for ClientSettings (Google Play services), which can't be had here: carries nothing the stand-in clients need. */
package common;

public final class ClientSettings {
}
