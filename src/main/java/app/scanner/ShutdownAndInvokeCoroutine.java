package app.scanner;

import J3.U5_2;

import O6.p_2;

import java.util.concurrent.ExecutorService;

import m7.v_2;

/**
 * Coroutine body that calls e() on the provider, shuts down the executor, then passes both strings
 * to callback. It never suspends.
 */
public final class ShutdownAndInvokeCoroutine extends U6.i_2 implements c7.e_2 {
    public final String firstValue;
    public final String secondValue;
    public final ExecutorService executorService;
    public final R.d_2 cameraProvider;
    public final c7.e_2 callback;

    public ShutdownAndInvokeCoroutine(R.d_2 cameraProvider, ExecutorService executorService, c7.e_2 callback, String firstValue, String secondValue, S6.c_2 continuation) {
        super(2, continuation);
        this.cameraProvider = cameraProvider;
        this.executorService = executorService;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final S6.c_2 create(Object obj, S6.c_2 continuation) {
        return new ShutdownAndInvokeCoroutine(this.cameraProvider, this.executorService, this.callback, this.firstValue, this.secondValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShutdownAndInvokeCoroutine coroutine = (ShutdownAndInvokeCoroutine) create((v_2) obj, (S6.c_2) obj2);
        p_2 unit = p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T6.a_2 suspended = T6.a_2.COROUTINE_SUSPENDED;
        U5_2.b(obj);
        this.cameraProvider.e();
        // shutdown() does not wait for running tasks. After it returns, the service rejects new
        // ones, so callback must not submit work to executorService.
        this.executorService.shutdown();
        this.callback.invoke(this.firstValue, this.secondValue);
        return p_2.a;
    }
}
