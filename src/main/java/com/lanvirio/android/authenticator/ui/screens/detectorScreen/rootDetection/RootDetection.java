/*
 * Combines four native checks into one rooted verdict. The static initializer loads native-libs
 * when the class initializes, before any of those methods can run.
 */
package com.lanvirio.android.authenticator.ui.screens.detectorScreen.rootDetection;

public class RootDetection {
    private final native boolean checkDeviceIntegrity();

    private final native boolean checkRootFiles();

    private final native boolean checkSuperuser();

    private final native boolean checkTestKeys();

    // Any root indicator, or a failed integrity check, counts as rooted.
    public final boolean isRooted() {
        // Short-circuits, so later checks are skipped once one of them signals root.
        return this.checkRootFiles() || this.checkTestKeys() || this.checkSuperuser() || !this.checkDeviceIntegrity();
    }

    static {
        System.loadLibrary("native-libs");
    }
}
