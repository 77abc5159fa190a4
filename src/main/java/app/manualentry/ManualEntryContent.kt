/*
 * Draws the form that adds an account by hand, over ManualEntryViewModel. Each text field sends
 * its changes to a TextFieldUpdater with its own kind (0, 1, 2). The secret field and its message
 * follow secretInvalid, and the Add button hands the whole form to the remembered
 * SecretCheckAction.
 */
package app.manualentry

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.SheetOption
import app.theme.AppColors
import app.totp.AccountViewModel
import app.ui.SecretCheckAction
import app.ui.TextFieldUpdater
import app.ui.account.OutlinedTextInput
import com.lanvirio.android.authenticator.R

/**
 * The form that adds an account by hand: name, issuer and Base32 secret. A secret that is not
 * Base32 is refused with a message and nothing is stored; a valid one is stored and the accounts
 * are shown with it ([SecretCheckAction] kind 0).
 */
@Composable
fun ManualEntryForm(
    activity: Activity,
    onDone: () -> Any?,
    sheetOption: MutableState<SheetOption>,
    viewModel: ManualEntryViewModel = hiltViewModel(),
    users: AccountViewModel = hiltViewModel(),
) {
    // Read during composition so it can be passed to SecretCheckAction.
    val context = LocalContext.current
    // Collected as state so the field's error look and the message redraw whenever validation
    // flips.
    val secretInvalid by viewModel.secretInvalid.collectAsState()
    // Remembered with these keys, so the action is built again only when one of them changes, not
    // on every recomposition.
    val onSubmit = remember(viewModel, activity, onDone, users, sheetOption) {
        SecretCheckAction(viewModel, context, activity, onDone, users, sheetOption, 0)
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.default_padding)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The updater is remembered per view model. The wrapper drops the updater's result, so the
        // field gets a callback that returns Unit.
        OutlinedTextInput(viewModel.nameInput.value, remember(viewModel) { TextFieldUpdater(viewModel, 0) }.let { update -> { value: String -> update(value); Unit } },
            stringResource(R.string.account_name_hint), true, ImeAction.Next, isError = false)
        OutlinedTextInput(viewModel.issuerInput.value, remember(viewModel) { TextFieldUpdater(viewModel, 1) }.let { update -> { value: String -> update(value); Unit } },
            stringResource(R.string.issuer_hint), true, ImeAction.Next, isError = false)
        // The last field uses ImeAction.Done, and it is drawn in the error style while the secret
        // stands refused.
        OutlinedTextInput(viewModel.secretInput.value, remember(viewModel) { TextFieldUpdater(viewModel, 2) }.let { update -> { value: String -> update(value); Unit } },
            stringResource(R.string.secret_key_hint), true, ImeAction.Done, isError = secretInvalid)
        // The message appears only while secretInvalid is true.
        if (secretInvalid) {
            Text(
                stringResource(R.string.invalid_secret_key),
                color = AppColors.errorColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.default_padding)))
        // Reading the inputs' values here makes the button re-check whenever they change. Name and
        // secret must be non-blank, but the issuer may be empty.
        Button(
            onClick = { onSubmit() },
            modifier = Modifier.fillMaxWidth(),
            enabled = viewModel.nameInput.value.isNotBlank() && viewModel.secretInput.value.isNotBlank()
        ) {
            Text(stringResource(R.string.add))
        }
    }
}
