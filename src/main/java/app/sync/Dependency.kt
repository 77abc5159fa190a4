/*
 * Pairs a coroutine Mutex with an optional, reassignable session subscriber.
 */
package app.sync

import com.google.firebase.sessions.api.SessionSubscriber

import kotlinx.coroutines.sync.Mutex

data class Dependency(val mutex: Mutex, var subscriber: SessionSubscriber? = null)
