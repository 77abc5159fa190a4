package app.auth.push

import app.util.ToastHelper

import android.content.Context

internal suspend fun showErrorToastAction(context: Context) {
    // Called when handling a notification throws. The message text is fixed.
    ToastHelper.showToast(context, context.getString(2131886121))
}
