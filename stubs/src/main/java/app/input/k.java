// Stand-in for a Compose UI text internal: the members of EditingBuffer (internal to ui-text) that
// SetComposingRegionCommand and SetSelectionCommand use.
package app.input;

import androidx.compose.ui.text.input.PartialGapBuffer;

public class k {
    /** The text (its gap buffer). */
    public final PartialGapBuffer a;
    /** Composition start, -1 when there is none. */
    public int d = -1;
    /** Composition end, -1 when there is none. */
    public int e = -1;
    public int selectionStart;
    public int selectionEnd;

    public k(String text) {
        this.a = new PartialGapBuffer(text);
    }

    /** Sets the composition range. */
    public void e(int start, int end) {
        this.d = start;
        this.e = end;
    }

    /** Sets the selection range. */
    public void f(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }
}
