package e;

/** Stand-in for the permission library's array check (the library can't be had here). */
public final class d_2 {
    /** True when array is null or empty. */
    public static boolean a(Object[] array) {
        return array == null || array.length == 0;
    }
}
