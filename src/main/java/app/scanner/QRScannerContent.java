package app.scanner;

import O6.p_2;

import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity;

import y0.l_2;
import y0.o_2;

/**
 * Variant 0 builds the scanner body. Any other variant wraps a variant-0 instance, with the same
 * activity and enabled flag, inside C6.d_2.a.
 */
public final class QRScannerContent implements c7.e_2 {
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
        p_2 unit = p_2.a;
        switch (this.variant) {
            case 0: {
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    int defaultValue = QRScannerActivity.DEFAULT_INT_VALUE;
                    QrScannerViewModel viewModel = this.activity.getViewModel();
                    composer.Q(-1210728869);
                    // The | operator ensures both h and g always run. The handler is rebuilt only
                    // when either reports a change or nothing is cached yet (l_2.a). Otherwise the
                    // cached handler is reused.
                    boolean changed = composer.h(this.activity) | composer.g(this.enabled);
                    Object cached = composer.G();
                    if (changed || cached == l_2.a) {
                        cached = new QrScanResultHandler(this.activity, this.enabled);
                        composer.a0(cached);
                    }
                    c7.e_2 onResult = (c7.e_2) cached;
                    composer.p(false);
                    B3.a_2.b(onResult, this.activity, viewModel, composer, 0);
                }
                return unit;
            }
            default: {
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    C6.d_2.a(null, G0.c_2.c(-956184541, new QRScannerContent(this.activity, this.enabled, 0), composer), composer, 384, 3);
                }
                return unit;
            }
        }
    }
}
