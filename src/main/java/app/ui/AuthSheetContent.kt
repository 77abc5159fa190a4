package app.ui

import C6.AppColors
import C6.AppFonts
import E6.SheetScreen
import J3.FormComponents

import K3.a3_2

import android.app.Activity
import android.content.Context

import com.lanvirio.android.authenticator.data.model.RegisteredUser

import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.l0_2

import y0.U_2

import app.totp.AccountViewModel

/**
 * Bottom-sheet body chosen by modeState: ordinal 0 draws the account options, ordinal 2 draws the
 * input form, and every other ordinal draws nothing. loadingState controls the form's error
 * styling, its error message and whether the button is enabled.
 */
class AuthSheetContent(
    @JvmField val modeState: U_2,
    @JvmField val user: RegisteredUser,
    @JvmField val context: Context,
    @JvmField val launcher: d.h_2,
    @JvmField val activity: Activity,
    @JvmField val callback: c7.a_2,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val loadingState: U_2
) : c7.f_2 {
    override fun a(
        composableScope: Any?,
        composerArg: Any?,
        changed: Any?): Any? {
        val composer = composerArg as y0.o_2
        val n = (changed as Number).toInt()
        // Example: n = 0x10 masks to 0x10 and the body may be skipped. With n = 0x11 or 0x00 it
        // never is. The early return gives back the same unit value as the normal path.
        if ((n and 0x11) == 0x10 && composer.x()) {
            composer.L()
            return O6.p_2.a
        }

        val empty = y0.l_2.a
        // Screen 0 lists the account options, screen 2 shows the input form
        when ((modeState.value as SheetScreen).ordinal) {
            // Any ordinal other than 0 and 2, including 1, falls through to the else branch.
            0 -> {

                composer.Q(-1857230662)
                val contentModifier =
                    androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.b(K0.l_2.a, 1f),
                        a3_2.a(2131166018, composer)
                    )

                val columnMeasurePolicy =
                    e0.s_2.a(e0.j.c, K0.b_2.j0, composer, 0x30)
                val density = composer.P
                val compositionLocal = composer.m()
                val contentModifier1 = K0.a_2.c(contentModifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(j1.i_2.b)
                } else {
                    composer.d0()
                }
                y0.d_2.Q(j1.i_2.e, columnMeasurePolicy, composer)
                y0.d_2.Q(j1.i_2.d, compositionLocal, composer)
                val setDensity = j1.i_2.f
                if (composer.O || composer.G() != density) {
                    B2.c_2.q(density, composer, density, setDensity)
                }
                y0.d_2.Q(j1.i_2.c, contentModifier1, composer)

                // This option is only offered when the account has a base URL
                composer.Q(-458569801)
                val baseUrl = user.baseUrl
                // A null or zero-length baseUrl hides this option. A whitespace-only URL still
                // shows it.
                if (baseUrl != null && baseUrl.length != 0) {
                    val baseUrlOptionText = T1.b_2.e(context, 2131886453)
                    val optionFont = AppFonts.fontFamily
                    // The cast requires context to be an Activity. Any other Context throws
                    // ClassCastException here.
                    val sheetActivity = context as Activity
                    composer.Q(-458558799)
                    // The handler captures launcher, activity, user and callback, and all four are
                    // checked. A change to any of them builds a fresh handler instead of keeping
                    // one bound to old values.
                    val openChanged = composer.h(launcher) or composer.h(activity) or
                        composer.f(user) or composer.f(callback)
                    var openAction = composer.G()
                    if (openChanged || openAction == empty) {
                        openAction = SheetActionHandler(launcher, activity, callback, user, 0)
                        composer.a0(openAction)
                    }
                    composer.p(false)
                    FormComponents.optionRow(baseUrlOptionText, 2131230989, optionFont, openAction as c7.a_2,
                        sheetActivity, composer, 3456)
                }
                composer.p(false)

                val switchOptionText = T1.b_2.e(context, 2131886198)
                val fontFamily = AppFonts.fontFamily
                // This cast runs on every pass through screen 0, even when the base URL option is
                // hidden, so context must always be an Activity on this screen.
                val sheetActivity = context as Activity
                composer.Q(-458532453)
                var switchAction = composer.G()
                // The only condition is the empty marker. No captured value is checked, so the
                // first handler built is the one that is kept.
                if (switchAction == empty) {
                    switchAction = ModeStateSetter(modeState, 1)
                    composer.a0(switchAction)
                }
                composer.p(false)
                FormComponents.optionRow(switchOptionText, 2131230878, fontFamily, switchAction as c7.a_2,
                    sheetActivity, composer, 28032)

                val userOptionText = T1.b_2.e(context, 2131886192)
                composer.Q(-458517184)
                // Five captured values are checked. A new constructor argument for
                // UserActionHandler needs a matching check here.
                val userChanged = composer.h(viewModel) or composer.f(user) or composer.h(context) or
                    composer.h(activity) or composer.f(callback)
                var userAction = composer.G()
                if (userChanged || userAction == empty) {
                    userAction = UserActionHandler(viewModel, user, context, activity, callback)
                    composer.a0(userAction)
                }
                composer.p(false)
                FormComponents.optionRow(userOptionText, 2131230872, fontFamily, userAction as c7.a_2,
                    sheetActivity, composer, 3456)
                // This p(true) pairs with the U() that began the column, and the p(false) below
                // pairs with Q(-1857230662). Swapping them breaks the nesting.
                composer.p(true)

                composer.p(false)
            }

            2 -> {

                composer.Q(-1854781755)
                val contentModifier =
                    androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.b(K0.l_2.a, 1f),
                        a3_2.a(2131166018, composer)
                    )

                val columnMeasurePolicy = e0.s_2.a(
                    e0.j.c,
                    K0.b_2.j0,
                    composer,
                    0x30
                )
                val density6 = composer.P
                val compositionLocal5 = composer.m()
                val contentModifier8 = K0.a_2.c(contentModifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(j1.i_2.b)
                } else {
                    composer.d0()
                }
                y0.d_2.Q(j1.i_2.e, columnMeasurePolicy, composer)
                y0.d_2.Q(j1.i_2.d, compositionLocal5, composer)
                val setDensity5 = j1.i_2.f
                if (composer.O || composer.G() != density6) {
                    B2.c_2.q(density6, composer, density6, setDensity5)
                }
                y0.d_2.Q(j1.i_2.c, contentModifier8, composer)

                // Both view-model values must hold Strings. Any other type throws
                // ClassCastException at these casts.
                val firstValue = viewModel.checkAccountExists.value as String
                val firstLabel = T1.b_2.e(context, 2131886243)
                // One loadingState flag marks both fields as errored, shows the message below and
                // disables the button, so all three always change together.
                val firstError = loadingState.value as Boolean
                composer.Q(-458489373)
                val firstChanged = composer.h(viewModel)
                var firstHandler = composer.G()
                if (firstChanged || firstHandler == empty) {
                    // The second argument differs per field: 0 here and 1 for the second field.
                    // Each field keeps its own stored handler.
                    firstHandler = InputChangeHandler(viewModel, 0)
                    composer.a0(firstHandler)
                }
                composer.p(false)
                FormComponents.textField(firstValue, firstHandler as c7.c_2, firstLabel, true, 6, null,
                    firstError, composer, 27648)

                e0.c_2.a(androidx.compose.foundation.layout.c_2.c(K0.l_2.a, a3_2.a(2131166032, composer)), composer)

                val secondValue = viewModel.isAlreadyRegistered.value as String
                val secondLabel = T1.b_2.e(context, 2131886245)
                val secondError = loadingState.value as Boolean
                composer.Q(-458466800)
                val secondChanged = composer.h(viewModel)
                var secondHandler = composer.G()
                if (secondChanged || secondHandler == empty) {
                    secondHandler = InputChangeHandler(viewModel, 1)
                    composer.a0(secondHandler)
                }
                composer.p(false)
                FormComponents.textField(secondValue, secondHandler as c7.c_2, secondLabel, false, 7, null,
                    secondError, composer, 27648)

                composer.Q(-458457515)
                // The message is present only while loadingState is true. When it is false, the
                // group keyed -458457515 is still opened and ended, just with no content.
                if (loadingState.value as Boolean) {

                    val uiText = T1.b_2.e(context, 2131886109)
                    val colorExtended = AppColors.errorColor
                    val style = (composer.k(U1_2.a) as T1_2).l

                    O1_2.b(
                        uiText,
                        androidx.compose.foundation.layout.a_2.j(K0.l_2.a, 0.0f, a3_2.a(2131166019, composer), 0.0f,
                            0.0f, 13),
                        colorExtended,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0x180,
                        0,
                        65528
                    )
                }
                composer.p(false)

                e0.c_2.a(androidx.compose.foundation.layout.c_2.c(K0.l_2.a, a3_2.a(2131166031, composer)), composer)

                // The button is disabled exactly when the error text above is shown.
                val enabled = !(loadingState.value as Boolean)
                val buttonColors = u0.q_2.a(AppColors.buttonColor, composer)
                val buttonShape = j0.e_2.a(a3_2.a(2131166032, composer))
                val buttonModifier = androidx.compose.foundation.layout.c_2.b(K0.l_2.a, 1f)
                composer.Q(-458433091)
                val buttonChanged = composer.h(viewModel) or composer.h(context) or composer.f(callback)
                var onClick = composer.G()
                if (buttonChanged || onClick == empty) {
                    onClick = SheetActionHandler(viewModel, context, callback, modeState, 1)
                    composer.a0(onClick)
                }
                composer.p(false)

                l0_2.b(
                    onClick as c7.a_2,
                    buttonModifier,
                    enabled,
                    buttonShape,
                    buttonColors,
                    null,
                    null,
                    null,
                    G0.c_2.c(793688128, ComposeContentFactory(context, 3), composer),
                    composer,
                    805306416,
                    480
                )
                composer.p(true)

                composer.p(false)


            }

            else -> {
                // Opened and ended with no content, so unsupported ordinals render nothing.
                composer.Q(-1851250297)
                composer.p(false)
            }
        }
        return O6.p_2.a
    }

}
