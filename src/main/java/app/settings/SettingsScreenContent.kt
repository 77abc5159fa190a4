package app.settings

import app.actions.ActivityAction
import app.callbacks.ContextCallback
import app.common.ResponseActions
import app.common.ToastHelper
import app.composables.NotificationComposables
import app.handlers.NotificationCallback
import app.notification.NotificationHandler
import app.theme.ThemeManager
import app.ui.StateLambda

import J3.Q6_2

import K0.l_2

import K3.a3_2
import K3.c3_2

import app.ui.indication.t0_2

import android.app.Activity
import android.content.Context

import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

import e0.s_2

import kotlin.jvm.internal.y_2

import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.l0_2

import y0.K0_2
import y0.O_2
import y0.U_2
import y0.o_2

/**
 * One Function2 holds three bodies chosen by kind. The constructors place their arguments in
 * different slots, so each branch casts the fields to what its own constructor stored.
 */
class SettingsScreenContent private constructor(
    private val kind: Int,
    private val context: Context,
    private val stateRef: Any?,
    private val state: Any?,
    private val payloadText: Any?,
    private val payload: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * Kind 0 slots: stateRef is the view model, state is the biometric flag holder, payloadText is
     * the dark mode label, payload is the second holder.
     */
    constructor(context: Context, state: SettingsViewModel, payloadText: String, stateRef: U_2, stateRef2: U_2) :
        this(0, context, state, stateRef, payloadText, stateRef2)
    /**
     * Kind 1 slots: stateRef is the view model, state is the U_2 holder, payloadText is the y_2
     * selection, payload is the ThemeManager.
     */
    constructor(context: Context, payloadText: y_2, state: ThemeManager, stateRef: SettingsViewModel, stateRef2: U_2) :
        this(1, context, stateRef, stateRef2, payloadText, state)
    /**
     * Kind 2 slots: stateRef is the t0_2, state is the nullable handler, payloadText is the
     * nullable response, payload is the Activity.
     */
    constructor(viewModel: t0_2, context: Context, payloadNullable: NotificationResponse?, stateRef: NotificationHandler?, state: Activity) :
        this(2, context, viewModel, stateRef, payloadNullable, state)

    override fun invoke(p1: Any?, p2: Any?) {
        val modifier = l_2.a
        val emptyMarker: O_2 = y0.l_2.a
        when (kind) {
            0 -> {
                val composer: o_2 = p1 as o_2
                // When the low two bits of p2 equal 2 and composer.x() is true, the body is
                // skipped through L(). For example, p2 = 6 gives 6 and 3 = 2.
                if ((((p2 as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    val biometricTitle = T1.b_2.e(context, 2131886139)
                    val biometricChecked = (state as U_2).value as Boolean
                    // Every Q here is closed by p(false), even when the cached callback is reused.
                    composer.Q(1675917663)
                    val contextChanged = composer.h(context)
                    val viewModel = stateRef as SettingsViewModel
                    val callbackChanged = contextChanged or composer.h(viewModel)
                    var onBiometricChange = composer.G()
                    // A new callback is built only if context or the view model changed, or the
                    // slot still holds emptyMarker.
                    if (callbackChanged || onBiometricChange === emptyMarker) {
                        onBiometricChange = ContextCallback(context, 6, viewModel)
                        composer.a0(onBiometricChange)
                    }
                    composer.p(false)
                    ToastHelper.switchItem(
                        biometricTitle,
                        biometricChecked,
                        onBiometricChange as (Boolean) -> Unit,
                        composer,
                        0
                    )
                    ToastHelper.divider(0, composer)

                    val darkModeTitle = T1.b_2.e(context, 2131886478)
                    composer.Q(1675938384)
                    var onDarkModeClick = composer.G()
                    // Created only while the slot is empty. It is not rebuilt when payload
                    // changes.
                    if (onDarkModeClick === emptyMarker) {
                        onDarkModeClick = StateLambda(payload as U_2, 3)
                        composer.a0(onDarkModeClick)
                    }
                    composer.p(false)
                    ToastHelper.valueItem(
                        darkModeTitle,
                        payloadText as String,
                        onDarkModeClick as () -> Unit,
                        composer,
                        3072
                    )
                }
            }

            1 -> {
                val composer: o_2 = p1 as o_2
                if ((((p2 as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // Emit the column layout node
                    val measurePolicy = s_2.a(e0.j.c, K0.b_2.i0, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.c(modifier, composer)
                    val factory = j1.i_2.b
                    // With O true, a new node is created from factory; otherwise d0() reuses the
                    // existing node. The policy, locals, key hash and modifier are then applied
                    // before any child.
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(j1.i_2.e, measurePolicy, composer)
                    y0.d_2.Q(j1.i_2.d, locals, composer)
                    val setKeyHash = j1.i_2.f
                    // The key hash is written only on insert or when the stored value differs.
                    if (composer.O || composer.G() != keyHash) {
                        B2.c_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    y0.d_2.Q(j1.i_2.c, materialized, composer)

                    val lightTitle = T1.b_2.e(context, 2131886246)
                    val selectedTheme = payloadText as y_2
                    // Exact string matches against "LIGHT", "DARK" and "SYSTEM". Any other stored
                    // value leaves every option unselected.
                    val lightSelected = (selectedTheme.X as K0_2).value == "LIGHT"
                    composer.Q(-801478455)
                    val themeManager = payload as ThemeManager
                    val managerChanged = composer.h(themeManager)
                    val viewModel = stateRef as SettingsViewModel
                    val lightChanged = managerChanged or composer.h(viewModel)
                    var onLightClick = composer.G()
                    val themeState = state as U_2
                    if (lightChanged || onLightClick === emptyMarker) {
                        // Only the trailing 0, 1 or 2 differs between the three actions. Keep each
                        // one paired with its own title and selected check.
                        onLightClick = ThemeOptionAction(themeManager, viewModel, themeState, 0)
                        composer.a0(onLightClick)
                    }
                    composer.p(false)
                    ToastHelper.optionItem(lightTitle, lightSelected, onLightClick as () -> Unit, composer, 0)

                    val darkTitle = T1.b_2.e(context, 2131886184)
                    val darkSelected = (selectedTheme.X as K0_2).value == "DARK"
                    composer.Q(-801465753)
                    val darkChanged = composer.h(themeManager) or composer.h(viewModel)
                    var onDarkClick = composer.G()
                    if (darkChanged || onDarkClick === emptyMarker) {
                        onDarkClick = ThemeOptionAction(themeManager, viewModel, themeState, 1)
                        composer.a0(onDarkClick)
                    }
                    composer.p(false)
                    ToastHelper.optionItem(darkTitle, darkSelected, onDarkClick as () -> Unit, composer, 0)

                    val systemTitle = T1.b_2.e(context, 2131886473)
                    val systemSelected = (selectedTheme.X as K0_2).value == "SYSTEM"
                    composer.Q(-801452725)
                    val systemChanged = composer.h(themeManager) or composer.h(viewModel)
                    var onSystemClick = composer.G()
                    if (systemChanged || onSystemClick === emptyMarker) {
                        onSystemClick = ThemeOptionAction(themeManager, viewModel, themeState, 2)
                        composer.a0(onSystemClick)
                    }
                    composer.p(false)
                    ToastHelper.optionItem(systemTitle, systemSelected, onSystemClick as () -> Unit, composer, 0)
                    // Closes the node opened by U(), after all three options are emitted.
                    composer.p(true)
                }
            }

            else -> {
                val composer: o_2 = p1 as o_2
                if ((((p2 as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.g(
                        Q6_2.b(modifier, stateRef as t0_2).e(androidx.compose.foundation.layout.c_2.b),
                        24
                    )
                    // Emit the column layout node
                    val measurePolicy = s_2.a(e0.j.d, K0.b_2.j0, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.c(columnModifier, composer)
                    val factory = j1.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(j1.i_2.e, measurePolicy, composer)
                    y0.d_2.Q(j1.i_2.d, locals, composer)
                    val setKeyHash = j1.i_2.f
                    if (composer.O || composer.G() != keyHash) {
                        B2.c_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    y0.d_2.Q(j1.i_2.c, materialized, composer)

                    ToastHelper.header(context, null, composer, 0)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, a3_2.a(2131166044, composer)), composer)

                    // Top paragraph
                    O1_2.b(
                        c3_2.a(2131886436, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        D1.i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(U1_2.a) as T1_2).j,
                        composer,
                        0,
                        0,
                        65022
                    )

                    // Spacer between paragraphs
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, a3_2.a(2131166018, composer)), composer)

                    // Bottom paragraph
                    O1_2.b(
                        c3_2.a(2131886437, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        D1.i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(U1_2.a) as T1_2).j,
                        composer,
                        0,
                        0,
                        65022
                    )

                    composer.Q(-1061710591)
                    // The response and handler may be null. They are still compared with h, so
                    // switching to or from null rebuilds the callback.
                    val msg = payloadText as NotificationResponse?
                    val msgChanged = composer.h(msg)
                    val stateHnd = state as NotificationHandler?
                    val inputsChanged = msgChanged or composer.h(stateHnd) or composer.h(context)
                    val act = payload as Activity
                    val callbackChanged = inputsChanged or composer.h(act)
                    var onResponse = composer.G()
                    // Rebuilt when the response, handler, context or activity changes, or when
                    // nothing is cached yet.
                    if (callbackChanged || onResponse === emptyMarker) {
                        val callback = NotificationCallback(msg, stateHnd, context, act, 2)
                        composer.a0(callback)
                        onResponse = callback
                    }
                    composer.p(false)
                    ResponseActions.render(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        onResponse as (Any?) -> Unit,
                        composer,
                        0
                    )

                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, a3_2.a(2131166044, composer)), composer)
                    composer.Q(-1061693247)
                    val activityChanged = composer.h(act)
                    var onButtonClick = composer.G()
                    // The button action depends only on the activity.
                    if (activityChanged || onButtonClick === emptyMarker) {
                        onButtonClick = ActivityAction(4, act)
                        composer.a0(onButtonClick)
                    }
                    composer.p(false)
                    l0_2.h(
                        onButtonClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        NotificationComposables.buttonContent,
                        composer,
                        805306368,
                        510
                    )
                    // Closes the column node opened by U(). Every child must be emitted before
                    // this call.
                    composer.p(true)
                }
            }
        }
    }
}
