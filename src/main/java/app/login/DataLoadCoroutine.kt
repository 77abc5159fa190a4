/*
 * Runs BiometricStatusCoroutine for the login view model on the IO dispatcher and suspends until
 * it finishes.
 */
package app.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoadCoroutine(
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            BiometricStatusCoroutine(viewModel).invoke()
        }
    }
}
