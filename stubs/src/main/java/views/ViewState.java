// Stand-in for androidx.core ViewCompat's private static per-view animator map, read only to have
// the class initialised.
package views;

import java.util.WeakHashMap;

public final class ViewState {
    public static final WeakHashMap registry = new WeakHashMap();
}
