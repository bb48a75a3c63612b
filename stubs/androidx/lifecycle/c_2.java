package androidx.lifecycle;

/** Stand-in for androidx's lifecycle observer (androidx is not on this build's class path). */
public interface c_2 {
    void a();

    void onStart(j_2 owner);

    void onStop(j_2 owner);

    void onDestroy(j_2 owner);

    void onPause();

    void onResume();
}
