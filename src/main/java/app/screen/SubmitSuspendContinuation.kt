/*
 * Holds the arguments for one code submission and, when invoked, hands them to Owner.submit with
 * the context as the activity.
 */
package app.screen

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.viewmodel.ViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser

/**
 * All values are fixed at construction, so each invocation submits the same code again.
 */
class SubmitSuspendContinuation(
    private val context: Context,
    private val owner: Owner,
    private val user: RegisteredUser,
    private val accountId: String,
    private val code: String,
    private val viewModel: ViewModel
) {

    suspend operator fun invoke() {
        // context must be a FragmentActivity, otherwise the cast throws ClassCastException.
        Owner.submit(owner, user, accountId, code, context as FragmentActivity, viewModel)
    }
}
