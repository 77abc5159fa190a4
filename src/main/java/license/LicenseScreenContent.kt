package license

import android.webkit.WebView
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.AppSurface
import app.ui.ComposableLambda

/** The licence screen's content: the open-source licences page of the app's assets in a WebView. */
object LicenseScreenContent {
    @JvmField
    val content: @Composable () -> Unit = {
        val context = LocalContext.current
        val webView = remember { WebView(context).apply { loadUrl("file:///android_asset/licenses.html") } }
        AppSurface {
            Scaffold { padding -> ComposableLambda(3, webView)(padding) }
        }
    }
}
