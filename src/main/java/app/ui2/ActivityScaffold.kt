/*
 * Composes a full-size Material 3 Scaffold whose body, ScaffoldContent, gets the remembered
 * content state, the hosting Activity and the Scaffold's inner padding.
 */
package app.ui2

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.rememberContentState
import app.main.ScaffoldContent

@Composable
fun drawScaffold() {
    val scope = rememberContentState()
    // Throws ClassCastException when the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { paddingValues ->
        ScaffoldContent(scope, activity, paddingValues)
    }
}
