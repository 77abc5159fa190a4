// Stand-in for a Material internal: SideSheetBehavior.StateSettlingTracker (private), with the
// members TaskRunnable uses: c the posted flag, e the behavior, b the target state and b(state)
// continueSettlingToState (the stand-in, having no view to post to, only records the state).
package Z3

class c_2(@JvmField val e: Any) {
    @JvmField var c: Boolean = false
    @JvmField var b: Int = 0

    fun b(state: Int) {
        b = state
    }
}
