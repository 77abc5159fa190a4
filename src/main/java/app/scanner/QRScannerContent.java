package app.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.AppSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity;

/**
 * Variant 0 builds the scanner body. Any other variant wraps a variant-0 instance, with the same
 * activity and enabled flag, inside AppSurface.
 */
public final class QRScannerContent implements Function2 {
    public final int variant;
    public final QRScannerActivity activity;
    public final boolean enabled;

    public QRScannerContent(QRScannerActivity activity, boolean enabled, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    QrScannerViewModel viewModel = this.activity.getViewModel();
                    composer.startReplaceGroup(-1210728869);
                    // The | operator ensures both changed calls always run. The handler is rebuilt only
                    // when either reports a change or nothing is cached yet (Composer.Empty). Otherwise the
                    // cached handler is reused.
                    boolean changed = composer.changed(this.activity) | composer.changed(this.enabled);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new QrScanResultHandler(this.activity, this.enabled);
                        composer.updateRememberedValue(cached);
                    }
                    Function2 onResult = (Function2) cached;
                    composer.endReplaceGroup();
                    QrScannerScreenKt.QrScannerScreen(onResult, this.activity, viewModel, composer, 0);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppSurfaceKt.AppSurface(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-956184541, true, new QRScannerContent(this.activity, this.enabled, 0), composer, 54), composer, 48, 1);
                }
                return unit;
            }
        }
    }
}
