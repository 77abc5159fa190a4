// Stand-in for Play-services-measurement internal flags: the service-error retry switch and its
// delay in milliseconds. No flag service runs here, so each keeps its default.
package app.qr;

public final class Flags {
    public static final Flag retryOnServiceError = new Flag(Boolean.FALSE);
    public static final Flag retryDelayMs = new Flag(5000L);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get(Object unused) {
            return value;
        }
    }
}
