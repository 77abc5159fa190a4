/*
 * Reads layout settings once from a Context: a compact-layout flag, three integer sizes looked up
 * by resource id through helper classes, and the display density. All values are final, so a
 * changed configuration needs a new instance.
 */
package app.ui.config;

import support.DimensionUtils;

import app.ui2.ResourceBooleanUtils;

import android.content.Context;

public final class ResourceConfig {

    /**
     * Math.round gives 5 here, narrowed to int.
     */
    public static final int ROUNDED_SCALE =
                    (int) Math.round(5.1000000000000005);

    public final float density;

    public final int headerHeight;

    public final int iconSize;

    public final int paddingSize;

    public final boolean useCompactLayout;

    public ResourceConfig(Context context) {

        // The third argument, false, is the default passed to the helper.
        useCompactLayout =
           ResourceBooleanUtils.getBoolean(
                context,
                2130968974,
                /* default */ false);

        // Each size lookup passes 0 as its default.
        headerHeight =
           DimensionUtils.getInt(
                context,
                2130968973,
                0);

        iconSize =
           DimensionUtils.getInt(
                context,
                2130968972,
                0);

        paddingSize =
           DimensionUtils.getInt(
                context,
                2130968846,
                0);

        // Density is the display's scale factor, for example 2.0 on a screen with twice the
        // baseline pixel density.
        density =
           context.getResources()
                  .getDisplayMetrics()
                  .density;
    }
}
