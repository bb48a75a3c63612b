package t3;

import androidx.fragment.app.s_2;

/** Stand-in for the ad SDK's interstitial load callback: e() failed, f() loaded. */
public abstract class b_2 extends s_2 {
}
