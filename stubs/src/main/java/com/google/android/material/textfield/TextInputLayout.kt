// Stand-in for Material's TextInputLayout (the Material library is not on this build's class path),
// with only the member TaskRunnable uses: its editText.
package com.google.android.material.textfield

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

class TextInputLayout(context: Context) : LinearLayout(context) {
    var editText: EditText? = null
}
