package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The screens draw text and icons in onPrimary on the background, on primary (badges, filled
// buttons) and on tertiary (the bottom bar, whose selected entry is AppColors.highlight, the
// secondary); tertiary is also the About links' colour on the background, and surfaceVariant
// holds the white label of the main screen's button.
private val LightColors = lightColorScheme(primary = Color(0xFF3D78E0), onPrimary = Color.Black,
    secondary = Color(0xFF002070), tertiary = Color(0xFF707789), surfaceVariant = Color(0xFF5F6368))
private val DarkColors = darkColorScheme(primary = Color(0xFF1E63D6), onPrimary = Color.White,
    secondary = Color(0xFFB3CDFF), tertiary = Color(0xFF65708A))

/** The app's theme around a screen: dark or light as given, else as the system is. */
@Composable
fun AppSurface(darkTheme: Boolean? = null, content: @Composable () -> Unit) {
    val dark = darkTheme ?: isSystemInDarkTheme()
    val colors = if (dark) DarkColors else LightColors
    MaterialTheme(colorScheme = colors) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = content)
    }
}
