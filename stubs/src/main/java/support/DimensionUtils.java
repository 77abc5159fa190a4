// Stand-in for a Material Components function (MaterialColors.getColor(Context, attr, default)),
// which is not in the build: the theme's value for attr, or defaultValue when the theme lacks it.
package support;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int getInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
