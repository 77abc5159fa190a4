package app.ui

import timber.log.Timber

import J3.v0_2
import android.content.Context
import android.widget.Toast

class ToastMessageHandler(
    val context: Context,
    val kind: Int,
) : c7.c_2 {
    override fun invoke(o: Any?): Any? {
        val message = o as String
        when (kind) {
            0 -> {
                // Duration 0 is Toast.LENGTH_SHORT. Kinds 0 and 1 behave the same.
                Toast.makeText(context, message, 0).show()
                return O6.p_2.a
            }
            1 -> {
                Toast.makeText(context, message, 0).show()
                return O6.p_2.a
            }
            else -> {
                // The message is only logged. The user is shown a fixed resource string instead.
                Timber.e(message)
                v0_2.w(context, context.getString(2131886126))
                return O6.p_2.a
            }
        }
    }
}
