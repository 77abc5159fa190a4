package app.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The start graph's "lock_screen" destination (ScreenRouteLambda kind 0): nothing drawn under the biometric prompt. */
object LockScreenRoute {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}
}
