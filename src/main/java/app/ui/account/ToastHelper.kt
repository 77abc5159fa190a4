/*
 * Reusable Compose building blocks for the account screens: icon buttons, option rows, dividers,
 * text inputs, switches, cards, theme-aware logos and two modal bottom sheets plus an issuer edit
 * dialog. Each bottom sheet keeps a local sheetOption that starts at MAIN_OPTIONS and switches
 * between a menu built from IconTextRow and Divider and a fallback view. Dismissing a sheet
 * through its own dismiss request resets that option. EditAccountDialog builds on
 * OutlinedTextInput and reports every text change upward while filtering issuer suggestions
 * locally. The theme icons read the mode flow from ThemeViewModel and fall back to the system
 * setting for any mode other than "LIGHT" or "DARK".
 */
package app.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.accounts.AccountViewModel
import app.logging.Logger
import app.icons.ArrowForwardIcon
import app.model.ButtonStyle
import app.model.SheetOption
import app.theme.AppFontFamily
import app.theme.DisabledColor
import app.theme.SwitchBorderColor
import app.theme.ThemeViewModel
import app.totp.AccountViewModel as TotpAccountViewModel
import app.util.Strings
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Draws a 40dp circular icon button in one of two styles. FILLED paints the circle in color with a
 * white icon. OUTLINE leaves the circle transparent, draws a 2dp ring in color and tints the icon
 * with the same color.
 */
@Composable
fun ActionButton(
    imageVector: ImageVector,
    color: Color,
    style: ButtonStyle,
    onClick: () -> Unit
) {
    // This when is used as an expression with no else branch, so it must cover every ButtonStyle
    // value; adding a new style makes it fail to compile until a branch is added here.
    val backgroundColor = when (style) {
        ButtonStyle.FILLED -> color
        ButtonStyle.OUTLINE -> Color.Transparent
    }

    // The ring uses CircleShape itself, so it follows the same circle that clip and background
    // produce below; FILLED gets no border at all.
    val borderModifier = if (style == ButtonStyle.OUTLINE) {
        Modifier.border(width = 2.dp, color = color, shape = CircleShape)
    } else Modifier

    Box(
        modifier = Modifier
            .size(40.dp)
            .then(borderModifier)
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // A 32dp IconButton centred in the 40dp box leaves (40 − 32) / 2 = 4dp on each side, so
        // the filled background or the outline ring stays visible around the ripple area.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(32.dp)
        ) {
            // The white tint is only legible on the FILLED background. OUTLINE has nothing behind
            // the icon, so the icon takes the ring colour instead.
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                tint = if (style == ButtonStyle.OUTLINE) color else Color.White
            )
        }
    }
}

/**
 * Bottom sheet with a main menu (scan a QR code, open settings) and a second view that shows only
 * a close button. Which view is shown depends on the local sheetOption. A swipe or scrim dismissal
 * sets it back to MAIN_OPTIONS before calling onDismiss, so the sheet reopens on the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsBottomSheet(
    bottomSheetState: SheetState,
    onDismiss: () -> Unit,
    qrScannerLauncher: ManagedActivityResultLauncher<ScanOptions, ScanIntentResult>,
    viewModel: TotpAccountViewModel = hiltViewModel(),
    accountsViewModel: AccountViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // The composition's context must be an Activity; any other Context makes this cast throw
    // ClassCastException while composing.
    val activity: Activity = (context as Activity)

    // This state is held only while the sheet stays in composition. Any value other than
    // MAIN_OPTIONS selects the close-button view.
    var sheetOption by remember { mutableStateOf(SheetOption.MAIN_OPTIONS) }

    // isSubmitting and showProgress are collected separately. The close button can therefore be
    // disabled while still showing its text, or show the spinner while enabled.
    val isSubmitting by accountsViewModel.isSubmitting.collectAsState()
    val showProgress by accountsViewModel.showProgress.collectAsState()

    // Bottom Sheet for Options
    ModalBottomSheet(
        onDismissRequest = {
            sheetOption = SheetOption.MAIN_OPTIONS
            onDismiss()
        },
        sheetState = bottomSheetState
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = Strings.getString(context, R.string.select_option),
                style = MaterialTheme.typography.titleMedium
            )

            // This branches on MAIN_OPTIONS versus every other option; SETTINGS and any other
            // value all land in the else branch.
            when (sheetOption) {
                SheetOption.MAIN_OPTIONS -> {
                    // This starts the scanner with default ScanOptions and immediately closes the
                    // sheet. The scan result is delivered to whatever callback the caller
                    // registered on qrScannerLauncher.
                    IconTextRow(
                        title = Strings.getString(context, R.string.scan_qr),
                        subtitle = Strings.getString(context, R.string.scan_totp_code),
                        onClick = {
                            qrScannerLauncher.launch(ScanOptions())
                            onDismiss()
                        }
                    )

                    Divider()

                    // Settings swaps the sheet content in place instead of closing it.
                    IconTextRow(
                        title = Strings.getString(context, R.string.settings),
                        subtitle = Strings.getString(context, R.string.customize_app),
                        onClick = {
                            sheetOption = SheetOption.SETTINGS
                        }
                    )
                }

                else -> {
                    // Close calls onDismiss directly and does not go through onDismissRequest, so
                    // sheetOption is not reset here.
                    Button(
                        enabled = !isSubmitting,
                        onClick = onDismiss
                    ) {
                        // The spinner replaces the label at icon size, which keeps the button from
                        // growing while progress is shown.
                        if (showProgress) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(dimensionResource(R.dimen.icon_size))
                            )
                        } else {
                            Text(text = Strings.getString(context, R.string.close))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Clickable row of icon, spacer and label. A label equal to the localized all_categories string is
 * drawn with a red icon and red text; every other label gets a gray icon and onPrimary text. The
 * comparison is exact, so it depends on the current locale's string.
 */
