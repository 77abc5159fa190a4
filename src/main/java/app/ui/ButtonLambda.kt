package app.ui

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanvirio.android.authenticator.R

/**
 * A single shared instance with no state. The label comes from a string resource, not from a
 * constructor argument.
 */
public object ButtonLambda {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Same rule as the card column: nothing is redrawn when the generated change check holds and
        // composer.skipping is true.
        val labelModifier =
            Modifier.padding(horizontal = dimensionResource(R.dimen.medium_spacing))
        val labelStyle = MaterialTheme.typography.bodyMedium
        Text(
            stringResource(R.string.get_started), labelModifier, Color.White,
            style = labelStyle
        )
    }
}
