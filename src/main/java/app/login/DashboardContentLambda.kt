package app.login

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.verticalScroll

import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.graphics.RectangleShape

import androidx.compose.foundation.ScrollState

import app.ui.NavigationAction

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.fillMaxSize

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

import app.ui.account.ActionButton
import app.ui.account.SpacedButton

import consent.ToggleStateLambda

import app.navigation.NavigationState

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box

import androidx.compose.ui.text.TextStyle

import app.platform.StartScreen

import app.model.ButtonStyle

import app.theme.AppColors
import app.theme.AppFontFamily
import app.theme.ThemeViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.navigation.NavHostController

/**
 * One of four composable bodies, chosen by kind. The fields are reused with a different meaning
 * per kind, so their names do not match their contents; for example, viewModel holds a
 * ThemeViewModel for kind 2 and a message String for kind 1.
 */
class DashboardContentLambda {
    val kind: Int
    val state: Any
    val navController: Any
    val onClick: Any
    val viewModel: Any

    /**
     * Sets kind 2: the ThemeViewModel goes into viewModel, the NavigationState into
     * onClick and the activity into state.
     */
    constructor(activity: DashboardActivity, navController: NavHostController, navigationState: NavigationState, themeViewModel: ThemeViewModel) {
        this.kind = 2
        this.viewModel = themeViewModel
        this.navController = navController
        this.onClick = navigationState
        this.state = activity
    }

    /**
     * Kind 0 expects state to be a LoginViewModel, onClick an ActivityResultLauncher and viewModel
     * a String. Any kind other than 0, 1 or 2 takes the else branch, which expects navController
     * to be a ScrollState, viewModel a MutableState, state a Context and onClick an Activity.
     */
    constructor(navController: Any, state: Any, onClick: Any, viewModel: Any, kind: Int) {
        this.kind = kind
        this.navController = navController
        this.state = state
        this.onClick = onClick
        this.viewModel = viewModel
    }

    /**
     * Sets kind 1: the message goes into viewModel, the title into onClick, the outline-button
     * action into navController and the solid-button action into state.
     */
    constructor(message: String, onOutlineClick: () -> Unit, onSolidClick: () -> Unit, title: String) {
        this.kind = 1
        this.viewModel = message
        this.navController = onOutlineClick
        this.state = onSolidClick
        this.onClick = title
    }

