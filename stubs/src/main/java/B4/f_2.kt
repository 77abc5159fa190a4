// Stand-in for a Compose foundation internal: the text-selection clicks counter (internal to
// foundation) that app.ui2.GestureUtils.applyFling updates: the taps in a row, the
// ViewConfiguration and the previous press.
package B4

class f_2(@JvmField var viewConfiguration: Any?) {
    @JvmField
    var clicks: Int = 0

    @JvmField
    var prevClick: Any? = null
}
