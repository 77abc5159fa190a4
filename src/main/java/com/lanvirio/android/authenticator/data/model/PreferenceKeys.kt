package com.lanvirio.android.authenticator.data.model

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Sealed class enumerating all persistent preference keys used by the authenticator app.
 *
 * Each object carries a key with a unique string name.
 */
sealed class PreferenceKeys(val key: Preferences.Key<String>) {
    /**
     * These strings are the stored key names; renaming one loses access to the value already saved
     * under the old name.
     */
    object ExistingUser : PreferenceKeys(stringPreferencesKey("existingUser"))

    object Biometrics : PreferenceKeys(stringPreferencesKey("isBiometrics"))

    object DarkMode : PreferenceKeys(stringPreferencesKey("isDarkMode"))

    object DeviceId : PreferenceKeys(stringPreferencesKey("deviceId"))

    object OldDbMigrated : PreferenceKeys(stringPreferencesKey("oldDbMigrated"))

    object ServerTimeDiff : PreferenceKeys(stringPreferencesKey("serverTimeDiff"))
}
