package app.auth.push

import app.ui.account.showToast

import android.content.Context

internal suspend fun showErrorToastAction(context: Context) {
    // Called when handling a notification throws. The message text is fixed.
    showToast(context, context.getString(2131886121))
}
