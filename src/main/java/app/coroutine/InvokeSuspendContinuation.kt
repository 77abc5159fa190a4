/*
 * Forwards invokeSuspend to the owner's invoke and returns its result unchanged.
 */
package app.coroutine

class InvokeSuspendContinuation(
    private val owner: Invokable
) {

    suspend fun invokeSuspend(): Any? = owner.invoke()
}
