/*
 * Reports debugging as active when either native check, for debugging or for wireless debugging,
 * returns true. The second check is skipped once the first does.
 */
package com.lanvirio.android.authenticator.ui.screens.detectorScreen.debugDetection;

import android.content.Context;

public final class DebugDetection {
    private final native boolean isDebugEnabled(Context p0);

    private final native boolean isWifiDebugEnabled(Context p0);

    public final boolean isDebugActive(Context context) {
        return this.isDebugEnabled(context) || this.isWifiDebugEnabled(context);
    }
}
