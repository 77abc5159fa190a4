/*
 * Declares callbacks for a text-input session: creation with a TextFieldValue, ImeOptions and two
 * Function1 callbacks, start, stop, pause and resume events, updates carrying layout data, error
 * areas, and swaps between two states.
 */
package app.input;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public interface SessionCallbacks {
    void onCreateSession(TextFieldValue state, ImeOptions options, Function1 onUpdate, Function1 onAction);

    void onError(Rect area);

    void onPause();

    void onResume();

    void onSessionUpdate(TextFieldValue state, OffsetMapping mapping, TextLayoutResult layout, Function1 transform, Rect firstArea, Rect secondArea);

    void onStop();

    void onStart();

    void onSwap(TextFieldValue oldState, TextFieldValue newState);
}
