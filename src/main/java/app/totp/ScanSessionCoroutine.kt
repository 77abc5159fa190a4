package app.totp

/**
 * Run on the IO dispatcher after a scan whose account is already stored (scan result 5): the
 * accounts are loaded again, as after the other scan results that change them.
 */
class ScanSessionCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        viewModel.loadUsers()
    }
}
