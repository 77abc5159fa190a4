package app.login

class ListSizeCoroutine(
    private val viewModel: DeviceIntegrityCheckCoroutine,
) {
    /**
     * The size is taken after fetching the full user list. No users gives 0.
     */
    suspend operator fun invoke(): Int =
        (viewModel.userRepository.getAllUsers().size)
}
