package app.network.callback

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

// Forwards reads to the delegate and records on [owner] the IOException that made a read fail.
class ErrorTrackingSource(val owner: ErrorTracker, delegate: Source) : ForwardingSource(delegate) {
    // Asks the delegate for at most byteCount bytes, as the caller did.
    override fun read(sink: Buffer, byteCount: Long): Long = try {
        delegate.read(sink, byteCount)
    } catch (e: IOException) {
        // The error is stored and then rethrown unchanged, so callers still see the failure.
        owner.lastError = e
        throw e
    }
}
