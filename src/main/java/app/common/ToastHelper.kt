package app.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.account.AppLogoIcon
import app.ui.account.RadioButtonRow
import app.ui.account.Divider
import app.ui.account.IconTextRow
import app.ui.account.ToggleSwitchWithIcon
import com.lanvirio.android.authenticator.R

/** The names the settings page ([app.settings.SettingsScreenContent]) uses for rows of the shared UI kit. */
object ToastHelper {
    /** A row with a label and a switch. */
    @Composable
    fun switchItem(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        ToggleSwitchWithIcon(title, checked, onChange, R.drawable.ic_unlock)
    }

    /** The thin line between two rows. */
    @Composable
    fun divider() {
        Divider()
    }

    /** A clickable row with a title and its current value. */
    @Composable
    fun valueItem(title: String, value: String, onClick: () -> Unit) {
        IconTextRow(title, value, R.drawable.ic_dark_mode, onClick)
    }

    /** One choice of a list, marked when selected. */
    @Composable
    fun optionItem(text: String, selected: Boolean, onClick: () -> Unit) {
        RadioButtonRow(text, selected, onClick)
    }

    /** The app's logo at the head of a page. */
    @Composable
    fun header(context: Context, modifier: Modifier = Modifier) {
        AppLogoIcon(context, modifier)
    }
}
