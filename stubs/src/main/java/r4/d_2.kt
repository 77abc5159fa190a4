// Stand-in for an unidentified Material text-field end-icon internal (r4.d_2): t(b) is the one member
// TaskRunnable calls; the stand-in has no icon, so it does nothing.
package r4

class d_2 {
    fun t(value: Boolean) {
    }
}
