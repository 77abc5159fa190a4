package app.ui

import androidx.compose.runtime.MutableState
import app.model.SheetOption
import app.totp.AccountViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser

class EditAccountLoader(val viewModel: AccountViewModel, val user: RegisteredUser, val editMode: MutableState<SheetOption>) {
    /**
     * Each run reads the edit mode once; it does nothing unless the form is open.
     */
    suspend operator fun invoke() {
        // Prefill the form with the account being edited
        if (editMode.value == SheetOption.EDIT_ISSUER) {
            viewModel.currentUser.value = user
            // A null issuer or username becomes an empty string, so the fields never hold null.
            viewModel.setIssuer(user.issuer ?: "")
            viewModel.username.value = user.username ?: ""
        }
    }
}
