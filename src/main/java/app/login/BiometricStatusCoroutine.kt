package app.login

import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Publishes biometricsEnabled, then userCount, then launches StepRefreshCoroutine without awaiting
 * it.
 */
class BiometricStatusCoroutine(
    val step: LoginViewModel,
) {
    suspend operator fun invoke() {
        val viewModel = step
        var flow = viewModel.biometricsEnabled
        val key = PreferenceKeys.Biometrics.key
        val current = viewModel.dataCache.getValue(key, "false")
        // parseBoolean yields true only for "true" in any letter case. Any other stored text,
        // including a malformed value, publishes false.
        val parsed = java.lang.Boolean.parseBoolean(current as String)
        flow.value = parsed
        // The count is the size of the returned list, so an empty list publishes 0.
        val size = viewModel.userRepository.getAllUsersDecrypted().size
        viewModel.userCount.value = size
        GlobalScope.launch { StepRefreshCoroutine(viewModel)() }
    }
}
