/*
 * Forwards the two handwriting-gesture calls to the InputConnection held in field b, which the
 * constructor hands to q_2 together with the listener.
 */
package app.input;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import android.view.inputmethod.InputConnection;

import kotlin.jvm.functions.Function1;

import app.input.q_2;

public final class HandwritingInputConnection extends q_2 {
    public HandwritingInputConnection(InputConnection connection, Function1 listener) {
        super(connection, listener);
    }

    @Override 
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        InputConnection connection = this.b;
        // With no connection, the preview reports false and nothing else happens.
        if (connection != null) {
            return connection.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        return false;
    }

    @Override 
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        InputConnection connection = this.b;
        // With no connection, the gesture is dropped and intConsumer is never called, so a caller
        // waiting on that result gets no answer.
        if (connection != null) {
            connection.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }
}
