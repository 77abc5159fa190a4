package app.ui

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.graphics.SolidColor
import android.content.Context
import androidx.compose.foundation.border
import app.theme.AppColors
import app.accounts.AccountViewModel
import app.accounts.ViewModelAction
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvirio.android.authenticator.R

/**
 * Kind 0 treats viewModel as a plain click action. Any other kind casts it to AccountViewModel, so
 * passing anything else throws ClassCastException.
 */
class CardContent(
    @JvmField val viewModel: Any,
    @JvmField val context: Context,
    @JvmField val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val content: @Composable RowScope.() -> Unit = { ComposeContentFactory(context, 2)(this) }
                @Suppress("UNCHECKED_CAST")
                TextButton(viewModel as () -> Unit, content = content)
            }
            else -> {
                val modifier = Modifier
                val bottomPadding = dimensionResource(R.dimen.content_padding)
                val padded = modifier.padding(
                    0.0f.dp,
                    0.0f.dp,
                    dimensionResource(R.dimen.small_padding),
                    bottomPadding
                )
                val alignment = Alignment.TopStart
                Box(padded, alignment, false) {
                    val shape = CircleShape
                    // The button background comes from the colour scheme's background colour,
                    // while the border always uses AppColors.highlight.
                    val background = MaterialTheme.colorScheme.background
                    val borderWidth = dimensionResource(R.dimen.fab_border_width)
                    val borderColor = AppColors.highlight
                    val brush = SolidColor(borderColor)
                    val borderModifier = Modifier.border(borderWidth, brush, shape)

                    val model = viewModel as AccountViewModel
                    // The action is rebuilt only when the view model changes, so the same
                    // ViewModelAction(model, 3) is reused across calls.
                    val action = remember(model) {
                        ViewModelAction(model, 3)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val optionsListAction = action as () -> Unit

                    FloatingActionButton(
                        optionsListAction,
                        borderModifier,
                        shape,
                        background,
                        contentColorFor(background),
                        FloatingActionButtonDefaults.elevation(),
                        content = { AboutContent(context, 3)() }
                    )
                    // The Box opened for the padded area closes here; the remembered action
                    // above stays inside it.
                }
            }
        }
    }
}
