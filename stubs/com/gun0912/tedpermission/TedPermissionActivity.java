package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import j6.a_2;

/**
 * Stand-in for the permission library's screen (the library can't be had here). It asks for the
 * permissions in its "permissions" extra that are not yet granted, and finishes once they are
 * answered, or at once when none is left to ask.
 */
public class TedPermissionActivity extends Activity {
    public static a_2 N;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        ArrayList<String> asked = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    asked.add(permission);
                }
            }
        }
        if (asked.isEmpty()) {
            finish();
        } else {
            requestPermissions(asked.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results reach no listener and no deny dialog appears, unlike TedPermission, which
        // reports grants and denials to its listener.
        finish();
    }
}
