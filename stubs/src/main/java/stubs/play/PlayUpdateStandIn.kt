// Stand-in for the Play Store's in-app update service, which cannot be had here. While the system
// property "stubs.play.update" is set, the dashboard gets the app-update library's own
// FakeAppUpdateManager in place of AppUpdateManagerFactory's manager: "available" offers a newer
// version as a flexible update, any other value offers none. A run then plays the Play Store's part
// on that manager (userAcceptsUpdate, downloadStarts, downloadCompletes, installCompletes). Unset,
// the library's real manager is used.
package stubs.play

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

object PlayUpdateStandIn {
    const val PROPERTY = "stubs.play.update"

    /** The stand-in manager the setting asks for, or null for the real one. */
    @JvmStatic
    fun create(context: Context): AppUpdateManager? {
        val setting = System.getProperty(PROPERTY) ?: return null
        return FakeAppUpdateManager(context).apply {
            if (setting == "available") {
                val current = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                setUpdateAvailable(current.toInt() + 1, AppUpdateType.FLEXIBLE)
            }
        }
    }
}
