// Stand-in for a firebase-messaging internal: WithinAppServiceConnection.BindRequest
// (package-private), with a the intent and b its task source.
package p5

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class C_2(@JvmField val a: Intent) {
    @JvmField val b = TaskCompletionSource<Void?>()
}
