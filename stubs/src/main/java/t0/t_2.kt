// Stand-in for an unidentified library internal (t0.t_2) whose static a(x) TaskRunnable's kind 10
// runs; what it does is not known, so the stand-in does nothing.
package t0

class t_2 {
    companion object {
        fun a(target: t_2) {
        }
    }
}
