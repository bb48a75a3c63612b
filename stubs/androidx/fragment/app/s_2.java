package androidx.fragment.app;

import j3.i_2;

/**
 * Stand-in for the ad SDK's load callback, which the app also extends as its permission handler:
 * the ad SDK can't be had here. Each method does nothing until a subclass overrides it.
 */
public abstract class s_2 {
    /** The load failed with loadAdError. */
    public void e(i_2 loadAdError) {
    }

    /** The load delivered ad. */
    public void f(Object ad) {
    }

    /** Every asked permission is granted. */
    public void k() {
    }
}
