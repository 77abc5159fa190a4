// Stand-in for the GMS Tasks library's package-private listener holders (R8-merged): the executor,
// the lock or continuation (delegate) and the listener, forwarding failure and cancellation.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.concurrent.Executor;

public class CompletionListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Executor executor;
    public final Object delegate;
    public Object listener;

    public CompletionListener(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.delegate = new Object();
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        if (listener instanceof OnSuccessListener) ((OnSuccessListener<Object>) listener).onSuccess(result);
    }

    @Override
    public void onFailure(Exception e) {
        if (listener instanceof OnFailureListener) ((OnFailureListener) listener).onFailure(e);
    }

    @Override
    public void onCanceled() {
        if (listener instanceof OnCanceledListener) ((OnCanceledListener) listener).onCanceled();
    }
}
