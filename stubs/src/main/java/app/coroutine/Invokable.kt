// Stand-in for a library suspend block that InvokeSuspendContinuation runs; only invoke() is called.
package app.coroutine

fun interface Invokable {
    suspend fun invoke(): Any?
}
