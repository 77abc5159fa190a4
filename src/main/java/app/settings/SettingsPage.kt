/*
 * Gathers the settings state and hands it to two builders: SettingsListBuilder fills the list with
 * the current theme label, the biometric flag and showThemes, and SettingsScreenContent draws the
 * dialog's choices. Both builders get the same showThemes, the flag the dialog is shown by, so the
 * list can open the dialog, and dismissing it clears that flag.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeViewModel
import com.lanvirio.android.authenticator.R
import kotlin.jvm.internal.Ref

/**
 * The dashboard's settings page: the biometric lock switch and the theme row
 * ([SettingsScreenContent] kind 0), the help links and the about rows ([SettingsListBuilder]); the
 * theme row opens the Light/Dark/System choice (kind 1), which the dashboard's [ThemeViewModel]
 * stores.
 */
@Composable
fun SettingsPage(themeViewModel: ThemeViewModel) {
    val context = LocalContext.current
    val viewModel: SettingsViewModel = hiltViewModel()
    // Starts from the current biometric value so the switch is right on the first frame, then the
    // effect below follows each later value; both are keyed on viewModel, so a new view model
    // restarts them.
    val biometric = remember(viewModel) { mutableStateOf(viewModel.biometricEnabled.value) }
    LaunchedEffect(viewModel) { viewModel.biometricEnabled.collect { biometric.value = it } }
    val showThemes = remember { mutableStateOf(false) }
    val selected = Ref.ObjectRef<androidx.compose.runtime.State<String>>()
    selected.element = viewModel.darkModeEnabled.collectAsState()
    // Any stored value other than LIGHT or DARK, SYSTEM included, shows the System label.
    val label = when (selected.element.value) {
        "LIGHT" -> stringResource(R.string.theme_light)
        "DARK" -> stringResource(R.string.theme_dark)
        else -> stringResource(R.string.theme_system)
    }
    LazyColumn(Modifier.fillMaxSize(), content = SettingsListBuilder(context, viewModel, label, biometric, showThemes))
    if (showThemes.value) {
        AlertDialog(
            onDismissRequest = { showThemes.value = false },
            confirmButton = {},
            title = { Text(stringResource(R.string.theme)) },
            text = { SettingsScreenContent(context, selected, themeViewModel, viewModel, showThemes)() },
        )
    }
}
