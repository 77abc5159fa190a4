// Stand-in for an R8-merged lambda class (A6.d_2, kind-switched): the task TaskRunnable's kind 0
// hands to l_2's executor. Its body is not known; the stand-in keeps kind and target and does nothing.
package A6

class d_2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
    }
}
