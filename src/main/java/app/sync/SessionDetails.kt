/*
 * Immutable value holding one session's identifier; equality compares sessionId.
 */
package app.sync

data class SessionDetails(val sessionId: String)
