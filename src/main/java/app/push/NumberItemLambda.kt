package app.push

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewModelScope
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlinx.coroutines.launch

/**
 * One choice of a number-matching request (the items of ScreenRouteLambda's number row): tapping
 * the number approves the request with it, behind biometrics when the request or the setting asks
 * for them, as the approve button does.
 */
class NumberItemLambda(
    val numbers: List<Int>,
    val viewModel: NotificationViewModel,
    val context: Context,
    val activity: Activity,
    val response: NotificationResponse,
) {
    @Composable
    operator fun invoke(index: Int) {
        val number = numbers[index]
        OutlinedButton(
            onClick = {
                val onSuccess = { viewModel.sendNotificationResponse(activity, context, response, true, number.toString()) }
                if (response.isBiometric == true || viewModel.isBiometricEnabled.value) {
                    viewModel.viewModelScope.launch { requestBiometric(viewModel, activity, onSuccess, context) }
                } else {
                    onSuccess()
                }
            },
            modifier = Modifier.padding(dimensionResource(R.dimen.small_padding)),
        ) {
            Text(number.toString(), style = MaterialTheme.typography.headlineSmall)
        }
    }
}
