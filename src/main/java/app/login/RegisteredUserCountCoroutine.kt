/*
 * Counts the registered users by decrypting the full user list and taking its size.
 */
package app.login

class RegisteredUserCountCoroutine(
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke(): Int =
        (viewModel.userRepository.getAllUsersDecrypted().size)
}
