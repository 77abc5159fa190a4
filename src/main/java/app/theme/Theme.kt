package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The app's own colours, beside the Material colour scheme of [app.ui.AppSurface]. */
object AppColors {
    /** The selected bottom-bar entry and the About headers: the scheme's secondary, as light or dark needs. */
    val highlight: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary
    val buttonColor = Color(0xFF1E63D6)
    val solidButtonColor = Color(0xFF1E8E3E)
    val outlineButtonColor = Color(0xFFD93025)
    val errorColor = Color(0xFFD93025)
    val progressColor = Color(0xFF1E63D6)
    val subtitleColor = Color(0xFF5F6368)
}

val DisabledColor = Color(0xFFD93025)

val SwitchBorderColor = Color(0xFF9AA0A6)

/** The app's font family. */
val AppFontFamily: FontFamily = FontFamily.SansSerif
