package app.settings

import app.ui.ComposeContentFactory

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class SettingsListBuilder(
    private val context: Context,
    private val state: SettingsViewModel,
    private val payloadText: String,
    private val stateRef: MutableState<Boolean>,
    private val stateRef2: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    /**
     * Adds three items to the scope in this fixed order: the settings content, then factory
     * sections of kinds 4 and 5. Each is wrapped with its own fixed number.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(
            417067099,
        ) {
            SettingsScreenContent(context, state, payloadText, stateRef, stateRef2)()
        }
        scope.item(1519227154) { ComposeContentFactory(context, 4)(this) }
        scope.item(62814099) { ComposeContentFactory(context, 5)(this) }
    }
}
