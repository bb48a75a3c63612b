/*
 * Callback passed with MainActivity's media permission check; its k() does nothing.
 */
package com.lorrivex.draw.sketch;

import androidx.fragment.app.s_2;

public final class RuntimePermissionCallback extends s_2 {
    @Override
    public final void k() {
    }
}
