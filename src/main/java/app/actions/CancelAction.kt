package app.actions

import timber.log.Timber

/** The biometric prompt's fallback when the user cancels it (kind 9): it is only logged. */
class CancelAction(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        Timber.d("Authentication cancelled")
        return Unit
    }
}
