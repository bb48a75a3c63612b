/** Stand-in for r4.a90 (obfuscated interface of a bundled library), which can't be had here: registers with a registry. */
package r4;

public interface a90 {
    void f(vg0 registry);
}
