/*
 * Packs many small two-argument functions into one class, and kind chooses which one runs. Kinds 1
 * to 5, 7 and 9 to 11 take an accumulator and a CoroutineContext.Element, which is the shape of a
 * CoroutineContext.fold step. They build a string, merge contexts, count elements or collect
 * ThreadContextElements. Kinds 0, 6, 8, 12 and the default take a Composer and an Int and make one
 * call each. Only kind is stored, so an instance holds no other state and can be reused.
 */
package app.ui

import J3.v0_2
import K3.C3_2
import K3.W3_2
import K3.j4
import K3.p4_2
import androidx.compose.runtime.Composer
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FunctionAdapter(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The first argument is dropped, so FunctionAdapter(5, 3) acts exactly like
     * FunctionAdapter(3).
     */
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                // The composable branches (kinds 0, 6, 8, 12 and the default) ignore the Int
                // argument and always pass y0.d_2.updateChangedFlags(1).
                val `$this$rememberComposableLambda` = o as Composer
                val it = o1 as Int
                v0_2.f(y0.d_2.updateChangedFlags(1), `$this$rememberComposableLambda`)
                return Unit
            }
            // Used as a fold from an empty string, this joins elements with commas: over A and B
            // it gives "A", then "A, B".
            1 -> {
                val name = o as String
                val element = o1 as CoroutineContext.Element
                // An empty accumulator means no element has been written yet, so no leading comma
                // is added.
                return if (name.length == 0) element.toString() else "$name, $element"
            }
            2 -> {
                val dictionary = o as CoroutineContext
                val element = o1 as CoroutineContext.Element
                var context: CoroutineContext = element
                var key = element.key
                // Any element with the same key is first removed from the accumulator, so the new
                // element replaces it rather than sitting beside it.
                val minusKey = dictionary.minusKey(key)
                // If nothing else is left, context stays the element alone and is returned as it
                // is.
                if (minusKey !== EmptyCoroutineContext) {
                    // The interceptor element is always kept outermost
                    key = ContinuationInterceptor
                    val e = minusKey.get(key) as ContinuationInterceptor?
                    if (e == null) {
                        context = S6.b_2(element, minusKey)
                    } else {
                        // This is the remainder with both the new element's key and the
                        // interceptor removed.
                        val minusKey2 = minusKey.minusKey(key)
                        context = if (minusKey2 === EmptyCoroutineContext) {
                            S6.b_2(e, element)
                        } else {
                            S6.b_2(e, S6.b_2(element, minusKey2))
                        }
                    }
                }
                return context
            }
            // The accumulator is returned unchanged whatever the element is.
            3 -> {
                val hasSplit = o as Boolean
                val element = o1 as CoroutineContext.Element
                return hasSplit
            }
            // Kinds 4 and 5 behave the same: plus adds the element and replaces any element with
            // the same key.
            4 -> return (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
            5 -> return (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
            6 -> {
                val `$this$rememberComposableLambda` = o as Composer
                val it = o1 as Int
                C3_2.a(y0.d_2.updateChangedFlags(1), `$this$rememberComposableLambda`)
                return Unit
            }
            // Folding from 0, this adds 1 per element, so three elements give 3.
            7 -> {
                val group = o as Int
                val element = o1 as CoroutineContext.Element
                return group + 1
            }
            8 -> {
                val `$this$rememberComposableLambda` = o as Composer
                val it = o1 as Int
                W3_2.a(y0.d_2.updateChangedFlags(1), `$this$rememberComposableLambda`)
                return Unit
            }
            9 -> {
                val element = o1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. From 0, the first ThreadContextElement replaces the
                    // count with the element itself, so the next one yields 1 + 1 = 2.
                    val groupNumber = (o as? Int) ?: 1
                    return if (groupNumber == 0) element else groupNumber + 1
                }
                // Elements that are not ThreadContextElement leave the accumulator as it is.
                return o
            }
            10 -> {
                val currentEntry = o as ThreadContextElement<*>?
                val element = o1 as CoroutineContext.Element
                // Keeps the first ThreadContextElement seen, and later ones are ignored.
                return currentEntry ?: (element as? ThreadContextElement<*>)
            }
            // The accumulator carries the context, the index and two parallel arrays, and it is
            // returned after each step.
            11 -> {
                val result = o as r7.w_2
                val element = o1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // result.oldValues and result.elements need room for every ThreadContextElement
                    // element. index is the next free slot in both and is not checked against their
                    // size here.
                    val matchResult = element.updateThreadContext(result.context)
                    val i = result.index
                    result.oldValues[i] = matchResult
                    result.index = i + 1
                    result.elements[i] = element
                }
                return result
            }
            12 -> {
                val `$this$rememberComposableLambda` = o as Composer
                val it = o1 as Int
                j4.a(y0.d_2.updateChangedFlags(1), `$this$rememberComposableLambda`)
                return Unit
            }
            else -> {
                val `$this$rememberComposableLambda` = o as Composer
                val it = o1 as Int
                p4_2.a(y0.d_2.updateChangedFlags(1), `$this$rememberComposableLambda`)
                return Unit
            }
        }
    }
}
