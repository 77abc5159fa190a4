// Stand-in for a Play-services-measurement internal: the service connection of the measurement
// service client.
package app.qr;

public final class ClientConnection {
    public ServiceClient client;
}
