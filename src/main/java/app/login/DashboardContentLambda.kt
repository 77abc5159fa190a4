package app.login

import J3.Q5_2
import J3.Q6_2

import K3.I3_2
import K3.J3_2
import K3.a3_2
import K3.c3_2

import R0.K_2

import app.ui.indication.t0_2

import actions.ActivityActionLambda

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.FillElement

import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

import components.CommonUi

import consent.ToggleStateLambda

import dashboard.DashboardViewModel

import e0.L_2
import e0.P_2
import e0.Q_2
import e0.S_2

import s1.G_2

import splash.SplashScreenUi

import styles.ButtonStyle

import theme.AppColors
import theme.AppFont
import theme.ThemeState

import u0.F_2
import u0.H_2
import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.l0_2

import y0.L0_2
import y0.O_2
import y0.U_2
import y0.e0_2

/**
 * One of four composable bodies, chosen by kind. The fields are reused with a different meaning
 * per kind, so their names do not match their contents; for example, viewModel holds a ThemeState
 * for kind 2 and a message String for kind 1.
 */
class DashboardContentLambda : c7.f_2 {
    val kind: Int
    val state: Any
    val navController: Any
    val onClick: Any
    val viewModel: Any

    /**
     * Sets kind 2: the theme goes into viewModel, the DashboardViewModel into onClick and the
     * activity into state.
     */
    constructor(activity: DashboardActivity, navController: D2.C_2, viewModel: DashboardViewModel, theme: ThemeState) {
        this.kind = 2
        this.viewModel = theme
        this.navController = navController
        this.onClick = viewModel
        this.state = activity
    }

