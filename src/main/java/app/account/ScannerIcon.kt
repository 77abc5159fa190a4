package app.account

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon tinted white, for Java callers in compiled form: Icon's Color parameter gives
 * it a JVM name Java cannot call.
 */
@Composable
fun WhiteIcon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector, contentDescription, tint = Color.White)
}
