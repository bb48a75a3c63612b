package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.s_2;

import java.util.ArrayList;

/**
 * Stand-in for a runtime-permission library (the library can't be had here): when every
 * permission is granted it calls handler.k(); otherwise it asks the given activity for the rest.
 */
public final class a_2 {
    public static void a(Context context, String[] permissions, String rationale, s_2 handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Unlike the library, rationale is never shown and missing permissions never call the
        // handler back.
        if (missing.isEmpty()) {
            handler.k();
        } else if (context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), 6739);
        }
    }
}
