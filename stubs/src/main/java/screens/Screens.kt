// Stand-in for two navigation destinations that app.ui.ComposableLambda kinds 1 and 2 show and that
// no part of the app names or reaches (no route leads to them, no caller tells what they draw): they
// draw nothing.
package screens

import androidx.compose.runtime.Composable
import common.PrimaryScreenModel
import secondary.SecondaryScreenModel

@Composable
fun PrimaryScreen(arg: Any?, model: PrimaryScreenModel) {
}

@Composable
fun SecondaryScreen(arg: Any?, model: SecondaryScreenModel) {
}
