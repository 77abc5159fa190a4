// Stand-in for a Compose UI internal: AndroidComposeViewAccessibilityDelegateCompat (Kotlin-internal),
// with the members TaskRunnable uses: d the view, J checkingForSemanticsChanges and
// n() checkForSemanticsChanges (which the stand-in, having no semantics tree, does nothing in).
package k1

class G_2(@JvmField val d: v_2) {
    @JvmField var J: Boolean = false

    fun n() {
    }
}
