// Stand-in for kotlinx.coroutines' internal ThreadState as the merged updateState lambda of
// app.ui.FunctionAdapter fills it.
package r7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class w_2(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val oldValues = arrayOfNulls<Any?>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<*>>(size)
    @JvmField var index = 0
}
