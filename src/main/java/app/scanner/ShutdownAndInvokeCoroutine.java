package app.scanner;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls unbindAll() on the provider, shuts down the executor, then passes
 * both strings to callback. It never suspends.
 */
public final class ShutdownAndInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String firstValue;
    public final String secondValue;
    public final ExecutorService executorService;
    public final ProcessCameraProvider cameraProvider;
    public final Function2 callback;

    public ShutdownAndInvokeCoroutine(ProcessCameraProvider cameraProvider, ExecutorService executorService, Function2 callback, String firstValue, String secondValue, Continuation continuation) {
        super(2, continuation);
        this.cameraProvider = cameraProvider;
        this.executorService = executorService;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShutdownAndInvokeCoroutine(this.cameraProvider, this.executorService, this.callback, this.firstValue, this.secondValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShutdownAndInvokeCoroutine coroutine = (ShutdownAndInvokeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.cameraProvider.unbindAll();
        // shutdown() does not wait for running tasks. After it returns, the service rejects new
        // ones, so callback must not submit work to executorService.
        this.executorService.shutdown();
        this.callback.invoke(this.firstValue, this.secondValue);
        return Unit.INSTANCE;
    }
}
