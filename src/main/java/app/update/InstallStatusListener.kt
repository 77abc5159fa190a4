package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

/** Follows the flexible update's download: once it is downloaded the dashboard offers to complete it. */
class InstallStatusListener(val activity: DashboardActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.snackBarState.value = true
        }
    }
}
