// Stand-in for Play services' internal service-connection type of its client supervisor, which
// app.connection.ConnectionTracker binds directly and never records.
package t3;

import android.content.ServiceConnection;

public interface I_2 extends ServiceConnection {
}
