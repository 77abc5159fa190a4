/*
 * Counts the registered users on the IO dispatcher, stores that count in promptUserCount, and then
 * shows the biometric prompt only if biometrics are enabled. Kind 0 of BiometricCallback handles
 * success, ErrorHandler handles errors, and ReflectionLookup(0) is passed as the last handler.
 */
package app.login

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BiometricLaunchCoroutine(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; this overload lets the instance be passed where a suspend
     * (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val userCount = withContext(Dispatchers.IO) {
            ListSizeCoroutine(viewModel)()
        }
        // This is stored before authenticating because the success callback reads promptUserCount
        // to pick the next screen.
        viewModel.promptUserCount.value = userCount
        if (viewModel.isBiometricEnabled.value) {
            viewModel.biometricPrompt.authenticate(
                activity,
                BiometricCallback(viewModel, 0, activity),
                ErrorHandler(0, activity),
                ReflectionLookup(0),
            )
        }
    }
}
