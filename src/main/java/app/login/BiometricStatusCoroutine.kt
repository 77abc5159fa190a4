package app.login

import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Publishes biometricsEnabled, then userCount, then launches StepRefreshCoroutine without awaiting
 * it.
 */
class BiometricStatusCoroutine(
    val viewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        val flow = viewModel.biometricsEnabled
        val current = viewModel.dataCache.getValue(PreferenceKeys.Biometrics.key, "false")
        // parseBoolean yields true only for "true" in any letter case. Any other stored text,
        // including a malformed value, publishes false.
        flow.value = java.lang.Boolean.parseBoolean(current)
        // The count is the size of the returned list, so an empty list publishes 0.
        val size = viewModel.userRepository.getAllUsersDecrypted().size
        viewModel.userCount.value = size
        GlobalScope.launch { StepRefreshCoroutine(viewModel)() }
    }
}
