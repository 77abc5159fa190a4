/*
 * Handles two kinds of callback as a single-argument function: kind 0 treats its argument as an
 * activity result from the QR scanner, and any other kind treats it as an error message string.
 */
package app.accounts

import com.lanvirio.android.authenticator.R
import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

import app.ui.account.showToast

import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

class ScanResultHandler(
    private val context: Context,
    private val activity: Activity?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            // With kind 0, data must be an ActivityResult, or the cast below throws
            // ClassCastException.
            0 -> {
                // Result delivered by the QR scanner screen
                val result = data as ActivityResult
                val resultCode = result.resultCode
                Timber.d("QRScannerResult: Result received: $resultCode")
                // Result codes other than RESULT_OK, 2 and 3 are logged but show no toast.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val message = context.getString(R.string.registration_successful)
                        showToast(context, message)
                        Timber.d("QRScannerResult: Fetching users after scan")
                        val intent = Intent(context, DashboardActivity::class.java)
                        // Success needs a non-null activity, or this throws; it starts
                        // DashboardActivity and then finishes that activity.
                        val host = activity!!
                        host.startActivity(intent)
                        host.finish()
                    }

                    // Codes 2 and 3 only show a message and leave the activity open.
                    2 -> {
                        val message = context.getString(R.string.request_failed)
                        showToast(context, message)
                    }

                    3 -> {
                        val message = context.getString(R.string.qr_not_supported)
                        showToast(context, message)
                    }

                    else -> {}
                }
            }

            else -> {
                // Error reported as a message string
                val error = data as String
                Timber.e("Error: $error")
                // Every other kind reads its message from the activity, not the context, then
                // closes the activity when there is one.
                val message = activity?.getString(R.string.biometrics_failed).toString()
                showToast(context, message)
                activity?.finish()
            }
        }
    }
}
