/*
 * Runs in a coroutine on the dashboard. When the update flag is up, it shows an indefinite
 * snackbar, and if its action is tapped, it completes the downloaded flexible update.
 */
package app.update

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's update prompt: while showUpdateSnackBar holds, a snackbar says the update is
 * downloaded; its action completes the update (the app restarts into it).
 */
class UpdatePromptCoroutine(
    val showUpdateSnackBar: MutableState<Boolean>,
    val snackBarHostState: SnackbarHostState,
    val activity: DashboardActivity,
    val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once while the flag is down, so the snackbar appears only after
        // InstallStatusListener or UpdateResultHandler raises it.
        if (!showUpdateSnackBar.value) return
        val result = snackBarHostState.showSnackbar(
            context.getString(R.string.update_downloaded),
            context.getString(R.string.update_restart),
            false,
            SnackbarDuration.Indefinite
        )
        // The flag is lowered after either result, tapped or dismissed, so one download prompts
        // once.
        showUpdateSnackBar.value = false
        if (result == SnackbarResult.ActionPerformed) {
            activity.appUpdateManager.completeUpdate()
        }
    }
}
