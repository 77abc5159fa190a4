package com.lanvirio.android.authenticator.data.model

import o2.f_2

/**
 * Sealed class enumerating all persistent preference keys used by the authenticator app.
 *
 * Each object carries a key with a unique string name.
 */
sealed class PreferenceKeys(val key: f_2) {
    /**
     * These strings are the stored key names; renaming one loses access to the value already saved
     * under the old name.
     */
    object ExistingUser : PreferenceKeys(f_2("existingUser"))

    object Biometrics : PreferenceKeys(f_2("isBiometrics"))

    object DarkMode : PreferenceKeys(f_2("isDarkMode"))

    object DeviceId : PreferenceKeys(f_2("deviceId"))

    object OldDbMigrated : PreferenceKeys(f_2("oldDbMigrated"))

    object ServerTimeDiff : PreferenceKeys(f_2("serverTimeDiff"))
}
