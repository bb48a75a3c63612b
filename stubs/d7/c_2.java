package d7;

/** Stand-in for a library's parameter check (the library can't be had here). */
public final class c_2 {
    /** Throws NullPointerException naming parameter when value is null. */
    public static void d(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }
}
