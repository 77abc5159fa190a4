package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.theme.ThemeViewModel
import app.ui.AboutContent
import com.lanvirio.android.authenticator.R

/**
 * The dashboard's settings page. For now it holds the help and policy links and the about rows
 * ([AboutContent] kinds 7 and 8); the biometric switch and the theme choice (SettingsListBuilder,
 * SettingsScreenContent) join it once the settings list compiles.
 */
@Composable
fun SettingsPage(@Suppress("UNUSED_PARAMETER") themeViewModel: ThemeViewModel) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.default_padding))
    ) {
        AboutContent(context, 7)()
        AboutContent(context, 8)()
    }
}
