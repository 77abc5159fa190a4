/*
 * Command value that, through a, sets a region in buffer k to the clamped and ordered start and
 * end. Two commands are equal when both ends match.
 */
package app.input;

import androidx.compose.ui.text.input.PartialGapBuffer;

import kotlin.ranges.RangesKt;

import app.input.i_2;
import app.input.k;

public final class SetComposingRegionCommand implements i_2 {

    public final int start;

    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void a(k buffer) {
        // Before anything else, fields d and e of the buffer are set to -1 unless d already is -1.
        // This happens even when the new region turns out empty.
        if (buffer.d != -1) {
            buffer.d = -1;
            buffer.e = -1;
        }
        PartialGapBuffer content = buffer.a;
        int startLimit = content.getLength();
        int requestedStart = this.start;
        // Each end is limited to 0..content.getLength(). For example, (-3, 50) on a length of 10 becomes
        // (0, 10).
        int clampedStart = RangesKt.coerceIn(requestedStart, 0, startLimit);
        int endLimit = content.getLength();
        int clampedEnd = RangesKt.coerceIn(this.end, 0, endLimit);
        // Equal clamped ends call nothing further, so (5, 5) only clears d and e. Reversed ends
        // are swapped: (7, 3) on a length of 10 calls e(3, 7).
        if (clampedStart != clampedEnd) {
            if (clampedStart < clampedEnd) {
                buffer.e(clampedStart, clampedEnd);
            } else {
                buffer.e(clampedEnd, clampedStart);
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand other = (SetComposingRegionCommand) obj;
        return this.start == other.start && this.end == other.end;
    }

    public final int hashCode() {
        // For example, start 2 and end 3 give 2 * 31 + 3 = 65.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SetComposingRegionCommand(start=");
        builder.append(this.start);
        builder.append(", end=");
        return builder.append(this.end).append(')').toString();
    }
}
