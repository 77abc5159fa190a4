package license

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.AppSurface

/** The licence screen's content: the open-source licences page of the app's assets in a WebView. */
object LicenseScreenContent {
    @JvmField
    val content: @Composable () -> Unit = {
        AppSurface {
            Scaffold { padding ->
                AndroidView(
                    { context -> WebView(context).apply { loadUrl("file:///android_asset/licenses.html") } },
                    Modifier.padding(padding).fillMaxSize(),
                )
            }
        }
    }
}
