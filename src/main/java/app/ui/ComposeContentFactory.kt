package app.ui

import app.ui.account.SectionCard
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.res.dimensionResource
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.ContextCompat
import app.theme.AppFontFamily
import com.lanvirio.android.authenticator.R

class ComposeContentFactory(
    val context: Context,
    val kind: Int,
) {
    /**
     * o1 is the receiver scope of the slot this content fills (RowScope, ColumnScope or an item
     * scope); it is unused.
     */
    @Composable
    operator fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                // Each kind draws its body on every pass; the Compose runtime may skip
                // it when nothing changed. Kinds 0 and 3 draw the label in white, while
                // kinds 1, 2 and the default leave the colour to the surrounding content.
                val text = ContextCompat.getString(context, R.string.add)
                val editTextColor = Color.White
                // Unlike kinds 1, 2 and the default, this passes Color.White as the color
                // instead of Color.Unspecified. Every other argument is the Text default
                // and is the same across branches.
                Text(
                    text,
                    Modifier,
                    editTextColor,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current
                )
            }
            1 -> {
                val text = ContextCompat.getString(context, R.string.save)
                Text(
                    text,
                    Modifier,
                    Color.Unspecified,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current
                )
            }
            2 -> {
                val text = ContextCompat.getString(context, R.string.cancel)
                Text(
                    text,
                    Modifier,
                    Color.Unspecified,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current
                )
            }
            3 -> {
                val text = ContextCompat.getString(context, R.string.save)
                val editTextColor = Color.White
                Text(
                    text,
                    Modifier,
                    editTextColor,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current
                )
            }
            4 -> {
                // Each branch wraps its own AboutContent kind in a Screen card: 7 here, 8 in
                // kind 5.
                SectionCard(
                    {
                        AboutContent(context, 7)()
                    }
                )
            }
            5 -> {
                SectionCard(
                    {
                        AboutContent(context, 8)()
                    }
                )
            }
            6 -> {
                val alignment = Alignment.CenterVertically
                val arrangement = Arrangement.SpaceEvenly
                val paddingModifier = Modifier.fillMaxWidth(1.0f).padding(
                    dimensionResource(R.dimen.item_horizontal_padding),
                    dimensionResource(R.dimen.item_content_vertical_padding)
                )

                // The row's modifier, arrangement and alignment are all fixed above, so the
                // row is laid out the same way on every pass.
                // The Row opened here and closed after the icon holds every step in
                // between. Keep the label and the icon inside it.
                Row(paddingModifier, arrangement, alignment) {
                    val text = ContextCompat.getString(context, R.string.add_account)
                    val family = AppFontFamily
                    val textStyle = MaterialTheme.typography.bodyMedium
                    // The text and the icon below share this color.
                    val color = Color.White

                    Text(
                        text,
                        Modifier,
                        color,
                        TextUnit.Unspecified,
                        null,
                        null,
                        family,
                        TextUnit.Unspecified,
                        null,
                        null,
                        TextUnit.Unspecified,
                        TextOverflow.Clip,
                        true,
                        2,
                        1,
                        null,
                        textStyle
                    )

                    val iconDescription = "Add"
                    val icon = Icons.Filled.Add
                    // "Add" is passed to Icon as the icon's description.
                    Icon(icon, iconDescription, Modifier, color)
                }
            }
            else -> {
                val text = ContextCompat.getString(context, R.string.ok)
                Text(
                    text,
                    Modifier,
                    Color.Unspecified,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    LocalTextStyle.current
                )
            }
        }
    }
}
