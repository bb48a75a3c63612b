/** Stand-in for r4.jm (obfuscated class of a bundled library), which can't be had here: a plain object. */
package r4;

public class jm {
}
