package app.ui

import android.util.Log

public class CrashlyticsTree : M7.b_2() {
    public val crashlytics: K4.c_2

    init {
        // A missing component fails at construction with NullPointerException, not at the first
        // log call.
        val component = D4.g_2.c().b(K4.c_2::class.java)
        if (component != null) {
            crashlytics = component
        } else {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }

    override fun f(priority: Int, tag: String?, message: String) {
        when (priority) {
            // Only warnings and errors are forwarded. A null tag becomes "ReleaseTree".
            Log.WARN, Log.ERROR -> {
                val logEntry = "[" + (tag ?: "ReleaseTree") + "] " + message
                val session = crashlytics.a
                // Time since session.d; for example, now 5000 and d 2000 gives 3000.
                val elapsed = System.currentTimeMillis() - session.d
                session.o.a.a(O4.q_2(session, elapsed, logEntry, 0))
            }
        }
    }
}
