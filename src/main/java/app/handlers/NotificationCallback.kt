package app.handlers

import android.app.Activity
import android.content.Context
import app.notification.NotificationHandler
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

/**
 * The answer row's callback on the request info page ([app.settings.SettingsScreenContent] kind 2,
 * which nothing opens). It does nothing.
 */
class NotificationCallback(
    private val response: NotificationResponse?,
    private val handler: NotificationHandler?,
    private val context: Context,
    private val activity: Activity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {}
}
