package client;

/** Stand-in for the ad SDK's load mode (the SDK can't be had here). */
public final class LoadModeParcel {
    public final int mode;

    public LoadModeParcel(int mode) {
        this.mode = mode;
    }
}
