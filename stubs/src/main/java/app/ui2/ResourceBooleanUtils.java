// Stand-in for a Material Components function (MaterialAttributes.resolveBoolean(Context, attr,
// default)), which is not in the build: the theme's boolean for attr, or defaultValue.
package app.ui2;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceBooleanUtils {
    private ResourceBooleanUtils() {
    }

    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