@Composable
fun ItemRow(
    label: String,
    iconRes: Int,
    fontFamily: FontFamily,
    onClick: () -> Unit,
    context: Context
) {
    // The matching label is highlighted in red
    val textColor = if (label == Strings.getString(context, R.string.all_categories)) {
        Color.Red
    } else {
        MaterialTheme.colorScheme.onPrimary
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.default_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This repeats the same string comparison as textColor, so the icon and the text always
        // switch to red together.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = label,
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size)),
            tint = if (label == Strings.getString(context, R.string.all_categories)) Color.Red else Color.Gray
        )

        Spacer(
            modifier = Modifier.width(dimensionResource(R.dimen.default_padding))
        )

        Text(
            text = label,
            color = textColor,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Dialog for editing an issuer name with inline suggestions. Save is enabled only when the text
 * has at least one non-whitespace character. Save hides the suggestions and passes the text as
 * typed, untrimmed, to onSave. Tapping a suggestion replaces the text and hides the list, and any
 * further typing shows it again.
 */
@Composable
fun EditAccountDialog(
    issuer: String,
    onDismiss: () -> Unit,
    onSave: (issuer: String) -> Unit,
    onFieldChange: (String) -> Unit,
    issuerList: List<String>
) {
    val context = LocalContext.current

    // remember has no key, so the text is seeded from issuer only once. A later change to the
    // issuer parameter while the dialog is shown is not picked up.
    var text by remember { mutableStateOf(issuer) }
    var showSuggestions by remember { mutableStateOf(true) }

    // This runs once on entry with the initial issuer and again after every change, including when
    // a suggestion is picked. A new value cancels the pending run before onFieldChange is called
    // again.
    LaunchedEffect(text) {
        onFieldChange(text)
    }

    // trim().isNotBlank() accepts text like " a " but rejects "   " and "". onSave still receives
    // the surrounding spaces.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    showSuggestions = false
                    onSave(text)
                },
                enabled = text.trim().isNotBlank()
            ) {
                Text(text = Strings.getString(context, R.string.save))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = Strings.getString(context, R.string.cancel))
            }
        },
        title = {
            Text(text = Strings.getString(context, R.string.edit_account_title))
        },
        text = {
            Column {
                // With ImeAction.Done and no onDone argument, the keyboard's done key only hides
                // the keyboard and clears focus; it does not save.
                OutlinedTextInput(
                    value = text,
                    onValueChange = {
                        text = it
                        showSuggestions = true
                    },
                    label = Strings.getString(context, R.string.issuer_hint),
                    isEnabled = true,
                    imeAction = ImeAction.Done,
                    isError = false
                )

                // Suggestions matching the typed issuer
                val filteredSuggestions = if (text.isBlank()) emptyList() else {
                    // Both sides are lower-cased, so matching ignores case; Kotlin's lowercase()
                    // uses the invariant locale, so the result does not change with the device
                    // language.
                    val lowerText = text.lowercase()
                    // Substring match: typing "hub" against ["GitHub", "Gitlab"] keeps only
                    // "GitHub". Blank text yields no suggestions at all.
                    issuerList.filter { it.lowercase().contains(lowerText) }
                }

                // The filtered list is recomputed on every recomposition. showSuggestions only
                // controls whether it is rendered.
                if (showSuggestions) {
                    // Each suggestion is a plain clickable Text, so a long issuerList produces a
                    // long, unscrolled column inside the dialog.
                    filteredSuggestions.forEach { suggestion ->
                        Text(
                            text = suggestion,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Setting text here also relaunches the LaunchedEffect above,
                                    // so the caller is told about the picked suggestion through
                                    // onFieldChange.
                                    text = suggestion
                                    showSuggestions = false
                                }
                                .padding(dimensionResource(R.dimen.small_spacing))
                        )
                    }
                }
            }
        }
    )
}

