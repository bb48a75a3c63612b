package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for androidx's method-call log (androidx is not on this class path): calls by name. */
public class o_2 {
    public final Map<String, Integer> i = new HashMap<>();
}
