package app.theme

import androidx.compose.ui.graphics.Color

/** The colour of an account's code and countdown by the seconds it has left. */
object OtpColors {
    val Normal = Color(0xFF1E8E3E)
    val Warning = Color(0xFFF29900)
    val Danger = Color(0xFFD93025)
}
