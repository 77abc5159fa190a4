/*
 * Packs several UI actions into one no-argument function object, and kind selects the one that
 * runs. The two typed constructors fix kind 1 (account added) and kind 2 (remove a user). The
 * general constructor accepts any kind, with untyped target, scope and state. Each branch casts
 * those fields to its own types, so a wrong pairing fails only when invoked. Kind 0 handles back
 * presses and relies on ResetFlagCoroutine to end the double-press window, and every kind other
 * than 0, 1 and 2 launches NotificationActionTask.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.push.NotificationActionTask
import app.push.NotificationViewModel

import app.model.SheetOption

import app.totp.AccountViewModel

import app.ui.account.showToast

/**
 * Casts to generic types such as MutableState<Boolean> or () -> Any? are not checked for their
 * type arguments, so a wrong element type fails later, where the value is read.
 */
@Suppress("UNCHECKED_CAST")
public class ActionLambda : () -> Unit {
    /**
     * Typed constructors set 1 or 2, and the general one allows any value, including ones that
     * reach the notification branch.
     */
    public val kind: Int
    public val context: Context
    public val activity: Activity
    /**
     * state, target and scope hold different things per kind. For example, scope is a
     * AccountViewModel for kind 1 but a RegisteredUser for kind 2.
     */
    public val state: Any?
    public val target: Any?
    public val scope: Any?

    public constructor(
        context: Context,
        activity: Activity,
        onRegistered: () -> Any?,
        viewModel: AccountViewModel,
        optionsState: MutableState<*>
    ) {
        kind = 1
        this.context = context
        this.activity = activity
        // For kind 1, target is the callback run on the dashboard, and state is the sheet option
        // reset afterwards.
        target = onRegistered
        scope = viewModel
        state = optionsState
    }

    public constructor(
        viewModel: AccountViewModel,
        user: RegisteredUser,
        context: Context,
        activity: Activity,
        onDismiss: () -> Any?
    ) {
        // Kind 2 swaps the roles: target holds the view model and state the dismiss callback, in
        // the order UserActionHandler takes them.
        kind = 2
        target = viewModel
        scope = user
        this.context = context
        this.activity = activity
        state = onDismiss
    }

    public constructor(
        target: Any?,
        activity: Activity,
        context: Context,
        scope: Any?,
        state: Any?,
        kind: Int
    ) {
        // Nothing is validated here; the chosen kind's branch decides which types these fields
        // must have.
        this.kind = kind
        this.target = target
        this.activity = activity
        this.context = context
        this.scope = scope
        this.state = state
    }

    public override fun invoke() {
        when (kind) {
            0 -> {
                // Go back if a previous non-graph entry exists; otherwise a second press within 2 s finishes
                val navController = target as NavController
                // The newest entry below the current one that is not a graph: with only graph
                // entries below, there is nothing to go back to.
                val previousEntry = navController.previousBackStackEntry
                // While back-navigation is possible, the press flag is never read or changed.
                if (previousEntry != null) {
                    navController.popBackStack()
                } else {
                    // True means an earlier press happened less than two seconds ago; the flag
                    // lives in Compose state, so it survives between invocations.
                    val backPressed = state as MutableState<Boolean>
                    if (backPressed.value) {
                        // Presses at 0 s and 1.5 s finish the activity; presses at 0 s and 2.5 s
                        // show the toast twice, because the reset has run in between.
                        activity.finish()
                    } else {
                        // Set before the reset is launched, so the two-second window starts at
                        // this press.
                        backPressed.value = true
                        val message = ContextCompat.getString(context, R.string.press_back_again_to_exit)
                        showToast(context, message)
                        (scope as CoroutineScope).launch(block = ResetFlagCoroutine(backPressed))
                    }
                }
            }
            1 -> {
                val toastMessage = ContextCompat.getString(context, R.string.account_added)
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()

                // Kept in a variable because the sheet reset below depends on the same test.
                val isMainActivity = activity is MainScreenActivity
                if (isMainActivity) {
                    activity.startActivity(Intent(activity, DashboardActivity::class.java))
                    // The dashboard is started first, then this screen finishes, so going back
                    // does not return to it.
                    activity.finish()
                } else if (activity is DashboardActivity) {
                    (target as () -> Any?).invoke()
                }
                (scope as AccountViewModel).loadUsers()
                // loadUsers above runs in every case; the sheet returns to the main options for
                // any activity except MainScreenActivity, even when no callback ran.
                if (!isMainActivity) {
                    (state as MutableState<SheetOption>).value = SheetOption.MAIN_OPTIONS
                }
            }
            // The stored dismiss callback is wrapped in a new lambda, so its return value is
            // dropped.
            2 -> {
                val viewModel = target as AccountViewModel
                val user = scope as RegisteredUser
                // onDismiss runs right away without waiting for the launched removal.
                UserActionHandler(viewModel, user, context, activity, { (state as () -> Any?).invoke() }).invoke()
            }
            else -> {
                // Cast to a nullable type, so a missing response passes on as null, while state
                // must be the selected number as a String.
                val response = scope as NotificationResponse?
                val viewModel = target as NotificationViewModel
                val selectedNumber = state as String
                // Launched in viewModelScope, so the task is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(
                    block = NotificationActionTask(viewModel, response, context, true, selectedNumber, activity)
                )
            }
        }
    }
}
