/*
 * Fills the settings lazy list with three items in order: the settings rows, then two
 * ComposeContentFactory items built with arguments 4 and 5.
 */
package app.settings

import app.ui.ComposeContentFactory

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class SettingsListBuilder(
    private val context: Context,
    private val viewModel: SettingsViewModel,
    private val themeLabel: String,
    private val biometricChecked: MutableState<Boolean>,
    private val showThemes: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Each item has a fixed, distinct key, so the list keeps item identity across
        // recompositions.
        scope.item(
            417067099,
        ) {
            SettingsScreenContent(context, viewModel, themeLabel, biometricChecked, showThemes)()
        }
        scope.item(1519227154) { ComposeContentFactory(context, 4)(this) }
        scope.item(62814099) { ComposeContentFactory(context, 5)(this) }
    }
}
