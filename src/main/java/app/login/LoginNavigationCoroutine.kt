package app.login

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Leaves the start without a biometric prompt: the dashboard when accounts are stored, the main
 * screen when none are; the start is finished so that back does not return to it.
 */
class LoginNavigationCoroutine(
    private val viewModel: LoginViewModel,
    private val navController: NavHostController,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        val userCount = withContext(Dispatchers.IO) { RegisteredUserCountCoroutine(viewModel)() }
        val target = if (userCount > 0) DashboardActivity::class.java else MainScreenActivity::class.java
        activity.startActivity(Intent(activity, target))
        activity.finish()
    }
}
