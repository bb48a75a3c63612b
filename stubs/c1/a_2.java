package c1;

/**
 * Stand-in for the ad SDK's full-screen content callback (the SDK can't be had here): c()
 * dismissed, d() failed to show, e() shown. Each does nothing until overridden.
 */
public abstract class a_2 {
    public void c() {
    }

    public void d(j3.a_2 adError) {
    }

    public void e() {
    }
}
