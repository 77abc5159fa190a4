package app.coroutine

class ModeSuspendContinuation(
    private val mode: Int,
    private val target: Any? = null,
) {

    // Mode 0 runs when the owner's flow ends; mode 1 updates the controller it is given.
    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                // Any mode other than 0 casts first to Controller; modes 0 ignores both arguments
                // and returns Unit.
                Owner.onFlowEnd(target as Owner)
                Unit
            }
            else -> Controller.update(first as Controller)
        }
    }
}