    /** a is the receiver or argument of the slot: the Scaffold padding for kind 2, unused otherwise. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(a: Any?) {
        val emptyModifier = Modifier
        when (kind) {
            0 -> {
                val permissionLauncher = onClick as ActivityResultLauncher<String>
                val isUserAware = viewModel as String
                val loginViewModel = state as LoginViewModel
                StartScreen(navController as NavHostController, loginViewModel, permissionLauncher, isUserAware)
            }
            1 -> {
                val centerVertically = Alignment.CenterVertically
                val rowModifier = emptyModifier
                    .padding(dimensionResource(R.dimen.content_padding)).fillMaxWidth(1.0f)
                // Every layout here follows the same pattern: a modifier built first, then the
                // layout call with its arrangement and alignment, then its children. Each
                // layout closes before the next sibling opens, and reordering breaks the nesting.
                Row(rowModifier, Arrangement.Start, centerVertically) {
                    // Circular icon badge filled with the primary color
                    val iconModifier = emptyModifier.size(dimensionResource(R.dimen.initials_badge_size)).clip(
                        CircleShape
                    )
                    val colorSchemeLocal = MaterialTheme.colorScheme
                    val iconBackground = iconModifier.background(
                        colorSchemeLocal.primary, RectangleShape
                    )
                    val fontFamily = AppFontFamily
                    val typographyLocal = MaterialTheme.typography
                    Box(iconBackground, Alignment.Center, false) {
                        val onPrimaryColor = colorSchemeLocal.onPrimary
                        val semiBold = FontWeight.SemiBold
                        val titleStyle: TextStyle = typographyLocal.labelLarge
                        Text(onClick as String, color = onPrimaryColor, fontWeight = semiBold, fontFamily = fontFamily,
                            style = titleStyle)
                        // Closes the icon box. The closing brace further down
                        // closes the row.
                    }
                    Spacer(Modifier.width(dimensionResource(R.dimen.item_horizontal_padding)))
                    val subtitleStyle: TextStyle = typographyLocal.labelLarge
                    val medium = FontWeight.Medium
                    val subtitleModifier = Modifier.weight(1f)
                    Text(viewModel as String, subtitleModifier, fontWeight = medium, fontFamily = fontFamily, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 2,
                        style = subtitleStyle)
                    Spacer(Modifier.width(dimensionResource(R.dimen.item_vertical_padding)))
                    ActionButton(Icons.Filled.Close, AppColors.outlineButtonColor, ButtonStyle.OUTLINE,
                        navController as () -> Unit)
                    Spacer(Modifier.width(dimensionResource(R.dimen.button_spacing)))
                    ActionButton(Icons.Filled.Check, AppColors.solidButtonColor, ButtonStyle.FILLED,
                        state as () -> Unit)
                }
            }
            2 -> {
                val padding = a as PaddingValues
                val viewModelRef = onClick as NavigationState
                val themeRef = viewModel as ThemeViewModel
                (state as DashboardActivity).NavigationContent(navController as NavHostController, padding, viewModelRef, themeRef)
            }
            else -> {
                val baseModifier = emptyModifier.systemBarsPadding()
                val fill = Modifier.fillMaxSize()
                val rootModifier = baseModifier.then(fill)
                val contentAlignment = Alignment.Center
                Box(rootModifier, contentAlignment, false) {
                    // Scrollable column with horizontal padding
                    val columnModifier = emptyModifier
                        .verticalScroll(navController as ScrollState).then(fill)
                        .padding(horizontal = dimensionResource(R.dimen.consent_spacing))
                    Column(columnModifier, Arrangement.Center, Alignment.CenterHorizontally) {
                        val heading = stringResource(R.string.consent_title)
                        val typographyLocal = MaterialTheme.typography
                        val headingStyle: TextStyle = typographyLocal.headlineMedium
                        Text(heading, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = headingStyle)
                        Spacer(emptyModifier.height(dimensionResource(R.dimen.consent_spacing)))
                        val body = stringResource(R.string.consent_message)
                        val bodyStyle: TextStyle = typographyLocal.bodyLarge
                        Text(body, textAlign = TextAlign.Center, style = bodyStyle)
                        Spacer(emptyModifier.height(dimensionResource(R.dimen.consent_spacing)))
                        val centerVertically = Alignment.CenterVertically
                        val arrangement = Arrangement.Start
                        val rowModifier = emptyModifier.fillMaxWidth(1.0f)
                        val consentChecked = viewModel as MutableState<Boolean>
                        Row(rowModifier, arrangement, centerVertically) {
                            val checked = consentChecked.value
                            // The ToggleStateLambda is built on the first pass only, so later
                            // passes reuse the remembered instance. The remember has no key.
                            val onCheckedChange = remember {
                                ToggleStateLambda(consentChecked, 0)
                            }
                            val checkedChangeLambda: (Boolean) -> Unit = onCheckedChange
                            // Checkbox colors: unspecified slots fall back to the theme defaults
                            val checkmarkColor = Color.White
                            val accentColor = Color.Unspecified
                            val defaults = CheckboxDefaults.colors()
                            val uncheckedColor = Color.Transparent
                            // The checkmark slot uses checkmarkColor, slots 2, 4 and 6 use uncheckedColor,
                            // and every other slot uses accentColor, which is unspecified, so those
                            // slots take the defaults.
                            val color1 = if (checkmarkColor == Color.Unspecified) defaults.checkedCheckmarkColor else checkmarkColor
                            val color2 = if (uncheckedColor != Color.Unspecified) uncheckedColor else defaults.uncheckedCheckmarkColor
                            val color3 = if (accentColor != Color.Unspecified) accentColor else defaults.checkedBoxColor
                            val color4 = if (uncheckedColor != Color.Unspecified) uncheckedColor else defaults.uncheckedBoxColor
                            val color5 = if (accentColor != Color.Unspecified) accentColor else defaults.disabledCheckedBoxColor
                            val color6 = if (uncheckedColor == Color.Unspecified) defaults.disabledUncheckedBoxColor else uncheckedColor
                            val color7 = if (accentColor != Color.Unspecified) accentColor else defaults.disabledIndeterminateBoxColor
                            val color8 = if (accentColor != Color.Unspecified) accentColor else defaults.checkedBorderColor
                            val color9 = if (accentColor != Color.Unspecified) accentColor else defaults.uncheckedBorderColor
                            val color10 = if (accentColor != Color.Unspecified) accentColor else defaults.disabledBorderColor
                            val color11 = if (accentColor != Color.Unspecified) accentColor else defaults.disabledUncheckedBorderColor
                            val color12 = if (accentColor == Color.Unspecified) defaults.disabledIndeterminateBorderColor else accentColor
                            Checkbox(checked, checkedChangeLambda, Modifier, true,
                                CheckboxColors(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12)
                            )
                            Spacer(Modifier.width(dimensionResource(R.dimen.tiny_spacing)))
                            Text(stringResource(R.string.consent_checkbox_label),
                                style = typographyLocal.bodyMedium)
                        }
                        Spacer(emptyModifier.height(32f.dp))
                        val consented = consentChecked.value
                        val context = state as Context
                        val activity = onClick as Activity
                        // The continue action is keyed on both context and activity: it is
                        // rebuilt when either changes. Otherwise the remembered NavigationAction is reused.
                        val onContinue = remember(context, activity) {
                            NavigationAction(context, activity, consentChecked, 5)
                        }
                        val continueLambda = onContinue as () -> Unit
                        // The button state comes from a second read of consentChecked, taken after the
                        // checkbox was laid out.
                        SpacedButton(continueLambda, consented)
                    }
                }
            }
        }
    }
}