    /**
     * Kind 0 expects state to be a LoginViewModel, onClick an f.g_2 and viewModel a String. Any
     * kind other than 0, 1 or 2 takes the else branch, which expects navController to be a t0_2,
     * viewModel a U_2, state a Context and onClick an Activity.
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
    constructor(message: String, onOutlineClick: c7.a_2, onSolidClick: c7.a_2, title: String) {
        this.kind = 1
        this.viewModel = message
        this.navController = onOutlineClick
        this.state = onSolidClick
        this.onClick = title
    }

    override fun a(a: Any?, b: Any?, c: Any?): Any {
        val emptyModifier = K0.l_2.a
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = b as y0.o_2
                val activityResult = onClick as f.g_2
                val text = viewModel as String
                val activityRef = state as LoginViewModel
                SplashScreenUi.SplashScreen(navController as D2.C_2, activityRef, activityResult, text, composer, 0)
                return unit
            }
            1 -> {
                val composer = b as y0.o_2
                val flags = c as Int
                // The mask 0x11 keeps bits 0 and 4, and 16 means bit 4 is set while bit 0 is
                // clear. Only in that case, and only when composer.x() is true, is the body
                // replaced by composer.L().
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val centerVertically = K0.b_2.h0
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.g(emptyModifier, a3_2.a(2131166018, composer)), 1.0f
                    )
                    val rowPolicy: Q_2 = P_2.a(e0.j.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals: e0_2 = composer.m()
                    val rowMaterialized = K0.a_2.c(rowModifier, composer)
                    val nodeFactory = j1.i_2.b
                    // Every node here follows the same order: U(), one of l(nodeFactory) or d0(),
                    // then the policy, locals, hash and modifier setters. Each U() is closed by a
                    // later p(true), and reordering these calls breaks the nesting.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setPolicy = j1.i_2.e
                    y0.d_2.Q(setPolicy, rowPolicy, composer)
                    val setLocals = j1.i_2.d
                    y0.d_2.Q(setLocals, rowLocals, composer)
                    val setHash = j1.i_2.f
                    // The hash setter runs only when composer.O is true or the value stored by G()
                    // differs, so an unchanged hash is not written again.
                    if (composer.O || composer.G() != rowHash) {
                        B2.c_2.q(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = j1.i_2.c
                    y0.d_2.Q(setModifier, rowMaterialized, composer)
                    // Circular icon badge filled with the primary color
                    val iconModifier = Q5_2.a(
                        androidx.compose.foundation.layout.c_2.h(emptyModifier, a3_2.a(2131165273, composer)),
                        j0.e_2.a
                    )
                    val colorSchemeLocal: L0_2 = H_2.a
                    val iconBackground = androidx.compose.foundation.a_2.a(
                        iconModifier, (composer.k(colorSchemeLocal) as F_2).a, K_2.a
                    )
                    val boxPolicy = e0.o_2.e(K0.b_2.b0, false)
                    val boxHash = composer.P
                    val boxLocals: e0_2 = composer.m()
                    val boxMaterialized = K0.a_2.c(iconBackground, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(setPolicy, boxPolicy, composer)
                    y0.d_2.Q(setLocals, boxLocals, composer)
                    if (composer.O || composer.G() != boxHash) {
                        B2.c_2.q(boxHash, composer, boxHash, setHash)
                    }
                    y0.d_2.Q(setModifier, boxMaterialized, composer)
                    val onPrimaryColor = (composer.k(colorSchemeLocal) as F_2).b
                    val semiBold = x1.t_2.d0
                    val fontFamily = AppFont.family
                    val typographyLocal: L0_2 = U1_2.a
                    val titleStyle: G_2 = (composer.k(typographyLocal) as T1_2).m
                    O1_2.b(onClick as String, null, onPrimaryColor, 0L, semiBold, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1769472, 0, 65434)
                    // Closes the icon box opened by the second U(). The p(true) further down
                    // closes the row.
                    composer.p(true)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166016, composer)), composer)
                    val subtitleStyle: G_2 = (composer.k(typographyLocal) as T1_2).m
                    val medium = x1.t_2.c0
                    val subtitleModifier = S_2.a()
                    O1_2.b(viewModel as String, subtitleModifier, 0L, 0L, medium, fontFamily, 0L, null, 0L, 2, false, 2, 0,
                        subtitleStyle, composer, 1769472, 3504, 51100)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166014, composer)), composer)
                    CommonUi.StyledButton(J3_2.a(), AppColors.outlineButtonColor, ButtonStyle.OUTLINE,
                        navController as c7.a_2, composer, 432)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166017, composer)), composer)
                    CommonUi.StyledButton(I3_2.a(), AppColors.solidButtonColor, ButtonStyle.SOLID,
                        state as c7.a_2, composer, 432)
                    composer.p(true)
                }
                return unit
            }
            2 -> {
                val padding = a as L_2
                val composer = b as y0.o_2
                var flags = c as Int
                // When neither bit 1 nor bit 2 is set, this adds 4 if composer.f(padding) returns
                // true and 2 otherwise. Exactly one of the two bits is set afterwards.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                // Mask 0x13 equals 18 only when bits 4 and 1 are set and bit 0 is clear. For
                // example, incoming 0x10 with f false gives 0x12, which matches; with f true it
                // gives 0x14, whose masked value 0x10 does not match, so the body runs.
                if ((flags and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val dashboardTag = DashboardActivity.DEFAULT_INT_VALUE
                    val viewModelRef = onClick as DashboardViewModel
                    val themeRef = viewModel as ThemeState
                    (state as DashboardActivity).NavigationContent(navController as D2.C_2, padding, viewModelRef, themeRef, composer, flags shl 3 and 0x70)
                }
                return unit
            }
            else -> {
                val composer = b as y0.o_2
                val flags = c as Int
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val baseModifier = e0.c_2.f(emptyModifier)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.b
                    val rootModifier = baseModifier.e(fill)
                    val boxPolicy = e0.o_2.e(K0.b_2.b0, false)
                    val boxHash = composer.P
                    val boxLocals: e0_2 = composer.m()
                    val boxMaterialized = K0.a_2.c(rootModifier, composer)
                    val nodeFactory = j1.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setPolicy = j1.i_2.e
                    y0.d_2.Q(setPolicy, boxPolicy, composer)
                    val setLocals = j1.i_2.d
                    y0.d_2.Q(setLocals, boxLocals, composer)
                    val setHash = j1.i_2.f
                    if (composer.O || composer.G() != boxHash) {
                        B2.c_2.q(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = j1.i_2.c
                    y0.d_2.Q(setModifier, boxMaterialized, composer)
                    // Scrollable column with horizontal padding
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.a_2.i(
                            Q6_2.b(emptyModifier, navController as t0_2).e(fill),
                            a3_2.a(2131166013, composer), 0.0f, 2
                        ), 0.0f, 0.0f, 3
                    )
                    val columnPolicy = e0.s_2.a(e0.j.d, K0.b_2.j0, composer, 54)
                    val columnHash = composer.P
                    val columnLocals: e0_2 = composer.m()
                    val columnMaterialized = K0.a_2.c(columnModifier, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(setPolicy, columnPolicy, composer)
                    y0.d_2.Q(setLocals, columnLocals, composer)
                    if (composer.O || composer.G() != columnHash) {
                        B2.c_2.q(columnHash, composer, columnHash, setHash)
                    }
                    y0.d_2.Q(setModifier, columnMaterialized, composer)
                    val heading = c3_2.a(2131886186, composer)
                    val typographyLocal: L0_2 = U1_2.a
                    val headingStyle: G_2 = (composer.k(typographyLocal) as T1_2).e
                    O1_2.b(heading, null, 0L, 0L, x1.t_2.e0, null, 0L, D1.i_2(3), 0L, 0, false, 0, 0, headingStyle,
                        composer, 196608, 0, 64990)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(emptyModifier, a3_2.a(2131166013, composer)), composer)
                    val body = c3_2.a(2131886187, composer)
                    val bodyStyle: G_2 = (composer.k(typographyLocal) as T1_2).j
                    O1_2.b(body, null, 0L, 0L, null, null, 0L, D1.i_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65022)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(emptyModifier, a3_2.a(2131166013, composer)), composer)
                    val centerVertically = K0.b_2.h0
                    val arrangement = e0.j.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f)
                    val rowPolicy: Q_2 = P_2.a(arrangement, centerVertically, composer, 54)
                    val rowHash = composer.P
                    val rowLocals: e0_2 = composer.m()
                    val rowMaterialized = K0.a_2.c(rowModifier, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(setPolicy, rowPolicy, composer)
                    y0.d_2.Q(setLocals, rowLocals, composer)
                    if (composer.O || composer.G() != rowHash) {
                        B2.c_2.q(rowHash, composer, rowHash, setHash)
                    }
                    y0.d_2.Q(setModifier, rowMaterialized, composer)
                    val userFlow = viewModel as U_2
                    val checked = userFlow.getValue() as Boolean
                    composer.Q(-1680359273)
                    var onCheckedChange = composer.G()
                    val empty: O_2 = y0.l_2.a
                    // The ToggleStateLambda is built only while the slot holds the empty marker,
                    // so later passes reuse the stored instance. The Q(-1680359273) group is
                    // closed by the p(false) after it.
                    if (onCheckedChange == empty) {
                        onCheckedChange = ToggleStateLambda(userFlow, 0)
                        composer.a0(onCheckedChange)
                    }
                    val checkedChangeLambda = onCheckedChange as c7.c_2
                    composer.p(false)
                    // Checkbox colors: unspecified (16) slots fall back to the theme defaults
                    val checkmarkColor = R0.u_2.d
                    val accentColor = R0.u_2.i
                    val defaults = l0_2.k(composer.k(H_2.a) as F_2)
                    val uncheckedColor = R0.u_2.h
                    // The checkmark slot uses checkmarkColor, slots 2, 4 and 6 use uncheckedColor,
                    // and every other slot uses accentColor.
                    val color1 = if (checkmarkColor == 16L) defaults.a else checkmarkColor
                    val color2 = if (uncheckedColor != 16L) uncheckedColor else defaults.b
                    val color3 = if (accentColor != 16L) accentColor else defaults.c
                    val color4 = if (uncheckedColor != 16L) uncheckedColor else defaults.d
                    val color5 = if (accentColor != 16L) accentColor else defaults.e
                    val color6 = if (uncheckedColor == 16L) defaults.f else uncheckedColor
                    val color7 = if (accentColor != 16L) accentColor else defaults.g
                    val color8 = if (accentColor != 16L) accentColor else defaults.h
                    val color9 = if (accentColor != 16L) accentColor else defaults.i
                    val color10 = if (accentColor != 16L) accentColor else defaults.j
                    val color11 = if (accentColor != 16L) accentColor else defaults.k
                    val color12 = if (accentColor == 16L) defaults.l else accentColor
                    u0.E_2.a(checked, checkedChangeLambda, null, false,
                        u0.B_2(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12),
                        composer, 48)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166012, composer)), composer)
                    O1_2.b(c3_2.a(2131886448, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typographyLocal) as T1_2).k_2, composer, 0, 0, 65534)
                    composer.p(true)
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(emptyModifier, 32f), composer)
                    val consented = userFlow.getValue() as Boolean
                    composer.Q(291774684)
                    val context = state as Context
                    val contextChanged = composer.h(context)
                    val activity = onClick as Activity
                    // A Boolean `or` does not short-circuit, so both h() calls run on every pass.
                    val changed = contextChanged or composer.h(activity)
                    var onContinue = composer.G()
                    // The continue action is rebuilt when either h() call returns true or the slot
                    // is still empty. Otherwise the stored ActivityActionLambda is reused.
                    if (changed || onContinue == empty) {
                        onContinue = ActivityActionLambda(context, activity, userFlow, 5)
                        composer.a0(onContinue)
                    }
                    val continueLambda = onContinue as c7.a_2
                    composer.p(false)
                    // The button state comes from a second read of userFlow, taken after the
                    // checkbox was laid out.
                    CommonUi.ConsentButton(0, continueLambda, composer, consented)
                    composer.p(true)
                    composer.p(true)
                }
                return unit
            }
        }
    }
}
