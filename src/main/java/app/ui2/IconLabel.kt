/*
 * Draws a centred column in a full-size box: the unlock drawable sized by the unlock_icon_width
 * and unlock_icon_height dimensions, a small_padding gap, then the text s in titleMedium style.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvirio.android.authenticator.R

@Composable
fun draw(s: String, l1: Long) {
    // l1 is not applied; the icon keeps the colours of its drawable.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The Column centres the icon and text horizontally, while the Box centres the whole
        // column in both directions.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The string from R.string.unlock lets accessibility services announce the icon.
            Icon(
                painter = painterResource(R.drawable.ic_unlock),
                contentDescription = stringResource(R.string.unlock),
                modifier = Modifier.size(dimensionResource(R.dimen.unlock_icon_width), dimensionResource(R.dimen.unlock_icon_height)),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.small_padding)))
            // The titleMedium style is read from MaterialTheme, so the text follows the current
            // theme's typography.
            androidx.compose.material3.Text(
                text = s,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
