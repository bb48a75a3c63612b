package androidx.lifecycle;

/** Stand-in for androidx's process lifecycle owner (androidx is not on this class path). */
public class s_2 implements j_2 {
    public static final s_2 p = new s_2();
    public final f_2 m = new f_2(this);
}
