// Stand-in for a Firebase internal of play-services-measurement-api (not served by Maven Central):
// AnalyticsConnectorRegistrar's component-factory lambda, under the name ServiceDispatcher calls.
// No measurement service runs here, so it provides no connector.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static AnalyticsConnector _lambda$getComponents$0(ComponentContainer container) {
        return null;
    }
}