/**
 * Per-account bottom sheet offering export, issuer editing and QR scanning. Picking export or edit
 * sets sheetOption, and the LaunchedEffect reports each option, including the initial
 * MAIN_OPTIONS, to viewModel.onSheetOptionChanged together with the user. Non-menu options show
 * only a cancel button, which returns to MAIN_OPTIONS and so triggers another report.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountDetailsSheet(
    user: RegisteredUser,
    bottomSheetState: SheetState,
    onDismiss: () -> Unit,
    qrScannerLauncher: ManagedActivityResultLauncher<ScanOptions, ScanIntentResult>,
    viewModel: AccountViewModel
) {
    val context = LocalContext.current
    // Same precondition as the other sheet: the context must be an Activity, or this cast throws.
    val activity: Activity = (context as Activity)
    var sheetOption by remember { mutableStateOf(SheetOption.MAIN_OPTIONS) }

    // The effect is keyed on sheetOption alone. If user changes while the option stays the same,
    // the view model is not notified again.
    LaunchedEffect(sheetOption) {
        viewModel.onSheetOptionChanged(user, sheetOption)
    }

    val uiState by viewModel.uiState.collectAsState()

    // Only the top corners are rounded; the bottom corners are 0dp because the sheet sits against
    // the bottom edge of the screen.
    val cornerRadius = dimensionResource(R.dimen.corner_radius)

    ModalBottomSheet(
        onDismissRequest = {
            sheetOption = SheetOption.MAIN_OPTIONS
            onDismiss()
        },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A null username renders as an empty title rather than the text "null".
            Text(
                text = user.username.orEmpty(),
                style = MaterialTheme.typography.titleMedium
            )

            // EXPORT_QR, EDIT_ISSUER and any other non-MAIN value all fall into the same else
            // branch here.
            when (sheetOption) {
                SheetOption.MAIN_OPTIONS -> {
                    // Export Account Option
                    IconTextRow(
                        title = Strings.getString(context, R.string.export_account),
                        subtitle = Strings.getString(context, R.string.export_account_details),
                        onClick = {
                            sheetOption = SheetOption.EXPORT_QR
                        }
                    )

                    Divider()

                    // Edit Issuer Option
                    IconTextRow(
                        title = Strings.getString(context, R.string.edit_issuer),
                        subtitle = Strings.getString(context, R.string.edit_issuer_details),
                        onClick = {
                            sheetOption = SheetOption.EDIT_ISSUER
                        }
                    )

                    Divider()

                    // Like the menu in OptionsBottomSheet, this launches the scanner with default
                    // options and closes the sheet at once.
                    IconTextRow(
                        title = Strings.getString(context, R.string.scan_qr),
                        subtitle = Strings.getString(context, R.string.scan_totp_code),
                        onClick = {
                            qrScannerLauncher.launch(ScanOptions())
                            onDismiss()
                        }
                    )
                }

                else -> {
                    // Cancel only returns to the menu and leaves the sheet open; closing it takes
                    // a swipe or a scrim tap.
                    Button(
                        onClick = { sheetOption = SheetOption.MAIN_OPTIONS }
                    ) {
                        Text(text = Strings.getString(context, R.string.cancel))
                    }
                }
            }
        }
    }
}

/**
 * Thin separator spanning 90% of the available width, in outlineVariant at 30% alpha. Calls to
 * Divider() in this file resolve to this function because the material3 Divider is not imported.
 */
@Composable
fun Divider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(0.9f),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
    )
}

/**
 * Chooses the logo by the system dark setting only, not by the app's ThemeViewModel mode.
 * Color.Unspecified keeps the drawable's own colours instead of tinting it.
 */
