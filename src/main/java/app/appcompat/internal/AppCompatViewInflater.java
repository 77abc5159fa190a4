package app.appcompat.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

import collection.SimpleMap;

import widget.AppButton;
import widget.AppCheckBox;
import widget.AppImageView;
import widget.AppSwitch;
import widget.AppTextView;

public class AppCompatViewInflater {

    public static final int[] ON_CLICK_ATTRS             = new int[]{android.R.attr.onClick};

    public static final int[] HEADING_ATTRS                 = new int[]{android.R.attr.accessibilityHeading};

    public static final int[] PANE_TITLE_ATTRS                 = new int[]{android.R.attr.accessibilityPaneTitle};

    public static final int[] SCREEN_READER_ATTRS             = new int[]{android.R.attr.screenReaderFocusable};

    /**
     * Views are built through their (Context, AttributeSet) constructor.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE            = new Class<?>[]{Context.class, AttributeSet.class};

    /**
     * Maps a tag name to its constructor and is shared by all instances. The key leaves out the
     * prefix, so a name always resolves to the first class cached for it.
     */
    public static final SimpleMap CONSTRUCTOR_CACHE            = new SimpleMap(0);

    /**
     * The two slots line up with CONSTRUCTOR_SIGNATURE and are passed to the constructor as they
     * stand.
     */
    public final Object[] constructorArgs;

    public static final String[] VIEW_PACKAGES                = new String[]{"android.widget.", "android.view.", "android.webkit."};

    public AppCompatViewInflater() {
        constructorArgs = new Object[2];
    }

    public AppTextView createTextView(Context context, android.util.AttributeSet attrs) {
        return new AppTextView(context, attrs);
    }

    public AppButton createButton(Context context, android.util.AttributeSet attrs) {
        return new AppButton(context, attrs, 2130968722);
    }

    public AppCheckBox createCheckBox(Context context, android.util.AttributeSet attrs) {
        return new AppCheckBox(context, attrs, 2130968740);
    }

    public AppSwitch createSwitch(Context context, android.util.AttributeSet attrs) {
        return new AppSwitch(context, attrs);
    }

    public AppImageView createImageView(Context context, android.util.AttributeSet attrs) {
        return new AppImageView(context, attrs);
    }

    /**
     * Returns null on any failure, such as an unknown class, a class that is not a View, or no
     * matching constructor. Failures are not cached, so the lookup repeats each time.
     */
    public final View createViewFromTag(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) CONSTRUCTOR_CACHE.get(name);
        try {
            // On a cache miss the class is loaded with initialize set to false, so its static
            // initializers wait until an instance is made.
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz = Class.forName(prefix != null ? (prefix + name) : name, false, context.getClassLoader()).asSubclass(View.class);
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // Any failure yields no view
            return null;
        }
    }
}
