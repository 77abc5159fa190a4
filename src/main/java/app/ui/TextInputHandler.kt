/*
 * Passes edited text to the view model. Kind 1 stores it as the username, and every other kind,
 * including 0, sets the issuer and rechecks whether the account exists.
 */
package app.ui

import app.totp.AccountViewModel

class TextInputHandler(val viewModel: AccountViewModel, val kind: Int) : Function1<String, Unit> {
    override fun invoke(input: String) {
        when (kind) {
            0 -> {
                viewModel.setIssuer(input)
                viewModel.checkAccountExists()
            }
            1 -> viewModel.username.value = input
            else -> {
                viewModel.setIssuer(input)
                viewModel.checkAccountExists()
            }
        }
    }
}
