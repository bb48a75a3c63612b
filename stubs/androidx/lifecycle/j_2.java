package androidx.lifecycle;

/** Stand-in for androidx's lifecycle owner (androidx is not on this build's class path). */
public interface j_2 {
}
