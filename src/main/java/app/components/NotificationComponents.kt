package app.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.account.AppLogoIcon
import app.ui.account.ColoredButton
import app.ui.account.LabeledValueRow

/** The header of the push request details: the app logo, sized by modifier. */
@Composable
fun NotificationHeader(context: Context, modifier: Modifier) {
    AppLogoIcon(context, modifier)
}

/** One info row of the push request details: icon, label and value. */
@Composable
fun ComposeInfoRow(icon: ImageVector, label: String, value: String) {
    LabeledValueRow(icon, label, value)
}

/** One action button of the push request details (deny or approve), outlined in color. */
@Composable
fun ComposeDetailButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier
) {
    ColoredButton(text, icon, onClick, color, modifier)
}
