package internal;

/** Stand-in for the ad SDK's mediation adapter creator (the SDK can't be had here); it has none. */
public final class AdapterCreator {
}
