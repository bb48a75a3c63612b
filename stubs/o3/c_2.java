package o3;

/** Stand-in for the ad SDK's initialisation listener (the SDK can't be had here). */
public interface c_2 {
    void a();
}
