package client;

/** Stand-in for the ad SDK's ad size (the SDK can't be had here); an app-open ad has no size. */
public final class AdSizeParcel {
    public static AdSizeParcel create() {
        return new AdSizeParcel();
    }
}
