/*
 * Command value that, through a, passes the clamped and ordered start and end to f on buffer k.
 * Two commands are equal when both ends match.
 */
package app.input;

import androidx.compose.ui.text.input.PartialGapBuffer;

import kotlin.ranges.RangesKt;

import app.input.i_2;
import app.input.k;

public final class SetSelectionCommand implements i_2 {

    public final int start;

    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void a(k buffer) {
        PartialGapBuffer content = buffer.a;
        int startLimit = content.getLength();
        // Both ends are limited to 0..content.getLength(), then ordered, so f never sees start greater
        // than end.
        int clampedStart = RangesKt.coerceIn(this.start, 0, startLimit);
        int endLimit = content.getLength();
        int clampedEnd = RangesKt.coerceIn(this.end, 0, endLimit);
        // Unlike SetComposingRegionCommand, equal ends still reach f through the else branch, as
        // f(x, x). Reversed input such as (8, 2) on a length of 5 clamps to (5, 2) and calls f(2,
        // 5).
        if (clampedStart < clampedEnd) {
            buffer.f(clampedStart, clampedEnd);
        } else {
            buffer.f(clampedEnd, clampedStart);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand other = (SetSelectionCommand) obj;
        return this.start == other.start && this.end == other.end;
    }

    public final int hashCode() {
        // For example, start 4 and end 1 give 4 * 31 + 1 = 125.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SetSelectionCommand(start=");
        builder.append(this.start);
        builder.append(", end=");
        return builder.append(this.end).append(')').toString();
    }
}
