/** Stand-in for r4.vg0 (obfuscated registry of a bundled library), which can't be had here: keeps what it was given. */
package r4;

import p4.b_2;

public class vg0 {
    public b_2<?> wrapped;
    public String name;
    public String packageName;

    public void e3(b_2<?> wrapped, String name, String packageName) {
        this.wrapped = wrapped;
        this.name = name;
        this.packageName = packageName;
    }
}
