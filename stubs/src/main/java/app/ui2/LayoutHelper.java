// Stand-in for Compose UI text internals: Layout.getEllipsizedLeftPadding / getEllipsizedRightPadding
// (internal Kotlin functions of ui-text, which Kotlin code outside it cannot call). It forwards to
// their compiled form, which Java can call.
package app.ui2;

import android.graphics.Paint;
import android.text.Layout;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static float leftPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    public static float rightPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }
}
