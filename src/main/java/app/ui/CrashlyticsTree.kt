/*
 * Timber tree that sends only WARN and ERROR messages to Firebase Crashlytics as log lines, each
 * prefixed with its tag; other priorities are dropped.
 */
package app.ui

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

public class CrashlyticsTree : Timber.Tree() {
    public val crashlytics: FirebaseCrashlytics

    init {
        // Uses the default FirebaseApp, so Firebase must be initialized first; a missing component
        // makes construction throw.
        val component = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        if (component != null) {
            crashlytics = component
        } else {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.WARN, Log.ERROR -> {
                // A warning tagged Auth with message x becomes "[Auth] x", and a null tag becomes
                // ReleaseTree.
                val logEntry = "[" + (tag ?: "ReleaseTree") + "] " + message
                // The library stamps the entry with the time since its session start.
                crashlytics.log(logEntry)
            }
        }
    }
}