@Composable
fun AppLogoIcon(context: Context, modifier: Modifier) {
    Icon(
        painter = painterResource(
            id = if (isSystemInDarkTheme()) R.drawable.ic_logo_dark else R.drawable.ic_logo_light
        ),
        contentDescription = Strings.getString(context, R.string.app_logo),
        modifier = modifier,
        tint = Color.Unspecified
    )
}

/**
 * Shows title as a link-styled button and opens subtitle as a URI with ACTION_VIEW; subtitle
 * itself is never displayed. If no installed app handles the URI, startActivity throws
 * ActivityNotFoundException, and it is not caught here.
 */
@Composable
fun LinkTextButton(title: String, subtitle: String) {
    val context = LocalContext.current
    TextButton(
        onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(subtitle))) },
        modifier = Modifier.wrapContentSize(),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.tertiary
        )
    }
}

/**
 * Row with a gray icon beside a stacked pair: a small gray label above a medium-weight value in
 * onPrimary.
 */
@Composable
fun LabeledValueRow(icon: ImageVector, label: String, value: String) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.medium_padding))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size)),
            tint = Color.Gray
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.small_spacing)))
        Column {
            Text(
                text = label,
                color = Color.Gray,
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Picks the light or dark mode icon from the app's theme mode. Only the exact, case-sensitive
 * strings "LIGHT" and "DARK" force a choice; any other value, such as "dark", follows the system
 * setting.
 */
@Composable
fun ThemeToggleIcon(context: Context, viewModel: ThemeViewModel = hiltViewModel()) {
    val mode = viewModel.mode.collectAsState()
    val isDark = when (mode.value) {
        "LIGHT" -> false
        "DARK" -> true
        else -> isSystemInDarkTheme()
    }

    Icon(
        painter = painterResource(
            id = if (isDark) R.drawable.ic_dark_mode else R.drawable.ic_light_mode
        ),
        contentDescription = Strings.getString(context, R.string.toggle_theme),
        modifier = Modifier.width(dimensionResource(R.dimen.theme_icon_size)),
        tint = Color.Unspecified
    )
}

/**
 * Card with an initials avatar, the full email and cancel/accept buttons that call onDeny and
 * onAccept. Initials come from the text before the first '@', or the whole string if there is
 * none, split on '.' or '_' with empty pieces dropped. For "ab_cd" the result is "AC". A single
 * piece uses its first and last letters, so "user" gives "UR" and "a" gives "AA". An empty local
 * part, or one made only of separators, gives "--".
 */
@Composable
fun InitialsConsentCard(
    email: String,
    onAccept: () -> Unit,
    onDeny: () -> Unit
) {
    // Parse initials using regex split on '.' or '_'
    val localPart = email.substringBefore("@")
    // Dropping empty pieces handles consecutive or leading separators: "x..y" splits to ["x", "",
    // "y"] and becomes ["x", "y"], giving "XY".
    val parts = localPart.split(Regex("[._]")).filter { it.isNotEmpty() }
    val initials = when {
        parts.size >= 2 -> parts[0].first().uppercaseChar().toString() +
                parts[1].first().uppercaseChar().toString()
        parts.isNotEmpty() -> parts[0].first().uppercaseChar().toString() +
                parts[0].last().uppercaseChar().toString()
        else -> "--"
    }

    // Card content is laid out as a column, so the avatar row and the button row below are stacked
    // vertically.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.card_horizontal_padding),
                vertical = dimensionResource(R.dimen.card_vertical_padding)
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.default_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Initials avatar
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size))
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = initials,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.default_padding)))

            // weight(1f) gives the email whatever width remains after the avatar and the spacer.
            Text(
                text = email,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge
            )
        }
        // The button row has no padding of its own, so its buttons sit on the card edge, unlike
        // the padded avatar row above.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onDeny) {
                Text(text = stringResource(R.string.cancel))
            }
            Button(onClick = onAccept) {
                Text(text = stringResource(R.string.accept))
            }
        }
    }
}

/**
 * Transparent button with a 1dp border in color and a fixed height. Vertical content padding is
 * zero, so button_height alone decides the height, while horizontal padding comes from
 * button_horizontal_padding.
 */
@Composable
fun ColoredButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier
) {
    val horizontalPadding = dimensionResource(R.dimen.button_horizontal_padding)
    Button(
        onClick = onClick,
        modifier = modifier.height(dimensionResource(R.dimen.button_height)),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(1.dp, color),
        contentPadding = PaddingValues(
            start = horizontalPadding,
            top = 0.dp,
            end = horizontalPadding,
            bottom = 0.dp
        )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null
        )
        Text(text = text)
    }
}

