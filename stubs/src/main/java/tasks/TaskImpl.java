// Stand-in for the GMS Tasks library's package-private task implementation: its listeners, its
// outcome and notifyIfComplete, which hands a finished outcome to the listeners once.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl {
    public final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void addOnSuccess(Executor executor, OnSuccessListener<Object> listener) {
        listeners.add(new Object[] {executor, listener});
    }

    public void addOnFailure(Executor executor, OnFailureListener listener) {
        listeners.add(new Object[] {executor, listener});
    }

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        return result;
    }

    public void notifyIfComplete() {
        List<Object> ready;
        synchronized (listeners) {
            // Nothing in this stub ever sets complete, so this returns here on every call and no
            // listener runs, unlike the library's task, which has its result set and then calls
            // its listeners.
            if (!complete) return;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object entry : ready) {
            if (!(entry instanceof Object[])) continue;
            Executor executor = (Executor) ((Object[]) entry)[0];
            Object listener = ((Object[]) entry)[1];
            if (exception == null && listener instanceof OnSuccessListener) {
                executor.execute(() -> ((OnSuccessListener<Object>) listener).onSuccess(result));
            } else if (exception != null && listener instanceof OnFailureListener) {
                executor.execute(() -> ((OnFailureListener) listener).onFailure(exception));
            }
        }
    }
}
