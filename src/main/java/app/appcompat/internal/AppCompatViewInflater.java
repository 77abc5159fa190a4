/*
 * Builds views for layout tags. Fixed factory methods make the AppCompat widget kinds, and
 * createViewFromTag makes any other View class by name through reflection. Constructors it finds
 * are kept in a static cache shared by every inflater, so each class name is looked up once per
 * process. Each instance passes its constructorArgs array to the constructor it calls.
 */
package app.appcompat.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

import androidx.collection.SimpleArrayMap;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.AppCompatTextView;

public class AppCompatViewInflater {

    /**
     * One-element attribute arrays, each naming a single platform attribute.
     */
    public static final int[] ON_CLICK_ATTRS             = new int[]{android.R.attr.onClick};

    public static final int[] HEADING_ATTRS                 = new int[]{android.R.attr.accessibilityHeading};

    public static final int[] PANE_TITLE_ATTRS                 = new int[]{android.R.attr.accessibilityPaneTitle};

    public static final int[] SCREEN_READER_ATTRS             = new int[]{android.R.attr.screenReaderFocusable};

    /**
     * Parameter types of the constructor a view class must declare to be built by tag.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE            = new Class<?>[]{Context.class, AttributeSet.class};

    /**
     * Maps a tag name to its constructor. The key is the bare name, without the prefix.
     */
    public static final SimpleArrayMap CONSTRUCTOR_CACHE            = new SimpleArrayMap(0);

    /**
     * Two slots, passed to each constructor call, matching CONSTRUCTOR_SIGNATURE in order.
     */
    public final Object[] constructorArgs;

    /**
     * Package prefixes that end with a dot, so prefix plus name gives a full class name such as
     * android.widget.TextView.
     */
    public static final String[] VIEW_PACKAGES                = new String[]{"android.widget.", "android.view.", "android.webkit."};

    public AppCompatViewInflater() {
        constructorArgs = new Object[2];
    }

    public AppCompatTextView createTextView(Context context, android.util.AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public AppCompatButton createButton(Context context, android.util.AttributeSet attrs) {
        // Button and check box pass a default style attribute; the other factories use the
        // two-argument constructor.
        return new AppCompatButton(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, android.util.AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public AppCompatToggleButton createSwitch(Context context, android.util.AttributeSet attrs) {
        return new AppCompatToggleButton(context, attrs);
    }

    public AppCompatImageView createImageView(Context context, android.util.AttributeSet attrs) {
        return new AppCompatImageView(context, attrs);
    }

    public final View createViewFromTag(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) CONSTRUCTOR_CACHE.get(name);
        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz = Class.forName(prefix != null ? (prefix + name) : name, false, context.getClassLoader()).asSubclass(View.class);
                // getConstructor finds only public constructors. A class without a public
                // (Context, AttributeSet) constructor throws here and is not cached.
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
