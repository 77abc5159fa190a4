package app.ui

import androidx.lifecycle.T_2
import androidx.room.support.AutoClosingRoomOpenHelper
import app.users.UpdateUserTask
import app.users.UserEventCallback
import app.users.UserEventHandler
import app.users.UsersViewModel
import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao_Impl
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import k0.S_2
import k1.Q0_2
import k1.n0_2
import y0.U_2

class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : c7.c_2 {
    /**
     * kind picks the action. Any kind other than 0..3 runs the final branch.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // o is unused. The order is fixed: a() runs only if first is non-null, then the
                // focus call runs, then third is invoked.
                val it = o as S_2
                (first as Q0_2?)?.let { keyboardController ->
                    (keyboardController as n0_2).a()
                }
                ((second as P0.h_2) as androidx.compose.ui.focus.b_2).a(8, false, true)
                (third as c7.a_2).invoke()
                return O6.p_2.a
            }
            1 -> {
                val it = o as String
                val query = second as U_2
                // The query is stored before matching, so the comparison reads the value just
                // entered.
                query.setValue(it)
                val list = first as List<*>
                // Every item must be a String. On an empty list the result is false.
                val matches = list.any { item ->
                    k7.l_2.e(
                        k7.e_2.G(item as String).toString(),
                        k7.e_2.G(query.getValue() as String).toString()
                    )
                }
                (third as U_2).setValue(matches)
                return O6.p_2.a
            }
            2 -> {
                val secretKey = o as N2.a_2
                return RegisteredUserDao_Impl.executeStatement(
                    first as String, 
                    second as String, 
                    third as String, 
                    secretKey
                )
            }
            3 -> {
                val db = o as O2.a_2
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m(
                    first as String,
                    second as String,
                    third as Array<Any?>,
                    db
                )
            }
            else -> {
                val it = o as String
                val currentUser = (second as U_2).getValue() as RegisteredUser
                // Only issuer differs from the current user.
                val registeredUser = currentUser.copy(issuer = it)
                val originalContext = UserEventCallback(third as UserEventHandler, 2)
                val viewModel = first as UsersViewModel
                m7.x_2.s(
                    T_2.i(viewModel),
                    null,
                    UpdateUserTask(viewModel, registeredUser, originalContext, null),
                    3
                )
                val newValue = false
                val dialogState = viewModel.dialogVisible
                // The dialog is hidden and the selection cleared in this same call, right after
                // the update task is started.
                dialogState.h(null, newValue)
                viewModel.selectedUser.g(null)
                return O6.p_2.a
            }
        }
    }
}
