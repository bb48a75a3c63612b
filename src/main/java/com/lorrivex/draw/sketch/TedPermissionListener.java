/*
 * Listener handed to TedPermissionActivity by MainActivity; it declares no members of its own.
 */
package com.lorrivex.draw.sketch;

import j6.a_2;

public final class TedPermissionListener implements a_2 {
}
