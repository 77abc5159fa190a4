/*
 * Moves the drawing of an ellipsized final line to the right by LayoutHelper's left and right
 * padding for that line. It reserves no leading margin of its own.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui2.LayoutHelper

/** A [LeadingMarginSpan] that shifts the canvas by the ellipsis padding when the last line is ellipsized. */
class EllipsisIndentSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        layout ?: return
        paint ?: return

        // Only the line holding the span's start offset is checked. The shift applies just when
        // that is the layout's last line and it actually has ellipsized characters.
        val line = layout.getLineForOffset(start)
        if (line != (layout.lineCount - 1)) {
            return
        }

        if (layout.getEllipsisCount(line) <= 0) {
            return
        }
        val padding = LayoutHelper.leftPadding(layout, line, paint) + LayoutHelper.rightPadding(layout, line, paint)

        if (padding == 0f) {
            return
        }
        // Translating the canvas moves the text drawn afterwards for this line by the combined
        // padding.
        canvas!!.translate(padding, 0f)
    }
}
