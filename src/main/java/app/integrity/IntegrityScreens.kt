/*
 * Shows the screen for one device-integrity finding. IntegrityContent opens a navigation host
 * whose start route is the given type and whose routes come from RouteConfigFunction(11). The root
 * and emulator findings share a centred title-and-message layout, and the debug finding shows
 * ActivityScreen instead.
 */
package app.integrity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.login.RouteConfigFunction
import app.theme.AppColors
import app.ui.AppSurface
import app.ui2.ActivityScreen
import com.lanvirio.android.authenticator.R

/** The screens of the device checks, one route per finding, starting at [type]: root and emulator block, debug asks to go on. */
@Composable
fun IntegrityContent(type: String) {
    AppSurface {
        // Remembered so the same controller and back stack survive recomposition.
        val navController = rememberNavController()
        // type is used as the start destination, so it must match a route that this graph
        // registers.
        NavHost(navController, type) { RouteConfigFunction(11).invoke(this) }
    }
}

@Composable
fun RootScreen() = BlockingScreen(R.string.integrity_root_title, R.string.integrity_root_message)

@Composable
fun EmulatorScreen() = BlockingScreen(R.string.integrity_emulator_title, R.string.integrity_emulator_message)

@Composable
fun DebugScreen() = ActivityScreen()

/**
 * Takes string resource ids rather than text, and resolves them while composing.
 */
@Composable
private fun BlockingScreen(title: Int, message: Int) {
    // Fills the screen and centres its content both ways, so the two texts sit in the middle.
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.default_padding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is drawn in the app's error colour to mark the finding as blocking.
        Text(stringResource(title), color = AppColors.errorColor, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(stringResource(message), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
    }
}
