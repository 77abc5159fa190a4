/*
 * Suspending block launched by ActionLambda's back-press branch; if its scope is cancelled during
 * the delay, the flag keeps its true value.
 */
package app.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the flag after two seconds
public class ResetFlagCoroutine(
    public val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        state.value = false
    }
}
