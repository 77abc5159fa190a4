package app.ui2

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// Raw duration values: the amount shifted left by one, with the low bit set when it is in milliseconds instead of nanoseconds.
fun rawDurationOfMillis(normalMillis: Long): Long = (normalMillis shl 1) + 1L

/**
 * For units up to seconds, any Int fits in nanoseconds. For example, Int.MAX_VALUE seconds is
 * about 2.1e18 ns.
 */
fun Int.toRawDuration(unit: DurationUnit): Long {
    if (unit <= DurationUnit.SECONDS) {
        return DurationUnit.NANOSECONDS.toTimeUnit().convert(this.toLong(), unit.toTimeUnit()) shl 1
    }
    return toLong().toRawDuration(unit)
}

fun Long.toRawDuration(unit: DurationUnit): Long {
    // The largest amount in unit that nanosecond storage can hold.
    val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
    if (-maxInUnit <= this && this <= maxInUnit) {
        return DurationUnit.NANOSECONDS.toTimeUnit().convert(this, unit.toTimeUnit()) shl 1
    }
    // TimeUnit.convert saturates at the Long bounds, and the result is then clamped to the
    // millisecond range.
    val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(this, unit.toTimeUnit())
    return rawDurationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
}
