package app.helper

import androidx.compose.runtime.Composable
import app.ui.account.Divider
import app.ui.account.LinkTextButton

/** The names the About page ([app.ui.AboutContent]) uses for two parts of the shared UI kit. */
object ToastHelper {
    /** A text button labelled title that opens url in the browser. */
    @Composable
    fun link(title: String, url: String) {
        LinkTextButton(title, url)
    }

    /** The thin line drawn between two links. */
    @Composable
    fun spacer() {
        Divider()
    }
}
