/*
 * Shows a splash layout inside a one-destination NavHost while StartScreen drives login through
 * LoginViewModel. It calls authenticate whenever the not-ready dialog is hidden, and hands off to
 * LoginNavigationCoroutine once authentication finishes with no not-ready screen or dialog
 * pending. getMainHandler lazily builds one asynchronous main-looper Handler, guarded by
 * double-checked locking.
 */
package app.platform

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.LoginNavigationCoroutine
import app.login.LoginViewModel
import app.theme.AppColors
import app.theme.AppFontFamily
import app.ui.BackPressHandler
import app.ui.account.ThemeLogo
import com.lanvirio.android.authenticator.R

/**
 * The start route passed to NavHost must equal the composable route, or the graph has no start
 * destination.
 */
@Composable
fun SplashScreen(
    viewModel: LoginViewModel,
    activity: Activity,
    permissionLauncher: ActivityResultLauncher<String>,
    isUserAware: String?,
) {
    // Remembered so that recompositions reuse the same controller and back stack.
    val navController = rememberNavController()
    BackPressHandler(navController, activity)
    NavHost(navController, "splash_screen") {
        composable("splash_screen") {
            StartScreen(
                navController = navController,
                viewModel = viewModel,
                permissionLauncher = permissionLauncher,
                isUserAware = isUserAware,
            )
        }
    }
}

@Composable
fun StartScreen(
    navController: NavHostController,
    viewModel: LoginViewModel,
    permissionLauncher: ActivityResultLauncher<String>,
    isUserAware: String?,
) {
    val context = LocalContext.current
    // Throws ClassCastException if the composition's context is a wrapper rather than the Activity
    // itself.
    val activity = context as Activity
    // collectAsState without an initial value needs StateFlows, and each change recomposes this
    // function and feeds the effect keys below.
    val shouldShowNotReadyScreen by viewModel.shouldShowNotReadyScreen.collectAsState()
    val showNotReadyDialog by viewModel.showNotReadyDialog.collectAsState()
    val authenticationFinished by viewModel.authenticationFinished.collectAsState()
    val scrollState = rememberScrollState()

    // Restarts whenever the dialog flag changes, cancelling the previous run, so authenticate is
    // called on entry if the dialog is hidden and again each time it goes from shown to hidden.
    LaunchedEffect(showNotReadyDialog) {
        if (!showNotReadyDialog) {
            viewModel.authenticate(context, activity, permissionLauncher, isUserAware)
        }
    }

    // Reruns whenever any of the three keys changes. The start leaves for the accounts only after
    // authentication finishes and neither the not-ready screen nor its dialog is pending.
    LaunchedEffect(shouldShowNotReadyScreen, showNotReadyDialog, authenticationFinished) {
        if (authenticationFinished && !shouldShowNotReadyScreen && !showNotReadyDialog) {
            // A fresh LoginNavigationCoroutine is built and invoked in each qualifying run, and if
            // a key changes mid-call, the effect's coroutine is cancelled.
            LoginNavigationCoroutine(viewModel, navController, activity)()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)
    ) {
        // Faded logo behind the content
        Icon(
            painter = painterResource(R.drawable.ic_splash_logo),
            contentDescription = ContextCompat.getString(context, R.string.logo),
            modifier = Modifier.systemBarsPadding().size(200.dp).alpha(0.3f).offset(
                (-30).dp
            ),
            tint = Color.Unspecified,
        )

        // Scrolling keeps the title, subtitle and logo reachable when the screen is too short to
        // fit them.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = ContextCompat.getString(context, R.string.app_name),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.headlineLarge,
            )

            Text(
                text = ContextCompat.getString(context, R.string.splash_subtitle),
                color = AppColors.subtitleColor,
                fontFamily = AppFontFamily,
                style = MaterialTheme.typography.bodySmall,
            )
            ThemeLogo(context)
            Spacer(Modifier.height(100.dp))
        }
    }
}

/**
 * Volatile so that a handler stored under the lock is seen by the lock-free read in getMainHandler
 * from any thread.
 */
@Volatile
private var mainHandler: Handler? = null

private val mainHandlerLock = Any()

fun getMainHandler(): Handler {
    mainHandler?.let {
        return it
    }
    // Without this second check, two threads that both saw null on the fast path would each create
    // a handler; with it, the first one built goes to all callers.
    synchronized(mainHandlerLock) {
        mainHandler?.let {
            return it
        }
        // An async handler's messages are not held back by synchronization barriers on the main
        // looper, such as those posted during view layout.
        val handler = Handler.createAsync(Looper.getMainLooper())
        mainHandler = handler
        return handler
    }
}