/**
 * Single-line outlined field. The keyboard shows the action given by imeAction: Done hides the
 * keyboard, clears focus and then calls onDone, and Next moves focus down. When isError is set,
 * the border uses DisabledColor whether or not the field is focused.
 */
@Composable
fun OutlinedTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isEnabled: Boolean,
    imeAction: ImeAction,
    onDone: () -> Unit = {},
    isError: Boolean
) {

    val focusManager = LocalFocusManager.current

    // The keyboard controller can be null, hence the safe call in onDone; focus is still cleared
    // even when there is no controller.
    val keyboardController = LocalSoftwareKeyboardController.current

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = isEnabled,
        label = { Text(text = label) },
        isError = isError,
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onDone()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius)),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = if (isError) DisabledColor else MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = if (isError) DisabledColor else Color.Gray,
            errorBorderColor = DisabledColor,
            errorLabelColor = DisabledColor
        )
    )
}

/**
 * Same mode rules as ThemeToggleIcon: "LIGHT" and "DARK" force the choice and anything else
 * follows the system. It chooses between the logo_dark and logo_light drawables, shown untinted.
 */
@Composable
fun ThemeLogo(context: Context, viewModel: ThemeViewModel = hiltViewModel()) {
    val mode by viewModel.mode.collectAsState()
    val isDark = when (mode) {
        "LIGHT" -> false
        "DARK" -> true
        else -> isSystemInDarkTheme()
    }
    Icon(
        painter = painterResource(
            id = if (isDark) R.drawable.logo_dark else R.drawable.logo_light
        ),
        contentDescription = Strings.getString(context, R.string.logo),
        tint = Color.Unspecified
    )
}

/**
 * Full-width card on the surface colour, with default padding at the sides and large padding above
 * and below its content.
 */
@Composable
fun SectionCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.default_padding),
                vertical = dimensionResource(R.dimen.large_padding)
            ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        content()
    }
}

/**
 * Row of icon, label and switch. The switch does not hold its own state; it shows isChecked and
 * reports taps through onCheckedChange, so the caller must update isChecked for the switch to
 * move.
 */
@Composable
fun ToggleSwitchWithIcon(
    label: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    iconRes: Int = R.drawable.ic_language
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.large_padding),
                vertical = dimensionResource(R.dimen.large_padding)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size comes before padding, so the end padding is taken out of the icon_size box and the
        // drawn icon is smaller than icon_size.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = Strings.getString(context, R.string.toggle_theme),
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size))
                .padding(end = dimensionResource(R.dimen.large_padding)),
            tint = MaterialTheme.colorScheme.onPrimary
        )

        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontFamily = AppFontFamily,
            style = MaterialTheme.typography.labelLarge
        )

        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = MaterialTheme.colorScheme.surface,
                uncheckedBorderColor = SwitchBorderColor,
                disabledCheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * Radio option row. Tapping the row or the radio itself calls the same onClick, and selected is
 * controlled entirely by the caller.
 */
@Composable
fun RadioButtonRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.radio_spacing)))
        Text(
            text = text,
            fontFamily = AppFontFamily,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Menu row with a leading icon, title and faded subtitle, and a trailing arrow. It is used for
 * each entry in both bottom sheets.
 */
@Composable
fun IconTextRow(
    title: String,
    subtitle: String,
    iconRes: Int = R.drawable.ic_option,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // padding is applied before clickable, so the touch and ripple area is only the inner content
    // and excludes the large_padding margin around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.large_padding),
                vertical = dimensionResource(R.dimen.large_padding)
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier
                .size(dimensionResource(R.dimen.leading_icon_size))
                .padding(end = dimensionResource(R.dimen.medium_padding)),
            tint = MaterialTheme.colorScheme.onPrimary
        )

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onPrimary,
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.labelLarge
            )

            // The subtitle reuses onPrimary at 70% alpha to sit visually below the title.
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.labelMedium
            )
        }

        Icon(
            imageVector = ArrowForwardIcon,
            contentDescription = Strings.getString(context, R.string.open_link),
            modifier = Modifier.size(dimensionResource(R.dimen.trailing_icon_size)),
            tint = Color.Gray
        )
    }
}

/**
 * Button whose label is always the "next" string, sized to its content; the caller controls only
 * the click handler and the enabled state.
 */
@Composable
fun SpacedButton(onClick: () -> Unit, enabled: Boolean) {
    Button(
        onClick = onClick,
        modifier = Modifier.wrapContentWidth(),
        enabled = enabled
    ) {
        Text(text = stringResource(R.string.next))
    }
}
