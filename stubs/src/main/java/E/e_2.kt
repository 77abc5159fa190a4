// Stand-in for a firebase-messaging internal: SharedPreferencesQueue (package-private), in the role
// TaskRunnable gives this R8-merged name: Y the preferences, Z the queue name, a0 the item separator,
// b0 the queue.
package E

import android.content.SharedPreferences
import java.util.ArrayDeque

class e_2(@JvmField val Y: SharedPreferences, @JvmField val Z: String, @JvmField val a0: String) {
    @JvmField val b0 = ArrayDeque<String>()
}
