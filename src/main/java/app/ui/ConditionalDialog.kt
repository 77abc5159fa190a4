/*
 * Draws either a message line that shows while a boolean state is true, or a text button built
 * from remembered helper objects. The mode is fixed when the object is constructed.
 */
package app.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import com.lanvirio.android.authenticator.R

class ConditionalDialog private constructor(val kind: Int, val context: Context, val showDialog: MutableState<Boolean>) {
    /**
     * The two public constructors take the same arguments in swapped order. Passing context first
     * selects kind 0, and passing the state first selects kind 1.
     */
    constructor(context: Context, showDialog: MutableState<Boolean>) : this(0, context, showDialog)
    constructor(showDialog: MutableState<Boolean>, context: Context) : this(1, context, showDialog)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading showDialog.value during composition subscribes this scope, so flipping
                // the state adds or removes the text.
                if (showDialog.value) {
                    val text = ContextCompat.getString(context, R.string.account_already_exists)
                    Text(text)
                }
            }
            else -> {
                val onDismiss: () -> Unit = remember {
                    // The un-keyed remember means DismissAction is created once and stored. Later calls
                    // reuse it with the showDialog captured the first time.
                    DismissAction(showDialog, 4)
                }
                TextButton(onDismiss) { ContentLambda(context, 7)(this) }
            }
        }
    }
}
