package app.push

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.db.LegacyDataMigrator
import app.logging.Logger
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The push request screen's view model: the biometric setting, and the approval or denial of a
 * request sent to the account's server.
 */
class NotificationViewModel(
    val repository: RegisteredUserRepository,
    val preferences: DataCache,
    val legacyMigrator: LegacyDataMigrator,
) : ViewModel() {
    /** Whether the biometric lock setting is on; loaded from the preferences at creation. */
    val biometricEnabled = MutableStateFlow(false)
    val isBiometricEnabled: StateFlow<Boolean> = biometricEnabled

    init {
        viewModelScope.launch { BiometricStateLoader(this@NotificationViewModel).load() }
    }

    /** Approves (accept = true) or denies the request, with the number picked for a number-matching one ("" for none). */
    fun sendNotificationResponse(activity: Activity, context: Context, response: NotificationResponse, accept: Boolean, numberMatch: String = "") {
        viewModelScope.launch {
            NotificationActionTask(this@NotificationViewModel, response, context, accept, numberMatch, activity)()
        }
    }

    /**
     * The second lookup of a request's account: accounts of the older database not moved yet are
     * moved first, then the account is looked up by username and customer key.
     */
    suspend fun resolveUser(context: Context, username: String, customerKey: Long): RegisteredUser? {
        if (!preferences.getValue(PreferenceKeys.OldDbMigrated.key, "false").toBoolean()) {
            try {
                legacyMigrator.migrateUserEntries(context)
            } catch (e: Exception) {
                Logger.logError("Data Migration failed: $e")
                preferences.setValue(PreferenceKeys.OldDbMigrated.key, "true")
            }
        }
        return repository.getUserByUsernameAndCustomerKey(username, customerKey)
    }
}
