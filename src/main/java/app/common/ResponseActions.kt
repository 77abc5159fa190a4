/*
 * Shows two text buttons side by side that answer through onResponse: false for deny and true for
 * approve. enabled switches both on or off together.
 */
package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvirio.android.authenticator.R

/** The answer row of the request info page ([app.settings.SettingsScreenContent] kind 2): deny or approve. */
object ResponseActions {
    @Composable
    fun render(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, enabled: Boolean, onResponse: (Any?) -> Unit) {
        // Deny is placed first, at the start of the row.
        Row {
            TextButton({ onResponse(false) }, enabled = enabled) { Text(stringResource(R.string.deny)) }
            TextButton({ onResponse(true) }, enabled = enabled) { Text(stringResource(R.string.ok)) }
        }
    }
}
