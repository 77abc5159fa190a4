package app.update

import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

/**
 * What the dashboard does with the update info, chosen by kind: 1 (on create) starts a flexible
 * update when one is available; 0 (on resume) offers to complete an update already downloaded.
 */
class UpdateResultHandler(val activity: DashboardActivity, val kind: Int) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (kind) {
            1 -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    activity.appUpdateManager.startUpdateFlowForResult(
                        info,
                        activity.updateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    )
                }
            }
            else -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.snackBarState.value = true
                }
            }
        }
    }
}
