package app.login

import J3.U5_2

class StepRefreshCoroutine(
    val step: LoginViewModel,
    continuation: S6.c_2?,
) : U6.i_2(2, continuation), c7.e_2 {

    var label = 0

    override fun create(value: Any?, continuation: S6.c_2): S6.c_2 {
        return StepRefreshCoroutine(step, continuation)
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        return (create(value as m7.v_2, continuation as S6.c_2) as StepRefreshCoroutine).invokeSuspend(Unit)
    }

    /**
     * A state machine with three labels: label 0 calls prepare, label 1 resumes after prepare, and
     * label 2 finishes after refresh. Because label is set before each call, prepare always
     * finishes before refresh starts.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = T6.a_2.COROUTINE_SUSPENDED
        val viewModel = step
        when (label) {
            0 -> {
                U5_2.b(result)
                val repo = viewModel.syncRepository
                label = 1
                if (repo.prepare(this) == suspended) {
                    return suspended
                }
            }
            1 -> U5_2.b(result)
            2 -> {
                U5_2.b(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val repo = viewModel.syncRepository
        label = 2
        if (repo.refresh(this) == suspended) {
            return suspended
        }
        return Unit
    }
}
