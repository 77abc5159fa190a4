package app.theme

import androidx.compose.ui.graphics.Color

/** Outline colour of the left (deny) button on the push request details. */
val LeftButtonColor = Color(0xFFD93025)

/** Outline colour of the right (approve) button on the push request details. */
val RightButtonColor = Color(0xFF1E8E3E)
