/*
 * Writes an edited String into the ManualEntryViewModel field chosen by kind. Kind 0 sets the
 * name, kind 1 the issuer, and any other kind sets the secret.
 */
package app.ui

import app.manualentry.ManualEntryViewModel

class TextFieldUpdater(
    val viewModel: ManualEntryViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val value = input as String
        // input must be a String for every kind.
        when (kind) {
            0 -> {
                viewModel.nameInput.value = value
                return Unit
            }
            1 -> {
                viewModel.issuerInput.value = value
                return Unit
            }
            else -> {
                // The invalid flag is cleared before the new secret is stored, so an earlier error
                // stops showing as soon as the user edits.
                viewModel.secretInvalid.value = false
                viewModel.secretInput.value = value
                return Unit
            }
        }
    }
}
