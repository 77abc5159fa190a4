/*
 * Wraps the close-scanner icon drawing in a composable lambda, kept in one static field for reuse.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CloseScannerHolder {
    public static final ComposableLambda CLOSE_SCANNER = new ComposableLambdaImpl(-1196682795, false, CloseScannerAction.INSTANCE);
}
