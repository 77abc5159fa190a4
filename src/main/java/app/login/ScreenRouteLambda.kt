package app.login

import J3.J0_2

import P3.g0_2

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Y_2

import approval.NumberItemLambda

import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

import app.ui.account.showToast

import notification.NotificationViewModel

import users.NumberKeyLambda
import users.ScanSession
import users.ScanSessionCoroutine
import users.UsersViewModel

/**
 * Each kind reads the four fields as different types, so a caller must pass the types the chosen
 * kind casts to. A mismatch fails with ClassCastException only when invoke runs.
 */
class ScreenRouteLambda(
    val primary: Any,
    val secondary: Y_2,
    val tertiary: Any,
    val quaternary: Any,
    val kind: Int,
) : c7.c_2 {

    override fun invoke(p: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                val navHost = p as D2.A_2
                val activityResult = tertiary as f.g_2
                val text = quaternary as String
                val navController = primary as D2.C_2
                val activityRef = secondary as LoginViewModel
                val splashLambda = DashboardContentLambda(navController, activityRef, activityResult, text, 0)
                // Kind 0 registers two destinations on navHost: "splash_screen" with a content
                // lambda built from the fields, and "lock_screen" with fixed content.
                J0_2.a(navHost, "splash_screen", G0.b_2(1978296629, splashLambda, true))
                J0_2.a(navHost, "lock_screen", LockScreenRoute.content)
                return unit
            }
            1 -> {
                val result = p as f.a_2
                val logger = M7.c_2.a
                val resultCode = result.X
                logger.a("QRScannerResult: Result received: $resultCode")
                val context = primary as Context
                val viewModel = secondary as UsersViewModel
                // Codes 0 and 1 show a message and refetch users, and only code 0 also recreates
                // the activity held in tertiary. Codes 2 and 3 only show a message. Code 5 shows a
                // message and launches ScanSessionCoroutine. Any other code is only logged.
                if (resultCode != 0) {
                    if (resultCode != 1) {
                        if (resultCode != 2) {
                            if (resultCode != 3) {
                                if (resultCode == 5) {
                                    val message = T1.b_2.e(context, 2131886109)
                                    showToast(context, message)
                                    val scope = m7.x_2.a(t7.d_2.Z)
                                    val userRef = quaternary as ScanSession
                                    m7.x_2.s(scope, null, ScanSessionCoroutine(userRef, null), 3)
                                }
                            } else {
                                val string = context.getString(2131886240)
                                showToast(context, string)
                            }
                        } else {
                            val string = context.getString(2131886206)
                            showToast(context, string)
                        }
                    } else {
                        val string = context.getString(2131886492)
                        showToast(context, string)
                        logger.a("QRScannerResult: Fetching users after scan")
                        viewModel.fetchUsers()
                    }
                } else {
                    val string = context.getString(2131886491)
                    showToast(context, string)
                    logger.a("QRScannerResult: Fetching users after scan")
                    viewModel.fetchUsers()
                    (tertiary as Activity).recreate()
                }
                return unit
            }
            else -> {
                val lazyRow = p as f0.g_2
                val response = primary as NotificationResponse
                val shuffledNumbers: List<Int>? = response.shuffledNumbers
                // A null shuffledNumbers becomes an empty list, so the row gets zero items instead
                // of failing.
                val list = shuffledNumbers ?: emptyList()
                val size = list.size
                val headerLambda = NumberKeyLambda(1, list)
                val context = tertiary as Context
                val activity = quaternary as Activity
                val listener = secondary as NotificationViewModel
                val itemLambda = NumberItemLambda(list, listener, context, activity, response)
                val content = G0.b_2(-632812321, itemLambda, true)
                val items = g0_2(null, headerLambda, content)
                // The item count is the list size, and the header and item lambdas receive the
                // same list, so indices from 0 to size-1 stay valid in both.
                lazyRow.a.a(size, items)
                return unit
            }
        }
    }
}
