package common

import androidx.compose.ui.graphics.Color

/** The text colour of button labels drawn on a filled button. */
val ButtonLabelColor: Color = Color.White
