package composables;

import androidx.compose.runtime.Composer;

import app.integrity.IntegrityScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The device-integrity activity's content: kind 2 shows the blocking screen for the finding
 * named by type ("root", "emulator" or "debug").
 */
public final class ComposableContent implements Function2<Composer, Integer, Unit> {
    public final String type;
    public final int kind;

    public ComposableContent(String type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IntegrityScreensKt.IntegrityContent(type, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
