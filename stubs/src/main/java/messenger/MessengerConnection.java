// Stand-in for a play-services-cloud-messaging internal: the connection to the messaging service
// (its messenger, state 2 = connected, 4 = failed, and its owner's executor).
package messenger;

import java.util.concurrent.ScheduledExecutorService;

public class MessengerConnection {
    public MessengerHandle messenger;
    public int state;
    public String failure;
    public Owner owner;

    public static class Owner {
        public ScheduledExecutorService executor;
    }

    public void fail(String message) {
        state = 4;
        failure = message;
    }
}
