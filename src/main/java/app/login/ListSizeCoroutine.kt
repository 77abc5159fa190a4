/*
 * Returns the size of the repository's decrypted list of all users.
 */
package app.login

class ListSizeCoroutine(
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke(): Int =
        (viewModel.userRepository.getAllUsersDecrypted().size)
}
