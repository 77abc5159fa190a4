package app.settings

import app.ui.ComposeContentFactory

import android.content.Context

import y0.U_2

class SettingsListBuilder(
    private val context: Context,
    private val state: SettingsViewModel,
    private val payloadText: String,
    private val stateRef: U_2,
    private val stateRef2: U_2,
) : Function1<f0.g_2, Unit> {
    /**
     * Adds three items to the scope in this fixed order: the settings content, then factory
     * sections of kinds 4 and 5. Each is wrapped with its own fixed number.
     */
    override fun invoke(scope: f0.g_2) {
        f0.g_2.a(
            scope,
            G0.b_2(
                417067099,
                SettingsListContent(context, state, payloadText, stateRef, stateRef2),
                true
            )
        )
        f0.g_2.a(scope, G0.b_2(1519227154, ComposeContentFactory(context, 4), true))
        f0.g_2.a(scope, G0.b_2(62814099, ComposeContentFactory(context, 5), true))
    }
}
