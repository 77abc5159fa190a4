package app.account

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * CORNER BRACKETS
 * ============================================================================================
 */
class CornerBracketPainter(
    val armLength: Float,
    val size: Float
) : (DrawScope) -> Unit {
    /**
     * Each corner gets two arms of length armLengthPx running along the edges from the corner
     * point. Example: sizePx 100 and armLengthPx 20 give top-right
     * arms from (100,0) to (80,0) and from (100,0) to (100,20).
     */
    override fun invoke(drawScope: DrawScope) {
        with( drawScope ) {
            // All eight segments share this one stroke width.
            val strokeWidth = 5.dp.toPx()
            // If armLengthPx exceeds half of sizePx, arms from adjacent corners overlap.
            val armLengthPx = armLength.dp.toPx()
            val sizePx = this@CornerBracketPainter.size.dp.toPx()

            /*
             * TOP LEFT BRACKET
             * */
            // Horizontal line
            drawLine(
                Color.Yellow,
                Offset(0f, 0f),
                Offset(armLengthPx, 0f),
                strokeWidth
            )
            // Vertical line
            drawLine(
                Color.Yellow,
                Offset(0f, 0f),
                Offset(0f, armLengthPx),
                strokeWidth
            )

            /* TOP RIGHT BRACKET
             * */
            // Horizontal line
            drawLine(
                Color.Yellow,
                Offset(sizePx, 0f),
                Offset(sizePx - armLengthPx, 0f),
                strokeWidth
            )
            // Vertical line
            drawLine(
                Color.Yellow,
                Offset(sizePx, 0f),
                Offset(sizePx, armLengthPx),
                strokeWidth
            )

            /* BOTTOM LEFT BRACKET
             * */
            // Horizontal line
            drawLine(
                Color.Yellow,
                Offset(0f, sizePx),
                Offset(armLengthPx, sizePx),
                strokeWidth
            )
            // Vertical line
            drawLine(
                Color.Yellow,
                Offset(0f, sizePx),
                Offset(0f, sizePx - armLengthPx),
                strokeWidth
            )

            /* BOTTOM RIGHT BRACKET
             * */
            // Horizontal line
            drawLine(
                Color.Yellow,
                Offset(sizePx, sizePx),
                Offset(sizePx - armLengthPx, sizePx),
                strokeWidth
            )
            // Vertical line
            drawLine(
                Color.Yellow,
                Offset(sizePx, sizePx),
                Offset(sizePx, sizePx - armLengthPx),
                strokeWidth
            )
        }
    }
}
