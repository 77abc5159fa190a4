/*
 * Builds the path datastore/<name>.preferences_pb under the application context's files directory.
 */
package app.ui2

import android.content.Context

fun preferencesFile(context: Context, name: String): java.io.File {
    return java.io.File(context.applicationContext.filesDir, "datastore/" + name + ".preferences_pb")
}
