// Stand-in for a Retrofit internal (OkHttpCall.ExceptionCatchingResponseBody, package-private):
// the response body whose source ErrorTrackingSource wraps; lastError is the read failure it keeps.
package app.network.callback

import java.io.IOException

class ErrorTracker {
    var lastError: IOException? = null
}
