// Stand-in for Play-services-measurement's AppMeasurementDynamiteService (not on the class path):
// its measurement instance (field b) with the service client and the event manager.
package com.google.android.gms.measurement.internal;

import app.qr.EventManager;
import app.qr.ServiceClient;

public class AppMeasurementDynamiteService {
    public Scion scion;

    public static class Scion {
        public EventManager eventManager;
        public ServiceClient client;

        public ServiceClient serviceClient() {
            return client;
        }
    }
}
