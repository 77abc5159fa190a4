/*
 * Acts as one function value whose behaviour depends on kind, with the untyped fields holding
 * different types for each kind. Kind 0 registers the splash and lock screen destinations on a
 * navigation graph. Kind 1 reacts to an activity result code with a toast and follow-up work.
 * Every other kind fills a lazy row with one item per shuffled number. Each field is cast to the
 * type its kind expects only inside that branch, so a mismatched field fails with a cast error
 * only when that branch runs.
 */
package app.login

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.push.NumberItemLambda

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

import app.ui.account.showToast

import app.push.NotificationViewModel

import app.totp.AccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.totp.ScanSessionCoroutine
import timber.log.Timber

/**
 * secondary must be a LoginViewModel for kind 0, an AccountViewModel for kind 1 and a
 * NotificationViewModel for any other kind.
 */
class ScreenRouteLambda(
    val primary: Any,
    val secondary: ViewModel,
    val tertiary: Any,
    val quaternary: Any,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * The argument is a NavGraphBuilder for kind 0, an ActivityResult for kind 1 and a
     * LazyListScope otherwise, and every branch returns Unit.
     */
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val navHost = argument as NavGraphBuilder
                @Suppress("UNCHECKED_CAST")
                val permissionLauncher = tertiary as ActivityResultLauncher<String>
                val isUserAware = quaternary as String
                val navController = primary as NavHostController
                val loginViewModel = secondary as LoginViewModel
                // DashboardContentLambda kind 0 casts its onClick field to the launcher, its
                // viewModel field to the string and its state field to the LoginViewModel, so
                // swapping these arguments breaks those casts. One instance is built per call and
                // shared by every composition of the splash destination.
                val splashLambda = DashboardContentLambda(navController, loginViewModel, permissionLauncher, isUserAware, 0)
                // The back stack entry is passed as the slot argument, which kind 0 of
                // DashboardContentLambda ignores.
                navHost.composable("splash_screen") { splashLambda(it) }
                navHost.composable("lock_screen", content = LockScreenRoute.content)
                return Unit
            }
            1 -> {
                val result = argument as ActivityResult
                val resultCode = result.resultCode
                Timber.d("QRScannerResult: Result received: $resultCode")
                val context = primary as Context
                val viewModel = secondary as AccountViewModel
                // RESULT_OK and 1 show a message and refetch users; only RESULT_OK also recreates
                // the activity held in tertiary. Codes 2 and 3 only show a message. Code 5 shows a
                // message and launches ScanSessionCoroutine. Any other code is only logged.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode != 1) {
                        if (resultCode != 2) {
                            if (resultCode != 3) {
                                if (resultCode == 5) {
                                    val message = ContextCompat.getString(context, R.string.account_already_exists)
                                    showToast(context, message)
                                    // A new scope on the IO dispatcher is created for each code 5
                                    // result and has no parent job. Only this path reads
                                    // quaternary, as an AccountViewModel.
                                    val scope = CoroutineScope(Dispatchers.IO)
                                    val userRef = quaternary as AccountViewModel
                                    scope.launch { ScanSessionCoroutine(userRef)() }
                                }
                            } else {
                                val string = context.getString(R.string.qr_not_supported)
                                showToast(context, string)
                            }
                        } else {
                            val string = context.getString(R.string.request_failed)
                            showToast(context, string)
                        }
                    } else {
                        val string = context.getString(R.string.authentication_successful)
                        showToast(context, string)
                        Timber.d("QRScannerResult: Fetching users after scan")
                        viewModel.loadUsers()
                    }
                } else {
                    val string = context.getString(R.string.registration_successful)
                    showToast(context, string)
                    Timber.d("QRScannerResult: Fetching users after scan")
                    viewModel.loadUsers()
                    (tertiary as Activity).recreate()
                }
                return Unit
            }
            else -> {
                val lazyRow = argument as LazyListScope
                val response = primary as NotificationResponse
                val shuffledNumbers: List<Int>? = response.shuffledNumbers
                // A null shuffledNumbers is treated as empty. With null, size is 0 and the row
                // gets no items. With [3, 7, 1], size is 3 and indices 0 to 2 are built.
                val list = shuffledNumbers ?: emptyList()
                val size = list.size
                val context = tertiary as Context
                val activity = quaternary as Activity
                val listener = secondary as NotificationViewModel
                // One NumberItemLambda is built per call, holding the view model, context,
                // activity and response, and it is shared by every item index.
                val itemLambda = NumberItemLambda(list, listener, context, activity, response)
                // The item count is the list size, and the item lambda receives the same list, so
                // indices from 0 to size-1 stay valid.
                lazyRow.items(size) { index -> itemLambda(index) }
                return Unit
            }
        }
    }
}
