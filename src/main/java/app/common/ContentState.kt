package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** The scope a screen's content launches its work in; it ends with the composition. */
@Composable
fun rememberContentState(): CoroutineScope = rememberCoroutineScope()
