/*
 * Draws the screen shown when there are no accounts, as a class that is called like a composable
 * with the caller's content padding. A box, inset for the system bars and the bottom padding,
 * holds a scrolling column: theme logo, bold title, app logo icon, grey centred message, then a
 * bordered clickable card. Orientation changes the column: centred in portrait, top-aligned below
 * the top padding in landscape. Clicking the card runs a remembered ViewModelAction(viewModel, 1),
 * and the card's contents come from ComposeContentFactory(context, 6).
 */
package app.accounts

import androidx.compose.foundation.rememberScrollState

import androidx.compose.ui.Modifier

import androidx.compose.ui.res.dimensionResource

import androidx.compose.ui.graphics.SolidColor

import androidx.compose.foundation.BorderStroke

import android.content.Context

import androidx.compose.foundation.layout.fillMaxSize

import app.theme.AppFontFamily
import app.ui.ComposeContentFactory
import app.ui.account.AppLogoIcon
import app.ui.account.ThemeLogo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.lanvirio.android.authenticator.R

/**
 * isLandscape is a fixed val, so the layout follows orientation only if the caller builds a new
 * instance when it changes.
 */
class DashboardContent(
    private val isLandscape: Boolean,
    private val context: Context,
    private val viewModel: AccountViewModel
) {
    /**
     * The start and end values of padding are never read, so horizontal insets come only from
     * systemBarsPadding and the dimension resource.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The Compose runtime skips this body when padding and the captured values are
        // unchanged; padding is read for the bottom inset of the box and, with isLandscape,
        // the top inset of the column.
        val modifier = Modifier
        // Both the box and the column start from this one modifier; modifiers are immutable
        // chains, so each extends it without affecting the other.
        val fillMaxSize = Modifier.fillMaxSize()

        // Outer box node
        val boxModifier = fillMaxSize.systemBarsPadding().padding(
            0f.dp,
            0f.dp,
            0f.dp,
            padding.calculateBottomPadding()
        )
        // The false argument is propagateMinConstraints, so the column gets no minimum size from
        // the box and relies on its own fillMaxSize to fill it.
        val boxPolicy = Alignment.TopStart
        // The box wraps the column below, and the column holds every element in this
        // order, so keep both in step.
        Box(boxModifier, boxPolicy, false) {

            // Inner column node
            val verticalArrangement = if (isLandscape) Arrangement.Top else Arrangement.Center
            val horizontalAlignment = Alignment.CenterHorizontally
            // The bottom value stays at its default. Both horizontal insets use the same
            // dimension resource.
            val columnModifier = fillMaxSize.verticalScroll(rememberScrollState()).padding(
                dimensionResource(R.dimen.screen_horizontal_padding),
                if (isLandscape) padding.calculateTopPadding() else 0f.dp,
                dimensionResource(R.dimen.screen_horizontal_padding),
                0f.dp
            )
            Column(columnModifier, verticalArrangement, horizontalAlignment) {

                ThemeLogo(context)
                Spacer(modifier.height(dimensionResource(R.dimen.header_bottom_spacing)))
                // Read once here and reused for the title colour, the card colours and the border
                // colour.
                val colorSchemeLocal = MaterialTheme.colorScheme
                val titleColor = colorSchemeLocal.onPrimary
                val fontFamily = AppFontFamily
                // The string is read through the passed context rather than stringResource, so it
                // follows that context's configuration.
                val title = ContextCompat.getString(context, R.string.add_account)
                val typographyLocal = MaterialTheme.typography
                // Positional arguments: the onPrimary colour, bold weight and AppFontFamily
                // override titleLarge; overflow clips, the text wraps, maxLines is Int.MAX_VALUE
                // and minLines is 1.
                Text(
                    title,
                    Modifier,
                    titleColor,
                    TextUnit.Unspecified,
                    null,
                    FontWeight.Bold,
                    fontFamily,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    typographyLocal.titleLarge
                )
                // Only the top value is set, so each spacer is just a top inset.
                Spacer(
                    modifier.padding(top = dimensionResource(R.dimen.title_spacing))
                )

                AppLogoIcon(context, Modifier)
                // This gap reuses screen_horizontal_padding as a vertical gap.
                Spacer(
                    modifier.padding(top = dimensionResource(R.dimen.screen_horizontal_padding))
                )
                val subtitle = ContextCompat.getString(context, R.string.no_accounts_message)
                val subtitleStyle = typographyLocal.bodyMedium
                // Unlike the title, it sets no weight and centres its text; grey comes from
                // Color.Gray rather than the colour scheme, so it does not change with the theme.
                Text(
                    subtitle,
                    Modifier,
                    Color.Gray,
                    TextUnit.Unspecified,
                    null,
                    null,
                    fontFamily,
                    TextUnit.Unspecified,
                    null,
                    TextAlign.Center,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    subtitleStyle
                )
                Spacer(
                    modifier.padding(top = dimensionResource(R.dimen.content_padding))
                )
                // Padding comes before size, so the card's margin sits outside its fixed size:
                // horizontal item padding on each side plus vertical padding above and below.
                val paddedModifier = modifier.padding(
                    dimensionResource(R.dimen.item_horizontal_padding),
                    dimensionResource(R.dimen.item_content_vertical_padding)
                )
                val cardHeight = dimensionResource(R.dimen.add_account_card_height)
                val sizedModifier = paddedModifier.size(
                    dimensionResource(R.dimen.add_account_card_width),
                    cardHeight
                )
                // The click handler is remembered. A new ViewModelAction is built only if
                // viewModel changed, so recomposition reuses the same
                // lambda.
                val remembered = remember(viewModel) {
                    ViewModelAction(viewModel, 1)
                }
                // ViewModelAction must implement a no-argument function for this cast to succeed;
                // only the Unit return type goes unchecked.
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                // Added after size, so clicks register only inside the card's width by height, not
                // in the padding around it.
                val clickableModifier = sizedModifier.clickable(onClick = onClick)
                // Corner radius, elevation and border width all come from dimension resources, so
                // they follow the resource qualifiers for the device.
                val shape = RoundedCornerShape(dimensionResource(R.dimen.add_account_card_corner_radius))
                val elevation = CardDefaults.cardElevation(dimensionResource(R.dimen.add_account_card_elevation))
                val colors = CardDefaults.cardColors(colorSchemeLocal.surfaceVariant)
                val borderWidth = dimensionResource(R.dimen.card_border_width)
                val borderColor = colorSchemeLocal.outline
                // The content lambda runs with the card's ColumnScope receiver and passes that
                // scope to a ComposeContentFactory(context, 6) built anew each time the lambda
                // runs.
                Card(
                    clickableModifier,
                    shape,
                    colors,
                    elevation,
                    BorderStroke(borderWidth, SolidColor(borderColor)),
                    { ComposeContentFactory(context, 6)(this) }
                )
                // Each closing brace below pairs with one layout above, closing the column before
                // the box.
            }
        }
    }
}
