package app.scanner

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** Back on the scanner closes it; the result stays as already set (RESULT_CANCELED if none). */
class ScannerBackCallback(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
