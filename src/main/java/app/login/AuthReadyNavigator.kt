package app.login

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

/**
 * Launches navigation only when all three state values read true at the moment it runs.
 * In every other case it does nothing.
 */
class AuthReadyNavigator(
    val viewModel: LoginViewModel,
    val navController: NavHostController,
    val activity: Activity,
    val isLoggedIn: MutableState<Boolean>,
    val isBiometricReady: MutableState<Boolean>,
    val isSetupDone: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (isLoggedIn.value && isBiometricReady.value && isSetupDone.value) {
            val model = viewModel
            val navController = navController
            val host = activity
            // Navigation runs in a separately launched LoginNavigationCoroutine, so this returns
            // without waiting for it.
            model.viewModelScope.launch { LoginNavigationCoroutine(model, navController, host)() }
        }
    }
}
