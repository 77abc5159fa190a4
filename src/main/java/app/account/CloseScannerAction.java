package app.account;

import K3.J3_2;

import O6.p_2;

import R0.u_2;

import u0.h0_2;

import y0.o_2;

import app.function.e_2;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
public final class CloseScannerAction implements e_2 {
    public static final CloseScannerAction INSTANCE = new CloseScannerAction();

    @Override // c7.e_2
    public final Object invoke(Object composerObject, Object changedFlags) {
        o_2 composer = (o_2) composerObject;
        // Skip drawing when nothing changed and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            h0_2.b(J3_2.a(), "Close Scanner", null, u_2.d, composer, 3120, 4);
        }
        // Both branches return the same p_2.a value.
        return p_2.a;
    }
}
