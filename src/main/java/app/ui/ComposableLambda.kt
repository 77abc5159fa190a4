package app.ui

import androidx.compose.ui.res.dimensionResource

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

import com.lanvirio.android.authenticator.R
import common.ButtonLabelColor
import common.PrimaryScreenModel

import screens.PrimaryScreen
import screens.SecondaryScreen

import secondary.SecondaryScreenModel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavBackStackEntry

/**
 * One class serves five composable bodies chosen by kind. arg must have the type the chosen branch
 * casts it to, or the cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public class ComposableLambda(public val kind: Int, public val arg: Any?) {

    // --- BRANCH 0: card content, a column padded and spaced by dimension resources around the given content ---
    @Composable
    private fun renderCardColumn(columnScope: ColumnScope) {
        // The compiler's skip check leaves the column as it is when nothing it reads has changed;
        // any other call builds the column.
        val spacing = dimensionResource(R.dimen.section_spacing)
        val arrangement = Arrangement.spacedBy(spacing)
        val paddedModifier = Modifier.padding(dimensionResource(R.dimen.content_padding))
        // layout node of the column, created on insert and reused otherwise
        Column(paddedModifier, arrangement, Alignment.Start) {
            (arg as @Composable () -> Unit).invoke()
            // The content lambda runs inside the column, so everything it emits becomes a child
            // of the column.
        }
    }

    // --- BRANCH 1: navigation destination showing the primary screen ---
    @Composable
    private fun renderPrimaryScreen(entry: NavBackStackEntry, model: PrimaryScreenModel) {
        PrimaryScreen(null, model)
    }

    // --- BRANCH 2: navigation destination showing the secondary screen ---
    @Composable
    private fun renderSecondaryScreen(entry: NavBackStackEntry, model: SecondaryScreenModel) {
        SecondaryScreen(null, model)
    }

    // --- BRANCH 3: web view filling the size inside the given padding ---
    @Composable
    private fun renderWebView(padding: PaddingValues) {
        val webView = arg as WebView
        // A new factory is made only when webView changes or nothing is remembered yet.
        // DispatchLambda kind 13 ignores the Context and returns this same WebView, so a
        // remembered factory hands back the same instance.
        val factory = remember(webView) {
            DispatchLambda(13, webView)
        }
        AndroidView(
            factory as (Context) -> WebView,
            Modifier.padding(padding)
                .fillMaxSize()
        )
    }

    // --- BRANCH 4: elevated button label text ---
    @Composable
    private fun renderButtonText(buttonScope: RowScope) {
        val captionStyle = MaterialTheme.typography.titleLarge
        Text(
            arg as String, color = ButtonLabelColor, fontWeight = FontWeight.ExtraLight,
            style = captionStyle
        )
    }

    /**
     * firstArg must have the type its branch casts it to. Every kind other than 0 to 3 falls
     * through to the button label.
     */
    @Composable
    public operator fun invoke(firstArg: Any?) {
        when (kind) {
            0 -> renderCardColumn(
                firstArg as ColumnScope
            )
            // Kinds 1 and 2 take the model from arg, not from the call arguments.
            1 -> renderPrimaryScreen(
                firstArg as NavBackStackEntry, arg as PrimaryScreenModel
            )
            2 -> renderSecondaryScreen(
                firstArg as NavBackStackEntry, arg as SecondaryScreenModel
            )
            3 -> renderWebView(
                firstArg as PaddingValues
            )
            else -> renderButtonText(
                firstArg as RowScope
            )
        }
    }
}
