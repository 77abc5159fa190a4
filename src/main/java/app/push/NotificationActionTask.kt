package app.push

import android.app.Activity
import android.content.Context
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the answer to a push request: accept or deny, with the number the user picked for a
 * number-matching request ("" for none).
 */
class NotificationActionTask(
    private val viewModel: NotificationViewModel,
    private val response: NotificationResponse?,
    private val context: Context,
    private val accept: Boolean,
    private val numberMatch: String,
    private val activity: Activity?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        NotificationAuthWorker(viewModel, response, context, accept, numberMatch, activity).run()
    }
}
