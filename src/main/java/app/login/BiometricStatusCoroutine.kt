package app.login

import J3.U5_2

import com.lanvirio.android.authenticator.data.model.PreferenceKeys

import java.io.Serializable

import m7.U_2

import p7.T_2

/**
 * Publishes biometricsEnabled, then userCount, then launches StepRefreshCoroutine without awaiting
 * it.
 */
class BiometricStatusCoroutine(
    val step: LoginViewModel,
    continuation: S6.c_2?,
) : U6.i_2(2, continuation), c7.e_2 {

    var statusFlow: T_2? = null
    var label = 0

    override fun create(value: Any?, continuation: S6.c_2): S6.c_2 {
        return BiometricStatusCoroutine(step, continuation)
    }

    override fun invoke(value1: Any?, value2: Any?): Any? {
        return (create(value1 as m7.v_2, value2 as S6.c_2) as BiometricStatusCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = T6.a_2.COROUTINE_SUSPENDED
        val viewModel = step
        var flow: T_2?
        var current = result
        when (label) {
            0 -> {
                U5_2.b(current)
                flow = viewModel.biometricsEnabled
                val key = PreferenceKeys.Biometrics.key
                // The target flow is kept in a field because locals do not survive a suspension.
                // Label 1 and label 2 read it back from there.
                statusFlow = flow
                label = 1
                current = viewModel.preferenceStore.get(key, "false", this)
                if (current == suspended) {
                    return suspended
                }
            }
            1 -> {
                flow = statusFlow
                U5_2.b(current)
            }
            2 -> {
                val pending = statusFlow
                U5_2.b(current)
                val size = (current as List<*>).size
                val integer = Integer(size)
                pending!!.h(null, integer)
                m7.x_2.s(U_2.X, null, StepRefreshCoroutine(viewModel, null), 3)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // parseBoolean yields true only for "true" in any letter case. Any other stored text,
        // including a malformed value, publishes false.
        val parsed = java.lang.Boolean.parseBoolean(current as String)
        flow!!.h(null, parsed)
        flow = viewModel.userCount
        statusFlow = flow
        label = 2
        val serializable: Serializable = viewModel.userRepository.getUsers(this)
        if (serializable == suspended) {
            return suspended
        }
        current = serializable
        val pending = statusFlow
        // The count is the size of the returned list, so an empty list publishes 0. This path and
        // the label 2 branch do the same work and must stay in step.
        val size = (current as List<*>).size
        val integer = Integer(size)
        pending!!.h(null, integer)
        m7.x_2.s(U_2.X, null, StepRefreshCoroutine(viewModel, null), 3)
        return Unit
    }
}
