/*
 * Reacts to a login-request push for this service. It first migrates old data, then checks whether
 * the response's user is stored. An unknown user sets userDeleted and is shown the request with
 * that flag, without an audit log. A known user is audit-logged first. In either case, a
 * foreground app opens PushNotificationActivity directly, and a background app gets a notification
 * instead.
 */
package app.firebase.continuation

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import com.lanvirio.android.authenticator.ui.screens.pushNotification.PushNotificationActivity
import android.content.Intent

suspend fun FirebaseService.handleNotification(response: NotificationResponse?){
    // Migration runs before the user lookup, so the lookup sees migrated data.
    migrateOldData(this)

    val isUserInDb = isUserInDb(response)
    if (!isUserInDb) {
        userDeleted = true
        if (isAppInForeground()) {
            val intent = Intent(this, PushNotificationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("data", response)
                putExtra("isUserDeleted",userDeleted)
            }
            startActivity(intent)
        } else {
            showAuthNotification(
                getString(R.string.new_login_request),
                getString(R.string.new_device_login_warning, response?.user?.userKey),
                response
            )
        }
        // Returning here skips sendAuditLog for users not found in the database.
        return
    }

    sendAuditLog(response)

    if (isAppInForeground()) {
        val intent = Intent(this, PushNotificationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("data", response)
        }
        startActivity(intent)
        // userDeleted is reset only on this foreground path. The notification path leaves it
        // unchanged.
        userDeleted = false
    } else {
        showAuthNotification(
            getString(R.string.new_login_request),
            getString(R.string.new_device_login_warning, response?.user?.userKey),
            response
        )
    }
}
