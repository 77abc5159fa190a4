package app.network.callback

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

// Forwards reads to the delegate and records on [owner] the IOException that made a read fail.
class ErrorTrackingSource(val owner: ErrorTracker, delegate: Source) : ForwardingSource(delegate) {
    // Always asks the delegate for a full 8192-byte segment, whatever byteCount is.
    override fun read(sink: Buffer, byteCount: Long): Long = try {
        // byteCount is ignored, so a single read can add up to 8192 bytes to sink.
        delegate.read(sink, 8192L)
    } catch (e: IOException) {
        // The error is stored and then rethrown unchanged, so callers still see the failure.
        owner.lastError = e
        throw e
    }
}
