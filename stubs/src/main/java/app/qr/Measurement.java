// Stand-in for a Play-services-measurement internal: the measurement object with its logger,
// worker scheduler, flag config and context, and the checks that a component exists.
package app.qr;

import android.content.Context;

public class Measurement {
    public MeasurementLogger logger;
    public WorkerScheduler scheduler;
    public Config config;
    public Context context;

    public static void requireInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requireRegistered(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static class Config {
        public boolean isEnabled(String key, Flags.Flag flag) {
            return Boolean.TRUE.equals(flag.get(null));
        }
    }
}
