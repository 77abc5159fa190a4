/*
 * Copies the stored biometrics preference into the view model's biometricEnabled state. A missing
 * value defaults to "false", and only "true", in any case, turns it on.
 */
package app.push

import com.lanvirio.android.authenticator.data.model.PreferenceKeys

// ── BiometricStateLoader ──────────────────────────────────────────────────────
class BiometricStateLoader(private val owner: NotificationViewModel) {
    suspend fun load() {
        owner.biometricEnabled.value =
            owner.preferences.getValue(PreferenceKeys.Biometrics.key, "false").toBoolean()
    }
}
