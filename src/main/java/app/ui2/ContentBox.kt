package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun drawBox(modifier: Modifier, content: @Composable () -> Unit) {
    // Every child is measured with the incoming constraints and placed at the top-left corner.
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // With no children the size is 0 by 0. Otherwise the widest and tallest children set it,
        // so 40x10 and 20x30 give 40x30.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            // Children placed later draw over earlier ones.
            placeables.forEach { it.place(0, 0) }
        }
    }
}
