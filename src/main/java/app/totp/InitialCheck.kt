package app.totp

import androidx.compose.runtime.snapshotFlow

/**
 * Keeps the duplicate check of the edit form current: each time the issuer or the username field
 * changes, the pair is checked against the stored accounts. Runs for the view model's life.
 */
suspend fun initialCheck(viewModel: AccountViewModel) {
    snapshotFlow { viewModel.issuer.value to viewModel.username.value }
        .collect { viewModel.checkAccountExists() }
}
