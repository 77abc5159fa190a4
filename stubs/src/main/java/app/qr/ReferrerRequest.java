// Stand-in for a Play-services-measurement internal: an install referrer request (its owner and
// package name).
package app.qr;

public class ReferrerRequest {
    public Owner owner;
    public String packageName;

    public static class Owner {
        public Measurement measurement;
    }
}
