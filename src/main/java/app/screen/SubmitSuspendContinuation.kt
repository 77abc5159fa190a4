package app.screen

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.viewmodel.ViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser

class SubmitSuspendContinuation(
    private val context: Context,
    private val owner: Owner,
    private val user: RegisteredUser,
    private val otp: String,
    private val accessToken: String,
    private val viewModel: ViewModel
) {

    suspend operator fun invoke() {
        // context must implement FragmentActivity, otherwise the cast throws ClassCastException.
        Owner.submit(owner, user, otp, accessToken, context as FragmentActivity, viewModel)
    }
}
