// Stand-in for a Compose foundation internal: the SelectionAdjustment values (an interface internal
// to foundation) that app.ui2.GestureUtils picks. They are the
// library's own values, which Java can read.
package o0;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

public final class o_2 {
    public static final Object NONE = SelectionAdjustment.Companion.getNone();
    public static final Object WORD = SelectionAdjustment.Companion.getWord();
    public static final Object PARAGRAPH = SelectionAdjustment.Companion.getParagraph();

    private o_2() {
    }
}
