package util

import android.content.Intent
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

/** Typed reads of the extras the app's intents carry. */
object IntentHelper {
    /** The push request a notification action hands on, under the extra "response". */
    fun getNotificationResponse(intent: Intent): NotificationResponse? =
        intent.getParcelableExtra("response", NotificationResponse::class.java)
}
