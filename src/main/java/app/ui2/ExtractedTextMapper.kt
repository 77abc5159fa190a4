/*
 * Converts a Compose text field value into the ExtractedText an input method expects, reporting
 * the whole text and the current selection.
 */
package app.ui2

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

// *** Helpers ***
// Editor-state adapter
fun TextFieldValue.toExtractedText(): ExtractedText {
    val result = ExtractedText()
    result.text = annotatedString.text
    result.startOffset = 0
    result.partialEndOffset = annotatedString.text.length
    // A value of -1 tells the input method that the whole text is supplied, not a partial range.
    result.partialStartOffset = -1
    result.selectionStart = selection.start
    result.selectionEnd = selection.end

    // calculate flags
    val singleLine = annotatedString.text.indexOf('\n') < 0
    var flags = 0
    if (singleLine) flags = flags xor ExtractedText.FLAG_SINGLE_LINE
    result.flags = flags
    return result
}
