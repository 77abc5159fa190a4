package app.actions

import android.app.Activity

/** Closes the given activity (kind 4, the request info page's button in [app.settings.SettingsScreenContent]). */
class ActivityAction(private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
