// Stand-in for the Kotlin stdlib's internal CombinedContext as the merged fold lambdas of
// app.ui.FunctionAdapter build it: b_2(element, left), the element innermost-last.
package S6

import kotlin.coroutines.CoroutineContext

class b_2(private val element: CoroutineContext.Element, private val left: CoroutineContext) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return if (newLeft === left) this else newLeft + element
    }
}
