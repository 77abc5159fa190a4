/*
 * Thin wrappers over Timber's log levels. The Any? variants log toString(), so a null message is
 * written as the text "null".
 */
package app.logging

import timber.log.Timber

/** The app's log, written through Timber. */
object Logger {
    fun log(message: Any?) = Timber.i(message.toString())

    fun debug(subject: Any?) = Timber.d(subject.toString())

    fun info(message: String) = Timber.i(message)

    /**
     * Timber takes the throwable first, and a null throwable logs only the message.
     */
    fun warn(message: String, throwable: Throwable? = null) = Timber.w(throwable, message)

    fun error(message: Any?) = Timber.e(message.toString())

    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun exception(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun logError(message: String) = Timber.e(message)
}
