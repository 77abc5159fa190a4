package app.scanner;

import J3.U5_2;

import O6.p_2;

import m7.v_2;

/**
 * Coroutine body that calls e() on the captured camera provider. It completes without ever
 * suspending.
 */
public final class ShutdownCoroutine extends U6.i_2 implements c7.e_2 {
    public final R.d_2 cameraProvider;

    public ShutdownCoroutine(R.d_2 cameraProvider, S6.c_2 continuation) {
        super(2, continuation);
        this.cameraProvider = cameraProvider;
    }

    @Override
    public final S6.c_2 create(Object obj, S6.c_2 continuation) {
        return new ShutdownCoroutine(this.cameraProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so repeated calls never share
        // continuation state.
        ShutdownCoroutine coroutine = (ShutdownCoroutine) create((v_2) obj, (S6.c_2) obj2);
        p_2 unit = p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T6.a_2 suspended = T6.a_2.COROUTINE_SUSPENDED;
        U5_2.b(obj);
        this.cameraProvider.e();
        return p_2.a;
    }
}
