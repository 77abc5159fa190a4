package app.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

/**
 * Back on a screen with its own navigation: back through the pages, and on the first page a
 * second back within two seconds leaves the activity ([ActionLambda] kind 0).
 */
@Composable
fun BackPressHandler(navController: NavHostController, activity: Activity) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val backPressed = remember { mutableStateOf(false) }
    BackHandler {
        ActionLambda(navController, activity, context, scope, backPressed, 0).invoke()
    }
}
