package com.lanvirio.android.authenticator.network.firebase

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.data.db.LegacyDataMigrator
import app.firebase.continuation.HiltFirebaseService
import app.firebase.continuation.TokenRefresher
import app.firebase.continuation.handleNotification
import app.firebase.continuation.uploadToken
import app.logging.Logger
import app.network.ApiClient
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import com.google.firebase.messaging.RemoteMessage
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.requestClass.AuditRequest
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.ui.screens.pushNotification.PushNotificationActivity
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking

/**
 * Receives the push messages of Firebase Cloud Messaging: a login request is shown (the request
 * screen when the app is in the foreground, a notification otherwise), and a new push token is
 * sent to every account's server.
 */
class FirebaseService : HiltFirebaseService() {
    lateinit var userRepository: RegisteredUserRepository
    lateinit var dataCache: DataCache
    lateinit var legacyMigrator: LegacyDataMigrator

    /** Whether the last request was for an account this device does not hold. */
    var userDeleted: Boolean = false

    /** FCM calls this on its own worker thread; the request is handled before it returns. */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A message without a body (or with a malformed one) is no login request.
        val response = NotificationResponse.fromJson(message.data) ?: return
        runBlocking { handleNotification(response) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        runBlocking { uploadToken(token) }
    }

    /** True while one of the app's activities is visible. */
    fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.runningAppProcesses.orEmpty().any {
            it.processName == packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /** Moves the accounts of the older database once; a failed move is not tried again. */
    suspend fun migrateOldData(context: Context) {
        if (dataCache.getValue(PreferenceKeys.OldDbMigrated.key, "false").toBoolean()) return
        try {
            legacyMigrator.migrateUserEntries(context)
        } catch (e: Exception) {
            Logger.logError("Data Migration failed: $e")
            dataCache.setValue(PreferenceKeys.OldDbMigrated.key, "true")
        }
    }

    /** Whether the request's account (by guid, else by username and customer key) is stored. */
    suspend fun isUserInDb(response: NotificationResponse?): Boolean {
        if (response == null) return false
        return userRepository.findUserByGuidOrUsername(
            response.user?.userKey ?: "",
            response.guid ?: "",
            response.customerKey?.toLongOrNull() ?: 0L
        ) != null
    }

    /** Tells the account's server that the request reached this device. */
    suspend fun sendAuditLog(response: NotificationResponse?) {
        if (response == null) return
        try {
            val user = userRepository.findUserByGuidOrUsername(
                response.user?.userKey ?: "",
                response.guid ?: "",
                response.customerKey?.toLongOrNull() ?: 0L
            ) ?: return
            val request = AuditRequest(
                txId = response.txId ?: "",
                status = AUDIT_STATUS_RECEIVED,
                customerId = response.customerKey?.toLongOrNull() ?: user.customerId ?: 0L,
                timeStamp = AUDIT_TIME.format(Instant.now())
            )
            val reply = ApiClient.forBaseUrl(user.baseUrl ?: "").create().sendAudit(request)
            Logger.debug("Audit sent for ${response.txId}: ${reply.code()}")
        } catch (e: Exception) {
            // The request is shown even when the audit cannot be sent.
            Logger.error(e, "Audit failed")
        }
    }

    /**
     * Posts the request as a notification: a tap opens the request screen, and its Accept and Deny
     * actions answer it through BiometricPromptActivity.
     */
    suspend fun showAuthNotification(title: String, body: String, response: NotificationResponse?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH)
        )
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val open = Intent(this, PushNotificationActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("data", response)
            // Checked here rather than read from userDeleted, which can still hold an earlier
            // request's answer.
            putExtra("isUserDeleted", !isUserInDb(response))
        }
        val accept = Intent(this, BiometricPromptActivity::class.java).apply {
            action = ACTION_ACCEPT
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("response", response)
        }
        val deny = Intent(this, BiometricPromptActivity::class.java).apply {
            action = ACTION_DENY
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("response", response)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_unlock)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
            .addAction(0, getString(R.string.deny), PendingIntent.getActivity(this, 1, deny, flags))
            .addAction(0, getString(R.string.accept), PendingIntent.getActivity(this, 2, accept, flags))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    /** Sends the new push token to the server of every stored account, then stores it. */
    suspend fun refreshTokenForUsers(token: String?) {
        val previousToken = dataCache.getValue(PreferenceKeys.DeviceId.key, "")
        TokenRefresher(dataCache).refreshAllTokens(userRepository.getAllUsersDecrypted(), previousToken, token)
    }

    companion object {
        /** The id BiometricPromptActivity cancels once the request is answered. */
        const val NOTIFICATION_ID = 120456
        const val CHANNEL_ID = "login_requests"
        const val ACTION_ACCEPT = "ACTION_ACCEPT"
        const val ACTION_DENY = "ACTION_DENY"
        const val AUDIT_STATUS_RECEIVED = "RECEIVED"
        private val AUDIT_TIME: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy.MM.dd 'at' HH:mm:ss").withZone(ZoneOffset.UTC)

        // The static forms of the suspend members, as the Java continuation holders call them.
        @JvmStatic
        suspend fun isUserInDb(service: FirebaseService, response: NotificationResponse?): Boolean =
            service.isUserInDb(response)

        @JvmStatic
        suspend fun migrateOldData(service: FirebaseService, context: Context) = service.migrateOldData(context)

        @JvmStatic
        suspend fun sendAuditLog(service: FirebaseService, response: NotificationResponse?) = service.sendAuditLog(response)

        @JvmStatic
        suspend fun showAuthNotification(service: FirebaseService, title: String, body: String, response: NotificationResponse?) =
            service.showAuthNotification(title, body, response)
    }
}
