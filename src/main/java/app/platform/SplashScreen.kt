package app.platform

import A6.E_2
import D2.C_2
import J3.K0_2
import J3.L0_2
import J3.P5_2
import J3.Q6_2
import J3.T6_2
import J3.u0_2
import J3.v0_2
import K3.Z2_2
import R0.K_2
import R0.u_2
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.composable
import f.g_2
import u0.H_2
import u0.O1_2
import u0.U1_2
import u0.h0_2
import x1.t_2

/**
 * The start route passed to L0_2.b must equal the composable route, or the graph has no start
 * destination.
 */
@Composable
fun showSplashScreen(
    viewModel: E_2,
    activity: Activity,
    onBack: g_2,
    bankingShortcutId: String?,
) {
    val navController = K0_2.b()
    u0_2.a(navController, activity)
    L0_2.b(navController, "splash_screen") {
        composable("splash_screen") {
            showStartScreen(
                navController = navController,
                splashScreen = viewModel,
                onBack = onBack,
                bankingShortcutId = bankingShortcutId,
            )
        }
    }
}

@Composable
fun showStartScreen(
    navController: C_2,
    splashScreen: E_2,
    onBack: g_2,
    bankingShortcutId: String?,
) {
    val context = LocalContext.current
    // Throws ClassCastException if the composition's context is not an Activity itself, such as a
    // wrapper around one.
    val activity = context as Activity
    val shouldShowNotReadyScreen by splashScreen.l.collectAsState()
    val showNotReadyDialog by splashScreen.n.collectAsState()
    val authenticationFinished by splashScreen.p.collectAsState()
    val insets = Q6_2.a()

    // Keyed on the dialog flag. Authentication starts on first composition while no dialog shows,
    // and again each time the dialog flag turns false.
    LaunchedEffect(showNotReadyDialog) {
        if (!showNotReadyDialog) {
            splashScreen.authenticate(context, activity, onBack, bankingShortcutId)
        }
    }

    // Reruns whenever any of the three keys changes. Navigation happens only after authentication
    // finishes and neither the not-ready screen nor its dialog is pending.
    LaunchedEffect(shouldShowNotReadyScreen, showNotReadyDialog, authenticationFinished) {
        if (authenticationFinished && !shouldShowNotReadyScreen && !showNotReadyDialog) {
            navController.navigate("home_screen")
        }
    }

    Box(
        modifier = androidx.compose.foundation.a_2.a(K0.l_2.a, H_2.a.current.n, K_2.a)
    ) {
        // Faded logo behind the content
        h0_2.a(
            painter = Z2_2.a(2131230884),
            contentDescription = T1.b_2.e(context, 2131886250),
            modifier = androidx.compose.foundation.layout.a_2.c(
                P5_2.a(androidx.compose.foundation.layout.c_2.h(e0.c_2.f(K0.l_2.a), 200), 0.3f),
                -30
            ),
            tint = u_2.i,
        )

        Column(
            modifier = Q6_2.b(androidx.compose.foundation.layout.c_2.b, insets),
            verticalArrangement = e0.j.d,
            horizontalAlignment = K0.b_2.j0,
        ) {
            O1_2.b(
                text = T1.b_2.e(context, 2131886115),
                color = H_2.a.current.b,
                fontWeight = t_2.e0,
                fontFamily = C6.b_2.a,
                style = U1_2.a.current.d,
            )

            O1_2.b(
                text = T1.b_2.e(context, 2131886431),
                color = C6.a_2.i,
                fontFamily = C6.b_2.a,
                style = U1_2.a.current.l,
            )
            v0_2.j(context, null)
            e0.c_2.a(androidx.compose.foundation.layout.c_2.c(K0.l_2.a, 100))
        }
    }
}

/**
 * Volatile, so a handler published under the lock is seen by threads taking the lock-free path.
 */
@Volatile
var mainHandler: Handler? = null

private val mainHandlerLock = Any()

/**
 * Can be called from any thread and creates at most one main-looper handler. The second check
 * under the lock stops racing callers from each building one.
 */
fun getMainHandler(): Handler {
    mainHandler?.let {
        return it
    }
    synchronized(mainHandlerLock) {
        mainHandler?.let {
            return it
        }
        val handler = T6_2.a(Looper.getMainLooper())
        mainHandler = handler
        return handler
    }
}
