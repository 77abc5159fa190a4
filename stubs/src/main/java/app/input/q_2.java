// Stand-in for a Compose UI internal: NullableInputConnectionWrapperApi25, the base of
// HandwritingInputConnection. b holds the wrapped connection; the close callback is kept only.
package app.input;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import kotlin.jvm.functions.Function1;

public class q_2 extends InputConnectionWrapper {
    public InputConnection b;
    public final Function1 onConnectionClosed;

    public q_2(InputConnection delegate, Function1 onConnectionClosed) {
        super(delegate, false);
        this.b = delegate;
        this.onConnectionClosed = onConnectionClosed;
    }
}
