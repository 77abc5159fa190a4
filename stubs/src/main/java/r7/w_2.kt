// Stand-in for kotlinx.coroutines' internal ThreadState as the merged updateState lambda of
// app.ui.FunctionAdapter fills it: a = the context, b = the old values, c = the elements, d = the
// next free index.
package r7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class w_2(@JvmField val a: CoroutineContext, size: Int) {
    @JvmField val b = arrayOfNulls<Any?>(size)
    @JvmField val c = arrayOfNulls<ThreadContextElement<*>>(size)
    @JvmField var d = 0
}
