/**
 * Stand-in for r4.of0 (obfuscated "session" class of a bundled library), which can't be had here:
 * records the calls it gets. M() hands back the session itself, so M().m() is recorded too.
 */
package r4;

import java.util.ArrayList;
import java.util.List;

public class of0 {
    public final List<String> calls = new ArrayList<>();

    public void A0() {
        calls.add("A0");
    }

    public of0 M() {
        calls.add("M");
        return this;
    }

    public void m() {
        calls.add("m");
    }
}
