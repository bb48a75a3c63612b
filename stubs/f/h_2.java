package f;

import android.app.Activity;

/** Stand-in for androidx's activity base (androidx is not on this build's class path). */
public class h_2 extends Activity {
}
