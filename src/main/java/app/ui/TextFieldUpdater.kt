package app.ui

import app.manualentry.ManualEntryViewModel

class TextFieldUpdater(
    val viewModel: ManualEntryViewModel,
    val kind: Int,
) : c7.c_2 {
    override fun invoke(o: Any?): Any? {
        val value = o as String
        // o must be a String for every kind.
        when (kind) {
            0 -> {
                viewModel.nameInput.setValue(value)
                return O6.p_2.a
            }
            1 -> {
                viewModel.issuerInput.setValue(value)
                return O6.p_2.a
            }
            else -> {
                // Any change to the secret clears the invalid flag before the text is stored. This
                // keeps a mark from an earlier check from persisting.
                val newValue = false
                val entryViewModel = viewModel
                entryViewModel.secretInvalid.h(null, newValue)
                entryViewModel.secretInput.setValue(value)
                return O6.p_2.a
            }
        }
    }
}
