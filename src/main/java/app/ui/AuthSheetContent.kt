package app.ui

import app.theme.AppColors
import app.theme.AppFontFamily
import app.model.SheetOption
import app.ui.account.ItemRow
import app.ui.account.OutlinedTextInput

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.core.content.ContextCompat

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser

import app.totp.AccountViewModel

/**
 * Bottom-sheet body chosen by modeState: ordinal 0 draws the account options, ordinal 2 draws the
 * input form, and every other ordinal draws nothing. duplicateState controls the form's error
 * styling, its error message and whether the button is enabled.
 */
class AuthSheetContent(
    @JvmField val modeState: MutableState<SheetOption>,
    @JvmField val user: RegisteredUser,
    @JvmField val context: Context,
    @JvmField val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    @JvmField val activity: Activity,
    @JvmField val callback: () -> Unit,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val duplicateState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope) {

        // Screen 0 lists the account options, screen 2 shows the input form
        when (modeState.value.ordinal) {
            // Any ordinal other than 0 and 2, including 1, falls through to the else branch.
            0 -> {

                val contentModifier =
                    Modifier.fillMaxWidth(1f).padding(
                        dimensionResource(R.dimen.content_padding)
                    )

                Column(contentModifier, Arrangement.Top, Alignment.CenterHorizontally) {

                    // This option is only offered when the account has a base URL
                    val baseUrl = user.baseUrl
                    // A null or zero-length baseUrl hides this option. A whitespace-only URL still
                    // shows it.
                    if (baseUrl != null && baseUrl.length != 0) {
                        val baseUrlOptionText = ContextCompat.getString(context, R.string.scan_login_qr)
                        val optionFont = AppFontFamily
                        // The cast requires context to be an Activity. Any other Context throws
                        // ClassCastException here.
                        val sheetActivity = context as Activity
                        // The handler captures launcher, activity, user and callback, and all four are
                        // keys. A change to any of them builds a fresh handler instead of keeping
                        // one bound to old values.
                        val openAction = remember(launcher, activity, user, callback) {
                            SheetActionHandler(launcher, activity, callback, user, 0)
                        }
                        ItemRow(baseUrlOptionText, R.drawable.ic_qr_scan, optionFont, openAction,
                            sheetActivity)
                    }

                    val switchOptionText = ContextCompat.getString(context, R.string.edit_account_title)
                    val fontFamily = AppFontFamily
                    // This cast runs on every pass through screen 0, even when the base URL option is
                    // hidden, so context must always be an Activity on this screen.
                    val sheetActivity = context as Activity
                    // There is no key. No captured value is checked, so the first handler built is
                    // the one that is kept.
                    val switchAction = remember {
                        ModeStateSetter(modeState, 1)
                    }
                    ItemRow(switchOptionText, R.drawable.ic_edit, fontFamily, switchAction,
                        sheetActivity)

                    val userOptionText = ContextCompat.getString(context, R.string.delete_account)
                    // Five captured values are keys. A new constructor argument for
                    // UserActionHandler needs a matching key here.
                    val userAction = remember(viewModel, user, context, activity, callback) {
                        UserActionHandler(viewModel, user, context, activity, callback)
                    }
                    ItemRow(userOptionText, R.drawable.ic_delete, fontFamily, userAction,
                        sheetActivity)
                }
            }

            2 -> {

                val contentModifier =
                    Modifier.fillMaxWidth(1f).padding(
                        dimensionResource(R.dimen.content_padding)
                    )

                Column(
                    contentModifier,
                    Arrangement.Top,
                    Alignment.CenterHorizontally
                ) {

                    // The two fields show the issuer and the username held by the view-model.
                    val issuer = viewModel.issuer.value
                    val issuerLabel = ContextCompat.getString(context, R.string.issuer_hint)
                    // One duplicateState flag marks both fields as errored, shows the message below and
                    // disables the button, so all three always change together.
                    val issuerError = duplicateState.value
                    val issuerHandler = remember(viewModel) {
                        // The second argument differs per field: 0 here and 1 for the second field.
                        // Each field keeps its own stored handler.
                        TextInputHandler(viewModel, 0)
                    }
                    OutlinedTextInput(issuer, issuerHandler, issuerLabel, true, ImeAction.Next,
                        isError = issuerError)

                    Spacer(Modifier.height(dimensionResource(R.dimen.form_field_spacing)))

                    val username = viewModel.username.value
                    val usernameLabel = ContextCompat.getString(context, R.string.username_hint)
                    val usernameError = duplicateState.value
                    val usernameHandler = remember(viewModel) {
                        TextInputHandler(viewModel, 1)
                    }
                    OutlinedTextInput(username, usernameHandler, usernameLabel, false, ImeAction.Done,
                        isError = usernameError)

                    // The message is present only while duplicateState is true. When it is false,
                    // nothing is drawn here.
                    if (duplicateState.value) {

                        val duplicateMessage = ContextCompat.getString(context, R.string.account_already_exists)
                        val errorColor = AppColors.errorColor
                        val style = MaterialTheme.typography.bodySmall

                        Text(
                            duplicateMessage,
                            Modifier.padding(top = dimensionResource(R.dimen.small_padding)),
                            errorColor,
                            style = style
                        )
                    }

                    Spacer(Modifier.height(dimensionResource(R.dimen.form_button_top_spacing)))

                    // The button is disabled exactly when the error text above is shown.
                    val enabled = !duplicateState.value
                    val buttonColors = ButtonDefaults.buttonColors(AppColors.buttonColor)
                    val buttonShape = RoundedCornerShape(dimensionResource(R.dimen.form_field_spacing))
                    val buttonModifier = Modifier.fillMaxWidth(1f)
                    val onClick = remember(viewModel, context, callback) {
                        SheetActionHandler(viewModel, context, callback, modeState, 1)
                    }

                    Button(
                        onClick,
                        buttonModifier,
                        enabled,
                        buttonShape,
                        buttonColors,
                        content = { ComposeContentFactory(context, 3)(this) }
                    )
                }
            }

            else -> {
                // Nothing is drawn, so unsupported ordinals render nothing.
            }
        }
    }

}
