/*
 * Returns the native isEmulator result unchanged through a public method.
 */
package com.lanvirio.android.authenticator.ui.screens.detectorScreen.emulatorDetection;

public final class EmulationDetection {
    private final native boolean isEmulator();

    public final boolean isEmulatorDetected() {
        return this.isEmulator();
    }
}
