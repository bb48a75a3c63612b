package client;

/**
 * Stand-in for the ad SDK's client registry (ad services are not rebuilt here). clientApi is the
 * handle of the remote ad service; the stand-in's AdManagerTask builds its manager in-process.
 */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Object clientApi = new Object();
}
