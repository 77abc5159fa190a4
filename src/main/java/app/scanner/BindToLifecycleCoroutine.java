package app.scanner;

import C.F_2;
import C.d0_2;
import C.r0;
import C.r_2;

import J3.U5_2;
import J3.o6_2;

import O6.p_2;

import android.app.Activity;
import android.os.Trace;

import androidx.lifecycle.u_2;

import java.util.Arrays;

import m7.v_2;

import y0.U_2;

/**
 * Binds the two use cases to the activity's lifecycle and publishes the resulting camera into
 * cameraState.
 */
public final class BindToLifecycleCoroutine extends U6.i_2 implements c7.e_2 {
    public final r_2 selector;
    public final d0_2 primaryUseCase;
    public final F_2 secondaryUseCase;
    public final Activity activity;
    public final R.d_2 cameraProvider;
    public final U_2 cameraState;

    public BindToLifecycleCoroutine(R.d_2 cameraProvider, Activity activity, r_2 selector, d0_2 primaryUseCase, F_2 secondaryUseCase, U_2 cameraState, S6.c_2 continuation) {
        super(2, continuation);
        this.cameraProvider = cameraProvider;
        this.activity = activity;
        this.selector = selector;
        this.primaryUseCase = primaryUseCase;
        this.secondaryUseCase = secondaryUseCase;
        this.cameraState = cameraState;
    }

    @Override
    public final S6.c_2 create(Object obj, S6.c_2 continuation) {
        return new BindToLifecycleCoroutine(this.cameraProvider, this.activity, this.selector, this.primaryUseCase, this.secondaryUseCase, this.cameraState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindToLifecycleCoroutine coroutine = (BindToLifecycleCoroutine) create((v_2) obj, (S6.c_2) obj2);
        p_2 unit = p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // mode stays 0 when provider.d is null, so the concurrent-mode check below passes in that
        // case.
        int mode = 0;
        T6.a_2 suspended = T6.a_2.COROUTINE_SUSPENDED;
        U5_2.b(obj);
        // The activity must implement u_2, or this cast throws ClassCastException.
        u_2 owner = (u_2) this.activity;
        r0[] useCases = {this.primaryUseCase, this.secondaryUseCase};
        R.d_2 provider = this.cameraProvider;
        r_2 selector = this.selector;
        Trace.beginSection(o6_2.d("CX:bindToLifecycle"));
        R.b_2 camera;
        try {
            C.u_2 cameraX = provider.d;
            if (cameraX != null) {
                v.j config = cameraX.f;
                // A present provider.d whose f is still null means initialization has not
                // finished, so binding is refused.
                if (config == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                mode = config.b.e;
            }
            // Mode 2 is the concurrent camera mode named in the message. Single-camera binding is
            // rejected there.
            if (mode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            R.d_2.b(provider, 1);
            camera = provider.c(owner, selector, Arrays.copyOf(useCases, 2));
        } finally {
            // The trace section is ended even when binding throws. cameraState is set only after a
            // successful bind, so a failure leaves it unchanged.
            Trace.endSection();
        }
        this.cameraState.setValue(camera);
        return p_2.a;
    }
}
