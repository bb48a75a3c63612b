package internal;

import android.content.Context;

import client.FlagStore;

/** Stand-in for the ad SDK's flags (the SDK can't be had here); each is on by default. */
public final class Flags {
    public static final String appOpenBackgroundLoad = "appOpenBackgroundLoad";

    /** Stores each flag's default unless a value is already set. */
    public static void init(Context context) {
        FlagStore.instance.flagValues.putIfAbsent(appOpenBackgroundLoad, Boolean.TRUE);
    }
}
