// Stand-in for a Compose foundation internal: the text-selection clicks counter (internal to
// foundation) that app.ui2.GestureUtils.applyFling updates: Y the taps in a row, Z_3 the
// ViewConfiguration, a0 the previous press.
package B4

class f_2(@JvmField var Z_3: Any?) {
    @JvmField
    var Y: Int = 0

    @JvmField
    var a0: Any? = null
}
