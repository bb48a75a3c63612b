/*
 * A do-nothing completion listener, for callers that need no follow-up action.
 */
package com.lorrivex.draw.sketch;

public final class EmptySplashListener implements MyApplication1.OnShowAdCompleteListener {
    @Override
    public final void onComplete() {
    }
}
