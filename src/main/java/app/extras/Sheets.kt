package app.extras

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.manualentry.ManualEntryForm
import app.model.SheetOption
import app.totp.AccountViewModel
import app.ui.AuthSheetContent
import app.ui.EditAccountLoader
import app.ui.NavigationAction
import app.ui.account.Divider
import app.ui.account.EditAccountDialog
import app.ui.account.IconTextRow
import app.util.Strings
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser

/**
 * The sheet of one account: its options (scan its registration code, edit, delete), and the form
 * that edits its issuer and username, which warns of a duplicate and then refuses to save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserSheet(
    user: RegisteredUser?,
    sheetState: SheetState,
    onDismiss: () -> Any?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    @Suppress("UNUSED_PARAMETER") accounts: app.accounts.AccountViewModel,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    if (user == null) return
    val callback: () -> Unit = remember(onDismiss) { { onDismiss(); Unit } }
    val context = LocalContext.current
    val activity = context as Activity
    val modeState = remember(user) { mutableStateOf(SheetOption.MAIN_OPTIONS) }
    val duplicate by viewModel.isAlreadyRegistered.collectAsState()
    val duplicateState = remember { mutableStateOf(false) }
    // Read here, in composition, so that a change of the flag recomposes the sheet.
    val isDuplicate = duplicate
    SideEffect { duplicateState.value = isDuplicate }
    // Opening the form fills it with the account's issuer and username.
    LaunchedEffect(modeState.value, user) { EditAccountLoader(viewModel, user, modeState)() }
    ModalBottomSheet(
        onDismissRequest = {
            modeState.value = SheetOption.MAIN_OPTIONS
            onDismiss()
        },
        sheetState = sheetState
    ) {
        AuthSheetContent(modeState, user, context, launcher, activity, callback, viewModel, duplicateState)(this)
    }
}

/**
 * The sheet that adds an account: by scanning its QR code, or by entering it by hand.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LauncherSheet(
    sheetState: SheetState,
    onDismiss: () -> Any?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val context = LocalContext.current
    val activity = context as Activity
    // MAIN_OPTIONS lists the two ways; any other page is the form for entering one by hand.
    val sheetOption = remember { mutableStateOf(SheetOption.MAIN_OPTIONS) }
    ModalBottomSheet(
        onDismissRequest = {
            sheetOption.value = SheetOption.MAIN_OPTIONS
            onDismiss()
        },
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = Strings.getString(context, R.string.add_account),
                style = MaterialTheme.typography.titleMedium
            )
            when (sheetOption.value) {
                SheetOption.MAIN_OPTIONS -> {
                    IconTextRow(
                        title = Strings.getString(context, R.string.scan_qr),
                        subtitle = Strings.getString(context, R.string.scan_totp_code),
                        onClick = remember(launcher, activity, onDismiss) { NavigationAction(launcher, activity, onDismiss) }.let { scan -> { scan(); Unit } }
                    )
                    Divider()
                    IconTextRow(
                        title = Strings.getString(context, R.string.enter_manually),
                        subtitle = Strings.getString(context, R.string.enter_manually_details),
                        onClick = { sheetOption.value = SheetOption.EDIT_ISSUER }
                    )
                }
                else -> ManualEntryForm(activity, onDismiss, sheetOption)
            }
        }
    }
}

/**
 * The dialog that renames an account's issuer, suggesting the issuers already stored.
 */
@Composable
fun showIssuerList(
    issuer: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Any?,
    onFieldChange: (String) -> Unit,
    accounts: List<RegisteredUser>,
) {
    val issuers = accounts.mapNotNull { it.issuer }.filter { it.isNotBlank() }.distinct()
    EditAccountDialog(issuer, onDismiss, { onSave(it) }, onFieldChange, issuers)
}
