/*
 * No-argument action object whose kind selects a sheet, scanner, clipboard or restart step. One
 * typed constructor fixes kind 2 (account updated), and the other fixes kind 1 (open the scanner
 * for registration). The general constructor takes any kind, with untyped fields that the branch
 * casts. Kind 3, like any value other than 0, 1, 2 and 4, restarts the app at the splash screen.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity

import kotlinx.coroutines.CompletableJob

import app.model.SheetOption

import app.ui.account.showToast

@Suppress("UNCHECKED_CAST")
public class NavigationAction : () -> Any? {

    /**
     * onDone, receiver and state change meaning per kind; for kind 4, onDone is the clipboard, and
     * in the default branch it is the Context.
     */
    public val kind: Int
    public val receiver: Any?
    public val onDone: Any?
    public val state: Any?

    public constructor(context: Context, callback: () -> Any?, modalState: MutableState<*>) {
        kind = 2
        this.receiver = context
        this.onDone = callback
        this.state = modalState
    }

    public constructor(launcher: ManagedActivityResultLauncher<Intent, *>, hostActivity: Activity, callback: () -> Any?) {
        kind = 1
        this.receiver = launcher
        this.state = hostActivity
        this.onDone = callback
    }

    public constructor(onDone: Any?, receiver: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.onDone = onDone
        this.receiver = receiver
        this.state = state
    }

    public override fun invoke(): Any? {
        when (kind) {
            // The sheet is reset and the callback runs before the job completes, so code waiting
            // on the job sees both done.
            0 -> {
                (state as MutableState<SheetOption>).value = SheetOption.MAIN_OPTIONS
                (onDone as () -> Any?).invoke()
                (receiver as CompletableJob).complete()
            }
            1 -> {
                // The extra marks the scan as a registration; the result returns through the
                // launcher, and onDone runs at once without waiting for it.
                val intent = Intent(state as Activity, QRScannerActivity::class.java).apply {
                    putExtra("isRegister", true)
                }
                (receiver as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                (onDone as () -> Any?).invoke()
            }
            // Same sheet reset as kind 0, but preceded by a toast and with no job to complete.
            2 -> {
                val ctx = receiver as Context
                Toast.makeText(ctx, ContextCompat.getString(ctx, R.string.account_updated), Toast.LENGTH_SHORT).show()
                (state as MutableState<SheetOption>).value = SheetOption.MAIN_OPTIONS
                (onDone as () -> Any?).invoke()
            }
            4 -> {
                // Copies the text to the clipboard and confirms with a toast
                val entry = AnnotatedString((state as State<String>).value)
                (onDone as ClipboardManager).setText(entry)
                val ctx = receiver as Context
                showToast(ctx, ctx.getString(R.string.copied_to_clipboard))
            }
            else -> {
                // The flag travels as the string "true" or "false", not as a boolean extra, so the
                // reader must parse it.
                val current = state as MutableState<Boolean>
                val intent = Intent(onDone as Context, SplashActivity::class.java).apply {
                    putExtra("isUserAware", current.value.toString())
                }
                val activity = receiver as Activity
                activity.startActivity(intent)
                // The splash screen is started before this activity finishes, so the task never
                // has neither on screen.
                activity.finish()
            }
        }
        return Unit
    }
}
