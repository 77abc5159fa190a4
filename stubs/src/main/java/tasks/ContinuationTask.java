// Stand-in for the GMS Tasks library's package-private continueWithTask holder: the continuation
// and the result it completes; it forwards the next task's outcome into that result.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CancellationException;

public class ContinuationTask implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public Continuation continuation;
    public TaskCompletionSource<Object> result = new TaskCompletionSource<>();

    public interface Continuation {
        Object apply(TaskImpl task) throws Exception;
    }

    @Override
    public void onSuccess(Object value) {
        result.trySetResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.trySetException(e);
    }

    @Override
    public void onCanceled() {
        result.trySetException(new CancellationException());
    }
}
