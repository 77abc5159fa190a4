@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.state.EditMode
import app.totp.AccountViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import y0.U_2

class EditAccountLoader(val viewModel: AccountViewModel, val user: RegisteredUser, val editMode: U_2<EditMode>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any> {
    /**
     * The value argument is ignored, and the copy keeps the same view model, user and edit mode.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val factory = EditAccountLoader(viewModel, user, editMode, completion as Continuation<Any?>)
        return factory
    }
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Each invoke builds a fresh instance and runs it once synchronously. The result is
        // discarded and Unit is returned.
        val factory = create(p1, p2 as Continuation<*>) as EditAccountLoader
        val unit = Unit
        factory.invokeSuspend(Result.success(unit))
        return unit
    }
    override fun invokeSuspend(value: Result<Any?>): Any? {
        // Prefill the form with the account being edited
        if (editMode.value == EditMode.EDIT_ACCOUNT) {
            val vm = viewModel
            val regUser = user
            vm.currentUser.h(null, regUser)
            val iss = regUser.issuer
            // A null issuer or username becomes an empty string, so the fields never hold null.
            vm.setIssuer(iss ?: "")
            val uname = regUser.username
            vm.username.value = uname ?: ""
        }
        return Unit
    }
}
