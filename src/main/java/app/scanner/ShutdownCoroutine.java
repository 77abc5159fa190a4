/*
 * invoke builds a fresh instance through create from the given scope and continuation, runs its
 * invokeSuspend at once and always returns Unit. The provider is the only captured value.
 */
package app.scanner;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls unbindAll() on the captured camera provider. It completes without ever
 * suspending.
 */
public final class ShutdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProcessCameraProvider cameraProvider;

    public ShutdownCoroutine(ProcessCameraProvider cameraProvider, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.cameraProvider = cameraProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShutdownCoroutine(this.cameraProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShutdownCoroutine coroutine = (ShutdownCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the provider is touched.
        ResultKt.throwOnFailure(obj);
        // This also releases use cases bound through the same provider by
        // BindToLifecycleCoroutine, if that coroutine used this provider.
        this.cameraProvider.unbindAll();
        return Unit.INSTANCE;
    }
}
