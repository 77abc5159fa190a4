package app.settings

import app.actions.ActivityAction
import app.callbacks.ContextCallback
import app.common.ResponseActions
import app.common.ToastHelper
import app.composables.NotificationComposables
import app.handlers.NotificationCallback
import app.notification.NotificationHandler
import app.theme.ThemeViewModel
import app.ui.StateLambda

import androidx.compose.foundation.verticalScroll

import androidx.compose.ui.Modifier

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.ScrollState

import android.app.Activity
import android.content.Context

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

import androidx.compose.foundation.layout.Column

import kotlin.jvm.internal.Ref

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton

import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * One composable class holds three bodies chosen by kind. The constructors place their arguments
 * in different slots, so each branch casts the fields to what its own constructor stored.
 */
@Suppress("UNCHECKED_CAST")
class SettingsScreenContent private constructor(
    private val kind: Int,
    private val context: Context,
    private val stateRef: Any?,
    private val state: Any?,
    private val payloadText: Any?,
    private val payload: Any?,
) {
    /**
     * Kind 0 slots: stateRef is the view model, state is the biometric flag holder, payloadText is
     * the dark mode label, payload is the second holder.
     */
    constructor(context: Context, viewModel: SettingsViewModel, themeLabel: String, biometricChecked: MutableState<Boolean>, showThemes: MutableState<Boolean>) :
        this(0, context, viewModel, biometricChecked, themeLabel, showThemes)
    /**
     * Kind 1 slots: stateRef is the view model, state is the MutableState holder, payloadText is
     * the Ref.ObjectRef selection, payload is the ThemeViewModel.
     */
    constructor(context: Context, selectedTheme: Ref.ObjectRef<State<String>>, themeViewModel: ThemeViewModel, viewModel: SettingsViewModel, showThemes: MutableState<Boolean>) :
        this(1, context, viewModel, showThemes, selectedTheme, themeViewModel)
    /**
     * Kind 2 slots: stateRef is the ScrollState, state is the nullable handler, payloadText is the
     * nullable response, payload is the Activity.
     */
    constructor(scrollState: ScrollState, context: Context, response: NotificationResponse?, handler: NotificationHandler?, activity: Activity) :
        this(2, context, scrollState, handler, response, activity)

    @Composable
    operator fun invoke() {
        val modifier = Modifier
        when (kind) {
            0 -> {
                val biometricTitle = ContextCompat.getString(context, R.string.biometric_unlock)
                val biometricChecked = (state as MutableState<Boolean>).value
                val viewModel = stateRef as SettingsViewModel
                // A new callback is built only if context or the view model changed, or nothing
                // is remembered yet.
                val onBiometricChange = remember(context, viewModel) {
                    ContextCallback(context, 6, viewModel)
                }
                ToastHelper.switchItem(
                    biometricTitle,
                    biometricChecked,
                    onBiometricChange as (Boolean) -> Unit
                )
                ToastHelper.divider()

                val darkModeTitle = ContextCompat.getString(context, R.string.theme)
                // Created only on the first composition. It is not rebuilt when payload
                // changes.
                val onDarkModeClick = remember {
                    StateLambda(payload as MutableState<Boolean>, 3)
                }
                ToastHelper.valueItem(
                    darkModeTitle,
                    payloadText as String,
                    onDarkModeClick as () -> Unit
                )
            }

            1 -> {
                // Emit the column layout node
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    val lightTitle = ContextCompat.getString(context, R.string.theme_light)
                    val selectedTheme = payloadText as Ref.ObjectRef<State<String>>
                    // Exact string matches against "LIGHT", "DARK" and "SYSTEM". Any other stored
                    // value leaves every option unselected.
                    val lightSelected = selectedTheme.element.value == "LIGHT"
                    val themeViewModel = payload as ThemeViewModel
                    val viewModel = stateRef as SettingsViewModel
                    val themeState = state as MutableState<Boolean>
                    val onLightClick = remember(themeViewModel, viewModel) {
                        // Only the trailing 0, 1 or 2 differs between the three actions. Keep each
                        // one paired with its own title and selected check.
                        ThemeOptionAction(themeViewModel, viewModel, themeState, 0)
                    }
                    ToastHelper.optionItem(lightTitle, lightSelected, onLightClick as () -> Unit)

                    val darkTitle = ContextCompat.getString(context, R.string.theme_dark)
                    val darkSelected = selectedTheme.element.value == "DARK"
                    val onDarkClick = remember(themeViewModel, viewModel) {
                        ThemeOptionAction(themeViewModel, viewModel, themeState, 1)
                    }
                    ToastHelper.optionItem(darkTitle, darkSelected, onDarkClick as () -> Unit)

                    val systemTitle = ContextCompat.getString(context, R.string.theme_system)
                    val systemSelected = selectedTheme.element.value == "SYSTEM"
                    val onSystemClick = remember(themeViewModel, viewModel) {
                        ThemeOptionAction(themeViewModel, viewModel, themeState, 2)
                    }
                    ToastHelper.optionItem(systemTitle, systemSelected, onSystemClick as () -> Unit)
                    // The column closes after all three options are emitted.
                }
            }

            else -> {
                val columnModifier = modifier.verticalScroll(stateRef as ScrollState)
                    .fillMaxSize()
                    .padding(24.dp)
                // Emit the column layout node
                Column(columnModifier, Arrangement.Center, Alignment.CenterHorizontally) {

                    ToastHelper.header(context)
                    Spacer(modifier.height(dimensionResource(R.dimen.page_section_spacing)))

                    // Top paragraph
                    Text(
                        stringResource(R.string.pending_request_message),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    // Spacer between paragraphs
                    Spacer(modifier.height(dimensionResource(R.dimen.content_padding)))

                    // Bottom paragraph
                    Text(
                        stringResource(R.string.pending_request_hint),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    // The response and handler may be null. They are still remember keys, so
                    // switching to or from null rebuilds the callback.
                    val response = payloadText as NotificationResponse?
                    val handler = state as NotificationHandler?
                    val activity = payload as Activity
                    // Rebuilt when the response, handler, context or activity changes, or when
                    // nothing is remembered yet.
                    val onResponse = remember(response, handler, context, activity) {
                        NotificationCallback(response, handler, context, activity, 2)
                    }
                    ResponseActions.render(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        onResponse as (Any?) -> Unit
                    )

                    Spacer(modifier.height(dimensionResource(R.dimen.page_section_spacing)))
                    // The button action depends only on the activity.
                    val onButtonClick = remember(activity) {
                        ActivityAction(4, activity)
                    }
                    TextButton(
                        onButtonClick as () -> Unit,
                        content = NotificationComposables.buttonContent
                    )
                    // The column closes here. Every child must be emitted before this point.
                }
            }
        }
    }
}
