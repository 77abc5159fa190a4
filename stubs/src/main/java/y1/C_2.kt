// Stand-in for a Compose UI internal: TextInputServiceAndroid (Kotlin-internal), with the members
// TaskRunnable uses: n the frame callback, m the command queue and b its InputMethodManagerImpl
// (X the view, Y the lazy InputMethodManager, Z the holder of the SoftwareKeyboardControllerCompat).
package y1

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.core.view.SoftwareKeyboardControllerCompat
import app.input.B_2

class C_2(view: View) {
    @JvmField var n: Runnable? = null
    @JvmField val m: MutableVector<B_2> = mutableVectorOf()
    @JvmField val b = InputMethodManagerImpl(view)

    class InputMethodManagerImpl(@JvmField val X: View) {
        @JvmField val Y: Any = lazy { X.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        @JvmField val Z: Any = W4.e_2(SoftwareKeyboardControllerCompat(X))
    }
}
