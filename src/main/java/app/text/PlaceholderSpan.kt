/*
 * Reserves blank space inside text. getSize reports the configured width and stretches the line's
 * ascent to fit the configured height, while draw paints nothing. Set width and height before
 * layout. laidOutWidth, laidOutHeight and fontMetrics work only after the layout engine has called
 * getSize, which sets the laid-out flag.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    var width: Int = 0
    var height: Int = 0

    private var _laidOut: Boolean = false
    val laidOut: Boolean get() = _laidOut

    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    val laidOutWidth: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return width
        }

    val laidOutHeight: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return height
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        _laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Rejects a paint whose font descent is not below its ascent, because the line height
        // would then be zero or negative.
        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }

        width = ceil(width.toFloat()).toInt()
        height = ceil(height.toFloat()).toInt()
        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading
            // Ascent is negative above the baseline, so the line grows only when the placeholder
            // is taller than the font. For example, ascent -20 with height 30 becomes -30, and top
            // then takes the smaller of the font's top and -30.
            if (fmi.ascent > -laidOutHeight) {
                fmi.ascent = -laidOutHeight
            }
            fmi.top = min(fontMetrics.top, fmi.ascent)
            fmi.bottom = max(fontMetrics.bottom, fmi.descent)
        }
        return laidOutWidth
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        return
    }

}
