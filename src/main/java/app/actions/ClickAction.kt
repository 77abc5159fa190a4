package app.actions

import android.content.Context
import android.content.Intent
import com.lanvirio.android.authenticator.ui.screens.licenseScreen.LicenseActivity

/**
 * A click handler that needs only a context. Kind 0, the only kind in use (the About section's
 * link row in [app.ui.AboutContent]), opens the licence screen.
 */
class ClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, LicenseActivity::class.java))
    }
}
