// Stand-in for Material's SideSheetBehavior (the Material library is not on this build's class
// path), with only the private members TaskRunnable uses under their R8 names: i viewDragHelper,
// h state (2 = settling) and r(state) setStateInternal.
package com.google.android.material.sidesheet

import androidx.customview.widget.ViewDragHelper

class SideSheetBehavior {
    @JvmField var i: ViewDragHelper? = null
    @JvmField var h: Int = 0

    fun r(state: Int) {
        h = state
    }
}
