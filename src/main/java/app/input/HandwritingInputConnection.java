package app.input;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import k0.o0_2;

import app.input.q_2;

/**
 * Forwards handwriting gestures to the connection in field b. With none held, preview reports
 * false and perform does nothing, so intConsumer is never called.
 */
public final class HandwritingInputConnection extends q_2 {
    public HandwritingInputConnection(m0.B_2 connection, o0_2 listener) {
        super(connection, listener);
    }

    @Override 
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        m0.B_2 connection = this.b;
        if (connection != null) {
            return connection.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        return false;
    }

    @Override 
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        m0.B_2 connection = this.b;
        if (connection != null) {
            connection.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }
}
