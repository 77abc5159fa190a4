package app.ui

import app.manualentry.ManualEntryViewModel

class TextFieldUpdater(
    val viewModel: ManualEntryViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val value = o as String
        // o must be a String for every kind.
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
                // Any change to the secret clears the invalid flag before the text is stored. This
                // keeps a mark from an earlier check from persisting.
                val newValue = false
                val entryViewModel = viewModel
                entryViewModel.secretInvalid.value = newValue
                entryViewModel.secretInput.value = value
                return Unit
            }
        }
    }
}
