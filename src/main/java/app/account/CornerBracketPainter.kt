package app.account

import J3.h6_2
import R0.u_2
import T0.d_2

/**
 * CORNER BRACKETS
 * ============================================================================================
 */
class CornerBracketPainter(
    val inset: Float,
    val size: Float
) : (d_2) -> Unit {
    /**
     * Each corner gets two arms of length insetPx running along the edges from the corner point,
     * so inset is an arm length, not an offset. Example: sizePx 100 and insetPx 20 give top-right
     * arms from (100,0) to (80,0) and from (100,0) to (100,20).
     */
    override fun invoke(drawScope: d_2) {
        with( drawScope ) {
            // All eight segments share this one stroke width.
            val strokeWidth = z(5)
            // If insetPx exceeds half of sizePx, arms from adjacent corners overlap.
            val insetPx = z(inset)
            val sizePx = z(size)

            /*
             * TOP LEFT BRACKET
             * */
            // Horizontal line
            Z(
                u_2.g,
                h6_2.a(0f, 0f),
                h6_2.a(insetPx, 0f),
                strokeWidth
            )
            // Vertical line
            Z(
                u_2.g,
                h6_2.a(0f, 0f),
                h6_2.a(0f, insetPx),
                strokeWidth
            )

            /* TOP RIGHT BRACKET
             * */
            // Horizontal line
            Z(
                u_2.g,
                h6_2.a(sizePx, 0f),
                h6_2.a(sizePx - insetPx, 0f),
                strokeWidth
            )
            // Vertical line
            Z(
                u_2.g,
                h6_2.a(sizePx, 0f),
                h6_2.a(sizePx, insetPx),
                strokeWidth
            )

            /* BOTTOM LEFT BRACKET
             * */
            // Horizontal line
            Z(
                u_2.g,
                h6_2.a(0f, sizePx),
                h6_2.a(insetPx, sizePx),
                strokeWidth
            )
            // Vertical line
            Z(
                u_2.g,
                h6_2.a(0f, sizePx),
                h6_2.a(0f, sizePx - insetPx),
                strokeWidth
            )

            /* BOTTOM RIGHT BRACKET
             * */
            // Horizontal line
            Z(
                u_2.g,
                h6_2.a(sizePx, sizePx),
                h6_2.a(sizePx - insetPx, sizePx),
                strokeWidth
            )
            // Vertical line
            Z(
                u_2.g,
                h6_2.a(sizePx, sizePx),
                h6_2.a(sizePx, sizePx - insetPx),
                strokeWidth
            )
        }
    }
}
