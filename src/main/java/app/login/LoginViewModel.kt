package app.login

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.db.LegacyDataMigrator
import app.repository.DataCache
import app.repository.PendingRequestRepository
import app.repository.RegisteredUserRepository
import auth.biometric.BiometricPromptCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The start: device checks, notification permission, migration of older data, the account count
 * and the biometric lock, in the order [DeviceIntegrityCheckCoroutine] runs them.
 */
class LoginViewModel(
    val userRepository: RegisteredUserRepository,
    val dataCache: DataCache,
    val legacyMigrator: LegacyDataMigrator,
    val biometricPrompt: BiometricPromptCompat,
    val pendingRequestRepository: PendingRequestRepository,
) : ViewModel() {
    val permission = Manifest.permission.POST_NOTIFICATIONS
    val integrityResult = MutableStateFlow(false)
    val notificationResult = MutableStateFlow(false)
    val migrationDone = MutableStateFlow(false)
    val biometricsEnabled = MutableStateFlow(false)
    val isBiometricEnabled: StateFlow<Boolean> get() = biometricsEnabled

    /** Accounts stored, once the data load has counted them; -1 before. */
    val userCount = MutableStateFlow(-1)

    /** The account count taken just before the biometric prompt; -1 before. */
    val promptUserCount = MutableStateFlow(-1)

    val shouldShowNotReadyScreen = MutableStateFlow(false)
    val showNotReadyDialog = MutableStateFlow(false)

    /** Every check passed and no biometric lock stands: the start may leave for the accounts. */
    val authenticationFinished: StateFlow<Boolean> =
        combine(integrityResult, notificationResult, migrationDone, biometricsEnabled) { integrity, notification, migration, biometric ->
            integrity && notification && migration && !biometric
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Runs the start's checks once the stored settings and accounts are loaded. */
    fun authenticate(context: Context, activity: Activity, permissionLauncher: ActivityResultLauncher<String>, isUserAware: String?) {
        viewModelScope.launch {
            userCount.first { it >= 0 }
            val checks = DeviceIntegrityCheckCoroutine(this@LoginViewModel, context, isUserAware ?: "false", activity,
                permissionLauncher, mutableStateOf(true), null)
            @Suppress("UNCHECKED_CAST")
            (checks as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
