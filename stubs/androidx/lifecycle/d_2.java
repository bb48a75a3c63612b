package androidx.lifecycle;

/** Stand-in for androidx's generated lifecycle adapter (androidx is not on this class path). */
public interface d_2 {
    void a(f_2.b_2 event, boolean onAny, o_2 validator);
}
