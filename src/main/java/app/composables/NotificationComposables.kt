/*
 * Holds one ready-made button body, a text with the close string, for use as a button's row
 * content.
 */
package app.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvirio.android.authenticator.R

/** The request info page's button label ([app.settings.SettingsScreenContent] kind 2). */
object NotificationComposables {
    /**
     * Created once with the object and shared by every button that uses it.
     */
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
}
