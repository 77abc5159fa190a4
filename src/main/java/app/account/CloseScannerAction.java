package app.account;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
public final class CloseScannerAction implements Function2 {
    public static final CloseScannerAction INSTANCE = new CloseScannerAction();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skip drawing when nothing changed and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ScannerIconKt.WhiteIcon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close Scanner", composer, 48);
        }
        // Both branches return the same Unit value.
        return Unit.INSTANCE;
    }
}
