package app.login

import J3.U5_2

import android.app.Activity

import androidx.lifecycle.T_2

import y0.U_2

/**
 * Launches navigation only when all three state values read true at the moment invokeSuspend runs.
 * In every other case it does nothing.
 */
class AuthReadyNavigator(
    val viewModel: LoginViewModel,
    val navController: D2.C_2,
    val activity: Activity,
    val isLoggedIn: U_2,
    val isBiometricReady: U_2,
    val isSetupDone: U_2,
    continuation: S6.c_2,
) : U6.i_2(2, continuation), c7.e_2 {

    override fun create(value: Any?, continuation: S6.c_2): S6.c_2 {
        val biometric = isBiometricReady
        val setup = isSetupDone
        val model = viewModel
        val host = activity
        val loggedIn = isLoggedIn
        return AuthReadyNavigator(model, navController, host, loggedIn, biometric, setup, continuation)
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // Each invoke builds a fresh copy through create and always returns Unit.
        val navigator = create(value as m7.v_2, continuation as S6.c_2) as AuthReadyNavigator
        val unit = Unit
        navigator.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = T6.a_2.COROUTINE_SUSPENDED
        U5_2.b(result)
        if (isLoggedIn.getValue() as Boolean && (isBiometricReady.getValue() as Boolean) && (isSetupDone.getValue() as Boolean)) {
            val model = viewModel
            val navController = navController
            val host = activity
            // Navigation runs in a separately launched LoginNavigationCoroutine, so this returns
            // without waiting for it.
            m7.x_2.s(T_2.i(model), null, LoginNavigationCoroutine(model, navController, host, null), 3)
        }
        return Unit
    }
}
