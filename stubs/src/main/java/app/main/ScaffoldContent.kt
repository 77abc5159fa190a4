// Stand-in for the content of app.ui2.drawScaffold, a host screen that no part of the app shows
// and no caller describes: it draws nothing.
package app.main

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun ScaffoldContent(scope: CoroutineScope, activity: Activity, paddingValues: PaddingValues) {
}
