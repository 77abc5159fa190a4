// Stand-in for a Play-services-measurement internal: the logger with its verbose and error
// channels, written to the Android log under the library's tag "FA".
package app.qr;

import android.util.Log;

public class MeasurementLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWith(Object value, String message) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }
}
