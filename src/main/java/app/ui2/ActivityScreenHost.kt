/*
 * Hosts the dashboard in a full-screen Scaffold. It hands the dashboard a remembered scroll state,
 * the context cast to an Activity, and a remembered flag that starts as false.
 */
package app.ui2

import androidx.compose.foundation.rememberScrollState
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.login.DashboardContentLambda

@Composable
fun ActivityScreen() {
    val isUserAware = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // The cast throws if the composition's context is not itself an Activity.
    val activity = context as Activity
    Scaffold(modifier = Modifier.fillMaxSize()) {
        DashboardContentLambda(scrollState, context, activity, isUserAware, 3)(it)
    }
}
