package app.login

class RegisteredUserCountCoroutine(
    private val viewModel: DeviceIntegrityCheckCoroutine,
) {
    /**
     * Counts by loading every user. An empty repository gives 0.
     */
    suspend operator fun invoke(): Int =
        (viewModel.userRepository.getAllUsers().size)
}
