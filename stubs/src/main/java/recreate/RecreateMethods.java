// Stand-in for androidx.core's package-private ActivityRecreator statics: ActivityThread's
// performStopActivity with and without its reason string, null where the platform has none.
package recreate;

import android.os.IBinder;
import java.lang.reflect.Method;

public final class RecreateMethods {
    public static final Method stop = find(IBinder.class, boolean.class);
    public static final Method stopWithReason = find(IBinder.class, boolean.class, String.class);

    private RecreateMethods() {}

    private static Method find(Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
