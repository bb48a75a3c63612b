/** Stand-in for r4.z11 (obfuscated "browser" class of a bundled library), which can't be had here: a plain object. */
package r4;

public class z11 {
}
