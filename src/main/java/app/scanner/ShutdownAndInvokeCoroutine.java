package app.scanner;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls unbindAll() on the provider, shuts down the executor, then passes
 * the scan result and the device id to onResult. It never suspends.
 */
public final class ShutdownAndInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String scanResult;
    public final String deviceId;
    public final ExecutorService executorService;
    public final ProcessCameraProvider cameraProvider;
    public final Function2 onResult;

    public ShutdownAndInvokeCoroutine(ProcessCameraProvider cameraProvider, ExecutorService executorService, Function2 onResult, String scanResult, String deviceId, Continuation continuation) {
        super(2, continuation);
        this.cameraProvider = cameraProvider;
        this.executorService = executorService;
        this.onResult = onResult;
        this.scanResult = scanResult;
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShutdownAndInvokeCoroutine(this.cameraProvider, this.executorService, this.onResult, this.scanResult, this.deviceId, continuation);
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
        ResultKt.throwOnFailure(obj);
        this.cameraProvider.unbindAll();
        // shutdown() does not wait for running tasks. After it returns, the service rejects new
        // ones, so onResult must not submit work to executorService.
        this.executorService.shutdown();
        this.onResult.invoke(this.scanResult, this.deviceId);
        return Unit.INSTANCE;
    }
}
