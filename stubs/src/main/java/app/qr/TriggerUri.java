// Stand-in for a Play-services-measurement internal: a trigger URI to register.
package app.qr;

public class TriggerUri {
    public String uri;
}
