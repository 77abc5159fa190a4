package app.scanner;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

/**
 * Binds the two use cases to the activity's lifecycle and publishes the resulting camera into
 * cameraState.
 */
public final class BindToLifecycleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraSelector selector;
    public final Preview primaryUseCase;
    public final ImageAnalysis secondaryUseCase;
    public final Activity activity;
    public final ProcessCameraProvider cameraProvider;
    public final MutableState cameraState;

    public BindToLifecycleCoroutine(ProcessCameraProvider cameraProvider, Activity activity, CameraSelector selector, Preview primaryUseCase, ImageAnalysis secondaryUseCase, MutableState cameraState, Continuation continuation) {
        super(2, continuation);
        this.cameraProvider = cameraProvider;
        this.activity = activity;
        this.selector = selector;
        this.primaryUseCase = primaryUseCase;
        this.secondaryUseCase = secondaryUseCase;
        this.cameraState = cameraState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BindToLifecycleCoroutine(this.cameraProvider, this.activity, this.selector, this.primaryUseCase, this.secondaryUseCase, this.cameraState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindToLifecycleCoroutine coroutine = (BindToLifecycleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The activity must implement LifecycleOwner, or this cast throws ClassCastException.
        LifecycleOwner owner = (LifecycleOwner) this.activity;
        UseCase[] useCases = {this.primaryUseCase, this.secondaryUseCase};
        ProcessCameraProvider provider = this.cameraProvider;
        CameraSelector selector = this.selector;
        // bindToLifecycle refuses to bind before CameraX is initialized and in concurrent camera
        // mode. cameraState is set only after a successful bind, so a failure leaves it unchanged.
        Camera camera = provider.bindToLifecycle(owner, selector, Arrays.copyOf(useCases, 2));
        this.cameraState.setValue(camera);
        return Unit.INSTANCE;
    }
}
