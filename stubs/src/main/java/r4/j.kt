// Stand-in for a Material internal: DropdownMenuEndIconDelegate (package-private), with the members
// TaskRunnable uses: h the AutoCompleteTextView, m dropdownPopupDirty and t(checked)
// setEndIconChecked (the stand-in has no end icon, so t does nothing).
package r4

import android.widget.AutoCompleteTextView

class j(@JvmField val h: AutoCompleteTextView) {
    @JvmField var m: Boolean = false

    fun t(checked: Boolean) {
    }
}
