/** Stand-in for r4.pg0 (obfuscated interface of a bundled library), which can't be had here: one boolean callback. */
package r4;

public interface pg0 {
    void z(boolean disconnect);
}
