package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for androidx's lifecycle of the process (androidx is not on this build's class path).
 * The real library learns of the process through its start-up provider; this one watches the
 * activities of the application that adds itself as an observer, and calls its onStart when the
 * first activity starts after none were started, and its onStop when the last one stops.
 */
public class f_2 {
    public final j_2 owner;

    public f_2(j_2 owner) {
        this.owner = owner;
    }

    public enum b_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** Adds observer; only an application observer can be watched. */
    public void a(final c_2 observer) {
        if (!(observer instanceof Application)) {
            return;
        }
        ((Application) observer).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    observer.onStart(owner);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // onStop fires as soon as the count reaches zero; androidx's process lifecycle
                // waits about 700 ms after the last activity stops before it dispatches its stop
                // event.
                if (--started == 0) {
                    observer.onStop(owner);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
