package app.ui

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import android.content.Context
import app.navigation.NavItem
import app.navigation.NavItemBadgeContent
import app.navigation.NavItemClickAction
import app.theme.AppColors
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lanvirio.android.authenticator.R

/**
 * One class draws three different layouts chosen by kind. The fields mean something different in
 * each branch, and each branch casts them to the types it expects.
 */
class SearchScreenContent {

    @JvmField
    val kind: Int

    @JvmField
    val items: Any

    @JvmField
    val showDecoratorDialog: State<*>

    @JvmField
    val query: Any

    @JvmField
    val context: Any

    /**
     * This constructor is for kinds 0 and 1. For kind 0, items is the submit callback and query
     * holds a Boolean. For kind 1, items is a list, query holds the Boolean flag and
     * showDecoratorDialog holds the text.
     */
    constructor(items: Any, showDecoratorDialog: MutableState<*>, query: MutableState<*>, context: Context, kind: Int) {
        this.kind = kind
        this.items = items
        this.showDecoratorDialog = showDecoratorDialog
        this.query = query
        this.context = context
    }

    /**
     * This constructor fixes kind to 2, the navigation-bar branch. It is the only branch that
     * reads query as a String and context as a NavController.
     */
    constructor(items: List<*>, query: String, context: NavController, showDecoratorDialog: State<*>) {
        kind = 2
        this.items = items
        this.query = query
        this.context = context
        this.showDecoratorDialog = showDecoratorDialog
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        when (kind) {
            0 -> {
                // Every remember in this class is keyed on the values its action captures,
                // apart from the interaction source, which is created once.
                val onSubmit = items as (String) -> Unit
                // The action is rebuilt only when onSubmit has changed. Otherwise the stored
                // action is reused.
                val action = remember(onSubmit) {
                    SubmitValueAction(onSubmit, showDecoratorDialog as MutableState<String>, 0)
                }
                // The button is enabled only while the Boolean in query is false and the text in
                // showDecoratorDialog is not blank.
                TextButton(
                    action,
                    Modifier,
                    !((query as MutableState<*>).value as Boolean) && !(showDecoratorDialog.value as String).isBlank(),
                    ButtonDefaults.textShape,
                    ButtonDefaults.textButtonColors(),
                    null,
                    content = { ComposeContentFactory(context as Context, 1)(this) }
                )
            }
            1 -> {
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    val value = showDecoratorDialog.value as String
                    val flagState = query as MutableState<*>
                    val flag = flagState.value as Boolean
                    val list = items as List<*>
                    // The handler is recreated only for a changed list, so the
                    // same instance is kept while the list stays the same.
                    val onValueChange = remember(list) {
                        ActionCallback(list, showDecoratorDialog, flagState, 1)
                    }
                    val ctx = context as Context
                    OutlinedTextField(
                        value,
                        onValueChange as (String) -> Unit,
                        Modifier,
                        true,
                        false,
                        LocalTextStyle.current,
                        { AboutContent(ctx, 1)() },
                        null,
                        null,
                        null,
                        null,
                        null,
                        { ConditionalDialog(ctx, flagState as MutableState<Boolean>)() },
                        flag
                    )
                    // This closes the Column opened above; the remembered handler stays inside
                    // it.
                }
            }
            else -> {
                // Kind 2 draws a row with one clickable column per entry in items.
                val fill = Modifier.fillMaxSize()
                Row(fill, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    (items as List<*>).forEachIndexed { index, element ->
                        val item = element as NavItem
                        val route = item.route
                        // An item is selected when its route equals query exactly. If no route
                        // matches, no item is highlighted.
                        val selected = query as String == route
                        // the second entry shows a badge while the set is not empty
                        val showBadge = index == 1 && !(showDecoratorDialog.value as Set<*>).isEmpty()
                        val alignment = Alignment.CenterHorizontally
                        val arrangement = Arrangement.Center
                        val itemModifier = Modifier.weight(1f)
                        // The interaction source is created once and then kept. Unlike the click
                        // action, it is not rebuilt when anything changes.
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        val navController = context as NavController
                        // The click action is rebuilt when selected, navController or item
                        // changes.
                        val click = remember(selected, navController, item) {
                            NavItemClickAction(selected, navController, item)
                        }
                        val clickable = itemModifier.clickable(
                                interactionSource,
                                null,
                                true,
                                null,
                                null,
                                click
                            ).padding(
                            0.0f.dp,
                            dimensionResource(R.dimen.item_vertical_padding)
                        )
                        Column(clickable, arrangement, alignment) {
                            // The second entry shows NavItemBadgeContent in place of its icon. Every
                            // other entry, and the second one while the set is empty, shows the plain
                            // icon.
                            if (showBadge) {
                                BadgedBox(
                                    { Badge() },
                                    Modifier,
                                    { NavItemBadgeContent(item, selected)() }
                                )
                            } else {
                                // A selected item uses AppColors.highlight; the others take the
                                // onPrimary colour of the colour scheme.
                                val tint = if (selected) AppColors.highlight else MaterialTheme.colorScheme.onPrimary
                                val iconModifier = modifier.size(dimensionResource(R.dimen.nav_item_icon_size))
                                Icon(item.icon, null, iconModifier, tint)
                            }
                            Spacer(modifier.height(dimensionResource(R.dimen.tiny_spacing)))
                            val label = stringResource(item.labelRes)
                            val style = MaterialTheme.typography.labelMedium
                            val color = if (selected) AppColors.highlight else MaterialTheme.colorScheme.onPrimary
                            // The font weight is FontWeight.Medium when the item is selected and
                            // FontWeight.Normal otherwise.
                            Text(
                                label,
                                Modifier,
                                color,
                                TextUnit.Unspecified,
                                null,
                                if (selected) FontWeight.Medium else FontWeight.Normal,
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
                                style
                            )
                        }
                    }
                    // The first closing brace ends the loop over items, and the one after it
                    // closes the row.
                }
            }
        }
        // All three branches end here and return Unit, including when the body is skipped.
    }
}
