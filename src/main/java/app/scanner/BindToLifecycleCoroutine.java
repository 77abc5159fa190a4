/*
 * Coroutine body that binds preview and image analysis to the activity's lifecycle through
 * ProcessCameraProvider with the given selector, then stores the resulting Camera in cameraState.
 * create copies every captured value into a new instance for each run. invoke runs that instance's
 * invokeSuspend at once and does not suspend.
 */
package app.scanner;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;


import kotlinx.coroutines.CoroutineScope;

public final class BindToLifecycleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraSelector selector;
    public final Preview preview;
    public final ImageAnalysis imageAnalysis;
    public final Activity activity;
    public final ProcessCameraProvider cameraProvider;
    public final MutableState cameraState;

    public BindToLifecycleCoroutine(ProcessCameraProvider cameraProvider, Activity activity, CameraSelector selector, Preview preview, ImageAnalysis imageAnalysis, MutableState cameraState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.cameraProvider = cameraProvider;
        this.activity = activity;
        this.selector = selector;
        this.preview = preview;
        this.imageAnalysis = imageAnalysis;
        this.cameraState = cameraState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BindToLifecycleCoroutine(this.cameraProvider, this.activity, this.selector, this.preview, this.imageAnalysis, this.cameraState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindToLifecycleCoroutine coroutine = (BindToLifecycleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped, so invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, before anything is bound.
        ResultKt.throwOnFailure(obj);
        // The activity must implement LifecycleOwner, or this cast throws ClassCastException.
        LifecycleOwner owner = (LifecycleOwner) this.activity;
        ProcessCameraProvider provider = this.cameraProvider;
        CameraSelector selector = this.selector;
        // bindToLifecycle refuses to bind before CameraX is initialized and in concurrent camera
        // mode. cameraState is set only after a successful bind, so a failure leaves it unchanged.
        Camera camera = provider.bindToLifecycle(owner, selector, this.preview, this.imageAnalysis);
        // Compose code that reads cameraState sees the new Camera after this write.
        this.cameraState.setValue(camera);
        return Unit.INSTANCE;
    }
}
