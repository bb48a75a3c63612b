package client;

/** Stand-in for the ad SDK's request data (the SDK can't be had here); a plain request has none. */
public final class AdRequestData {
}
