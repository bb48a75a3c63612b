/** Stand-in for p4.b_2 (obfuscated wrapper of a bundled library), which can't be had here: wraps one object. */
package p4;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
