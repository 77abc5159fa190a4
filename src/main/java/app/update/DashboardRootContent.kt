package app.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.AppSurface
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

/**
 * The dashboard's content, by kind: 0 is the dashboard itself; 1 draws it inside the app's theme,
 * dark or light as the user chose (the system's for "SYSTEM").
 */
class DashboardRootContent(val kind: Int, val activity: DashboardActivity) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> activity.DashboardContent(activity.viewModel, activity, activity.snackBarState)
            else -> {
                val mode by activity.viewModel.mode.collectAsState()
                val darkTheme = when (mode) {
                    "LIGHT" -> false
                    "DARK" -> true
                    else -> null
                }
                AppSurface(darkTheme) { DashboardRootContent(0, activity)() }
            }
        }
    }
}
