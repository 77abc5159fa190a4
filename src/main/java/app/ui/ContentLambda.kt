package app.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.lanvirio.android.authenticator.R

/**
 * The label of a dialog button ([ConditionalDialog]'s confirm button passes kind 7). It draws the
 * same text as the default branch of [ComposeContentFactory].
 */
class ContentLambda(private val context: Context, private val kind: Int) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(ContextCompat.getString(context, R.string.ok))
    }
}
