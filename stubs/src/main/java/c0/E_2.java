// Stand-in for a Compose foundation internal: the ratio of the mouse's drag slop to the touch slop
// (a private value of foundation's DragGestureDetectorKt), as app.ui2.GestureUtils reads it.
// It reads the library's own value; 1 if that cannot be read.
package c0;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import java.lang.reflect.Field;

public final class E_2 {
    public static final float MOUSE_TO_TOUCH_SLOP_RATIO = read();

    private E_2() {
    }

    private static float read() {
        try {
            Field field = DragGestureDetectorKt.class.getDeclaredField("mouseToTouchSlopRatio");
            field.setAccessible(true);
            return field.getFloat(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 1f;
        }
    }
}
