// Stand-in for a Compose UI text internal: EditCommand as the app.input copies implement it, whose
// applyTo(EditingBuffer) needs EditingBuffer members that are internal to that library (see k).
package app.input;

public interface i_2 {
    /** Applies the command to the buffer (EditCommand.applyTo). */
    void a(k buffer);
}
