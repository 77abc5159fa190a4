/*
 * Runs one of many small deferred actions, picked by kind, on two operands held in target and
 * argument. Each branch of run() casts those fields to its own types. The actions include draining
 * a serial task queue, copying finished futures into completers or task sources, measurement
 * service calls, task continuation chaining, swipe-settle animation, a limited coroutine
 * dispatcher worker, sign-in result handling and removing a registry entry. Kinds 2 and 21
 * overwrite argument with the task they are running, and toString reads that state for kind 2.
 * Kinds 18 and 21 can schedule this same instance again.
 */
package app.dispatch;

import executor.IndexedRunnable;
import executor.InlineExecutor;

import future.ChainedFuture;
import future.CompleterFuture;
import androidx.camera.core.impl.utils.futures.Futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import serial.SerialExecutor;

import servicetask.ServiceTask;

import guard.ThreadGuard;

import app.qr.ClientConnection;
import app.qr.EventManager;
import app.qr.Flags;
import app.qr.JobServiceCallback;
import app.qr.Measurement;
import app.qr.MeasurementCallback;
import app.qr.MeasurementLogger;
import app.qr.MeasurementService;
import app.qr.ReferrerRequest;
import app.qr.ScreenInfo;
import app.qr.ServiceClient;
import app.qr.TriggerUri;
import app.qr.WorkerScheduler;

import tasks.CompletionListener;
import tasks.ContinuationTask;
import com.google.android.gms.tasks.OnFailureListener;
import tasks.SuccessHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.TaskImpl;
import com.google.android.gms.tasks.OnCanceledListener;
import tasks.TaskRunners;
import com.google.android.gms.tasks.RuntimeExecutionException;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;


import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import tostring.ToStringPart;

import objects.ToStringBuilder;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import limited.DispatcherCalls;
import limited.LimitedDispatcher;

import messenger.ConnectionRunnable;
import messenger.MessengerConnection;
import messenger.MessengerHandle;

import signin.SignInHandler;

import registry.ObserverRegistry;
import registry.RegistryEntry;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import common.ResolveAccountResult;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Api;

import signinresult.SignInResult;

import callbacks.SignInCallbacks;

import jobs.JobHolder;

import recreate.RecreateMethods;
import recreate.ResultHolder;

import androidx.core.util.Consumer;

import androidx.customview.widget.ViewDragHelper;

import binder.RemoteCaller;

import mltasks.MlTaskException;

/**
 * Each instance is bound to one kind for life; if target or argument does not have the type that
 * kind's branch casts to, run() fails with ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run() and toString(); kinds 0 through 22 have their own cases, and
     * every other value falls to the default registry removal.
     */
    public final int kind;
    /**
     * Main object of the action, for example the SerialExecutor for kind 2 or the
     * LimitedDispatcher for kind 21.
     */
    public final Object target;
    /**
     * Not final because kind 2 stores the task it is running here and kind 21 stores the next task
     * to run.
     */
    public Object argument;
    /** Kind 18: the settle ends in a dismiss. */
    private boolean dismiss;

    /**
     * Leaves dismiss false whatever flag is passed; only the SwipeDismissBehavior constructor sets
     * dismiss.
     */
    public DispatchRunnable(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds kind 5 with the request as target and the referrer service as argument; the third
     * parameter is not stored.
     */
    public DispatchRunnable(ReferrerRequest request, B_2 referrerService, ReferrerRequest otherRequest) {
        this.kind = 5;
        this.argument = referrerService;
        this.target = request;
    }

    /**
     * Same fields as the four-argument form but without a flag, with argument given first.
     */
    public DispatchRunnable(Object argument, int kind, Object target) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Kind 2 worker for a SerialExecutor; argument starts null and holds each task only while that
     * task runs.
     */
    public DispatchRunnable(SerialExecutor serialExecutor) {
        this.kind = 2;
        this.target = serialExecutor;
    }

    /**
     * Kind 18 settle runner; flag becomes dismiss, which decides whether the listener hears about
     * the view once settling stops.
     */
    public DispatchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
        this.kind = 18;
        this.target = swipeDismissBehavior;
        this.argument = view;
        this.dismiss = flag;
    }

    // Runs queued tasks until the queue is empty; state 4 marks the queue as running, 1 as idle.
    public void drainQueue() {
        // Records whether this call has claimed the executor; the claim is made once, inside the
        // lock, on the first pass.
        boolean started = false;
        // Collects interrupts cleared between tasks so they can be put back on the thread when the
        // drain ends, whether normally or by a throw.
        boolean interrupted = false;
        while (true) {
            try {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                ArrayDeque arrayDeque = serialExecutor.queue;
                synchronized (arrayDeque) {
                    if (!started) {
                        // Another worker already holds state 4, so this one leaves without running
                        // anything; this keeps the queue to at most one draining worker.
                        if (serialExecutor.state == 4) {
                            break;
                        }
                        // Incremented once per drain this worker claims, not once per task.
                        serialExecutor.runCount += 1;
                        serialExecutor.state = 4;
                        started = true;
                    }
                    // The poll and the switch back to state 1 on an empty queue happen under the
                    // same lock as the claim, so no holder of that lock sees an empty queue while
                    // the state still reads RUNNING.
                    Runnable runnable = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // Kept in the field while the task runs so toString can report it as running.
                    this.argument = runnable;
                    if (runnable == null) {
                        ((SerialExecutor) this.target).state = 1;
                        break;
                    }
                }
                // Thread.interrupted clears the flag before each task, so a task starts without an
                // interrupt left by the previous one; the OR keeps the fact for later.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task; Errors escape to the outer catch.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.argument), e);
                } finally {
                    // Cleared after every task so toString falls back to showing the state.
                    this.argument = null;
                }
            } catch (Throwable e2) {
                // Puts the saved interrupt back before rethrowing, so the caller still sees it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e2;
            }
        }
        // On a normal exit the interrupts cleared during the drain are restored once.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Expects the registration future to be finished already; an ExecutionException is
            // unwrapped to its cause, and other runtime exceptions or errors go to onFailure
            // unchanged.
            case 0:
                MeasurementCallback callback = (MeasurementCallback) this.target;
                try {
                    Futures.getDone((ListenableFuture) this.argument);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    callback.onFailure(e2);
                    return;
                }
                EventManager eventManager = (EventManager) callback.manager;
                eventManager.checkOnWorker();
                callback.onRegistered();
                // The registration flags are reset and the success is logged before
                // registerNextTrigger moves on to the following trigger.
                eventManager.registeringTrigger = false;
                eventManager.triggerState = 1;
                MeasurementLogger logger = ((Measurement) eventManager.measurement).logger;
                Measurement.requireInitialized(logger);
                logger.verbose.logWith(((TriggerUri) callback.trigger).uri, "Successfully registered trigger URI");
                eventManager.registerNextTrigger();
                return;
            // Copies the finished input future's outcome into the chained future's completer as a
            // value, a cancellation or a cause; a null completer means there is nothing to set.
            case 1:
                try {
                    CompleterFuture completerFuture = (ChainedFuture) this.target;
                    Object result = Futures.getDone((ListenableFuture) this.argument);
                    Completer sink = completerFuture.completer;
                    if (sink != null) {
                        sink.set(result);
                        return;
                    }
                    return;
                } catch (CancellationException unused) {
                    ((ChainedFuture) this.target).cancel(false);
                    return;
                } catch (ExecutionException e3) {
                    CompleterFuture failedFuture = (ChainedFuture) this.target;
                    Throwable cause = e3.getCause();
                    Completer failedSink = failedFuture.completer;
                    if (failedSink != null) {
                        failedSink.setException(cause);
                        return;
                    }
                    return;
                } finally {
                    ((ChainedFuture) this.target).inputFuture = null;
                }
            // If an Error escapes the drain, state goes back to 1 under the queue lock before
            // rethrowing, so the executor is not left marked RUNNING with no worker.
            case 2:
                try {
                    drainQueue();
                    return;
                } catch (Error e4) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                        throw e4;
                    }
                }
            // Completes the task source from the callable. An MlTaskException is passed through as
            // it is, and any other Exception is wrapped in one; Errors are not caught and leave
            // the source incomplete.
            case 3:
                Callable callable = (Callable) this.argument;
                TaskCompletionSource completionSink = (TaskCompletionSource) this.target;
                Object value;
                try {
                    value = callable.call();
                } catch (MlTaskException e5) {
                    completionSink.setException(e5);
                    return;
                } catch (Exception e6) {
                    completionSink.setException(new MlTaskException("Internal error has occurred when executing ML Kit tasks", e6));
                    return;
                }
                completionSink.setResult(value);
                return;
            case 4:
                ThreadGuard guard = (ThreadGuard) this.argument;
                // getAndSet records the current thread as owner and checkState requires that no
                // thread held it before, so two threads cannot run under the same guard at once.
                Preconditions.checkState(((AtomicReference) guard.owner).getAndSet(Thread.currentThread()) == null);
                Runnable runnable2 = (Runnable) this.target;
                try {
                    runnable2.run();
                } catch (Throwable th) {
                    // The owner is cleared and the guard released on the failure path too; a
                    // failure during that cleanup is attached to the original throwable as
                    // suppressed, and the original is rethrown.
                    try {
                        ((AtomicReference) guard.owner).set(null);
                        guard.release();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                ((AtomicReference) guard.owner).set(null);
                guard.release();
                return;
            // On the worker thread, sends a Bundle holding the package name to the referrer
            // service as a raw Parcel call with code 1, then reads a Bundle from the reply.
            case 5:
                ReferrerRequest request = (ReferrerRequest) this.target;
                WorkerScheduler scheduler = request.owner.measurement.scheduler;
                Measurement.requireInitialized(scheduler);
                scheduler.checkOnWorker();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                B_2 referrerService = (B_2) this.argument;
                try {
                    RemoteCaller caller = (z_2) referrerService;
                    Parcel data = caller.newRequest();
                    y_2.c(data, bundle);
                    Parcel reply = caller.call(data, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    // The reply parcel is recycled once the Bundle has been read from it.
                    reply.recycle();
                    if (response == null) {
                        MeasurementLogger nullLogger = request.owner.measurement.logger;
                        Measurement.requireInitialized(nullLogger);
                        nullLogger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e8) {
                    MeasurementLogger errorLogger = request.owner.measurement.logger;
                    Measurement.requireInitialized(errorLogger);
                    errorLogger.error.logWith(e8.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                WorkerScheduler endScheduler = request.owner.measurement.scheduler;
                Measurement.requireInitialized(endScheduler);
                endScheduler.checkOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            // On the worker, after checking the client has started, queues a ServiceTask built
            // from fresh app info and the L_2 argument, with 8 and false passed as they are.
            case 6:
                ServiceClient serviceClient = ((AppMeasurementDynamiteService) this.target).scion.serviceClient();
                serviceClient.checkOnWorker();
                serviceClient.checkStarted();
                serviceClient.runWithService(new ServiceTask(serviceClient, serviceClient.buildAppInfo(false), (L_2) this.argument, 8, false));
                return;
            // Argument must be a Boolean; it is passed on together with true.
            case 7:
                ((EventManager) this.target).setMeasurementEnabled((Boolean) this.argument, true);
                return;
            // Installs an event interceptor on the worker after checking the manager has started.
            case 8:
                EventManager interceptorManager = ((AppMeasurementDynamiteService) this.target).scion.eventManager;
                Measurement.requireRegistered(interceptorManager);
                MeasurementCallback interceptor = (MeasurementCallback) this.argument;
                interceptorManager.checkOnWorker();
                interceptorManager.checkStarted();
                MeasurementCallback current = interceptorManager.eventInterceptor;
                // The same instance may be set again, and any instance may be set when none is
                // present; replacing or clearing an existing one fails. Example: current A and new
                // A passes; current A and new B, or new null, throws "EventInterceptor already
                // set."
                if (interceptor != current) {
                    Preconditions.checkState(current == null, "EventInterceptor already set.");
                }
                interceptorManager.eventInterceptor = interceptor;
                return;
            // Sends the current screen to the bound service. Without a service it only logs; a
            // null ScreenInfo sends nulls and 0.
            case 9:
                ServiceClient screenClient = (ServiceClient) this.target;
                MeasurementService measurementService = screenClient.service;
                Measurement screenMeasurement = (Measurement) screenClient.measurement;
                if (measurementService == null) {
                    MeasurementLogger missingLogger = screenMeasurement.logger;
                    Measurement.requireInitialized(missingLogger);
                    missingLogger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.argument;
                    if (screenInfo == null) {
                        measurementService.sendCurrentScreen(null, null, 0L, screenMeasurement.context.getPackageName());
                    } else {
                        measurementService.sendCurrentScreen(screenInfo.screenName, screenInfo.screenClass, screenInfo.screenId, screenMeasurement.context.getPackageName());
                    }
                    // Runs only after a send that did not throw; a RemoteException skips it and is
                    // logged.
                    screenClient.afterServiceCall();
                    return;
                } catch (RemoteException e9) {
                    MeasurementLogger failureLogger = ((Measurement) screenClient.measurement).logger;
                    Measurement.requireInitialized(failureLogger);
                    failureLogger.error.logWith(e9, "Failed to send current screen to the service");
                    return;
                }
            // Passes the disconnected component on to the static ServiceClient handler.
            case 10:
                ServiceClient.onServiceDisconnected(((ClientConnection) this.target).client, (ComponentName) this.argument);
                return;
            case 11:
                ServiceClient retryClient = ((ClientConnection) this.target).client;
                // The service reference is dropped before deciding between reconnecting and
                // retrying.
                retryClient.service = null;
                Measurement retryMeasurement = (Measurement) retryClient.measurement;
                // Reconnects at once unless the retry flag is on and the error code is 7777; only
                // that combination takes the delayed retry below.
                if (!retryMeasurement.config.isEnabled(null, Flags.retryOnServiceError) || ((ConnectionResult) this.argument).getErrorCode() != 7777) {
                    retryClient.reconnect();
                    return;
                }
                // The one-thread scheduled pool is created on first use and reused by later
                // retries on the same client.
                if (retryClient.retryExecutor == null) {
                    retryClient.retryExecutor = Executors.newScheduledThreadPool(1);
                }
                // The delay in milliseconds comes from the retryDelayMs flag; the scheduled
                // IndexedRunnable wraps this instance.
                retryClient.retryExecutor.schedule(new IndexedRunnable(9, this), ((Long) Flags.retryDelayMs.get(null)).longValue(), TimeUnit.MILLISECONDS);
                return;
            // Logs, then reports the job parameters in target as done to the service held by the
            // job holder.
            case 12:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceCallback) ((JobHolder) this.argument).service).onJobDone((JobParameters) this.target);
                return;
            // Stores target into the holder's value field.
            case 13:
                ((ResultHolder) this.argument).value = this.target;
                return;
            // Calls the activity thread's stop method by reflection, preferring the variant that
            // also takes a reason string and falling back to the two-argument one.
            case 14:
                try {
                    Method method = RecreateMethods.stopWithReason;
                    Object token = this.target;
                    Object activityThread = this.argument;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreateMethods.stop.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e10) {
                    // Only a plain RuntimeException, matched by exact class, whose message starts
                    // with "Unable to stop" is rethrown. A subclass such as IllegalStateException
                    // with that message is swallowed, and so is any other runtime exception.
                    if (e10.getClass() == RuntimeException.class && e10.getMessage() != null && e10.getMessage().startsWith("Unable to stop")) {
                        throw e10;
                    }
                    return;
                } catch (Throwable th3) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3);
                    return;
                }
            // Applies the continuation to the finished task; a RuntimeExecutionException is
            // unwrapped when its cause is an Exception, and any failure goes into the
            // continuation's result.
            case 15:
                ContinuationTask continuationTask = (ContinuationTask) this.target;
                TaskImpl nextTask;
                try {
                    nextTask = (TaskImpl) continuationTask.continuation.apply((TaskImpl) this.argument);
                } catch (RuntimeExecutionException e11) {
                    if (e11.getCause() instanceof Exception) {
                        continuationTask.result.setException((Exception) e11.getCause());
                        return;
                    } else {
                        continuationTask.result.setException(e11);
                        return;
                    }
                } catch (Exception e12) {
                    continuationTask.result.setException(e12);
                    return;
                }
                // A null task from the continuation is reported as a NullPointerException through
                // onFailure and not through the result.
                if (nextTask == null) {
                    continuationTask.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers the continuation as success, failure and cancel listener on the
                // returned task with the immediate executor, so its outcome reaches the
                // continuation on whatever thread completes it.
                InlineExecutor inlineExecutor = TaskRunners.immediate;
                nextTask.addOnSuccess(inlineExecutor, continuationTask);
                nextTask.addOnFailure(inlineExecutor, continuationTask);
                nextTask.listeners.add(new CompletionListener(inlineExecutor, (OnCanceledListener) continuationTask));
                // Notifies at once if the returned task was already complete when the listeners
                // were added.
                nextTask.notifyIfComplete();
                return;
            case 16:
                // Holds the delegate lock so the listener reference read and the callback happen
                // together; a listener that has been cleared is skipped.
                synchronized (((CompletionListener) this.target).delegate) {
                    OnFailureListener failureListener = (OnFailureListener) ((CompletionListener) this.target).listener;
                    if (failureListener != null) {
                        Exception exception = ((TaskImpl) this.argument).getException();
                        // The task is expected to have failed here; a null exception fails
                        // checkNotNull.
                        Preconditions.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 17:
                // Same chaining as kind 15, but the SuccessHandler receives the task's result, and
                // a CancellationException is reported through onCanceled.
                CompletionListener completionListener = (CompletionListener) this.target;
                TaskImpl thenTask;
                try {
                    // getResult rethrows a failed task's exception inside
                    // RuntimeExecutionException, which is why the cause is unwrapped below.
                    thenTask = ((SuccessHandler) completionListener.delegate).then(((TaskImpl) this.argument).getResult());
                } catch (RuntimeExecutionException e13) {
                    if (e13.getCause() instanceof Exception) {
                        completionListener.onFailure((Exception) e13.getCause());
                        return;
                    } else {
                        completionListener.onFailure(e13);
                        return;
                    }
                } catch (CancellationException unused2) {
                    completionListener.onCanceled();
                    return;
                } catch (Exception e14) {
                    completionListener.onFailure(e14);
                    return;
                }
                // As in the continuation case, null from the handler is the listener's failure.
                if (thenTask == null) {
                    completionListener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                InlineExecutor inlineExecutor2 = TaskRunners.immediate;
                thenTask.addOnSuccess(inlineExecutor2, completionListener);
                thenTask.addOnFailure(inlineExecutor2, completionListener);
                thenTask.listeners.add(new CompletionListener(inlineExecutor2, (OnCanceledListener) completionListener));
                thenTask.notifyIfComplete();
                return;
            case 18:
                // continueSettling(true) stays true while the drag helper is still moving the
                // view, and this runnable reposts itself for the next animation frame until that
                // ends; a null helper ends at once.
                ViewDragHelper dragHelper = ((SwipeDismissBehavior) this.target).a;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    ((View) this.argument).postOnAnimation(this);
                    return;
                }
                // A settle that ends in a dismiss hands the view to the behaviour's listener.
                if (this.dismiss && ((SwipeDismissBehavior) this.target).listener != null) {
                    ((SwipeDismissBehavior) this.target).listener.onDismiss((View) this.argument);
                }
                return;
            case 19:
                ((Consumer) this.argument).accept(this.target);
                return;
            case 20:
                // The whole hand-off runs under the connection's lock, so state and messenger
                // change together.
                MessengerConnection messengerConnection = (MessengerConnection) this.argument;
                IBinder iBinder = (IBinder) this.target;
                synchronized (messengerConnection) {
                    // A null binder fails the connection right away; a RemoteException while
                    // wrapping the binder also fails it, with that exception's message.
                    if (iBinder == null) {
                        messengerConnection.fail("Null service connection");
                    } else {
                        try {
                            messengerConnection.messenger = new MessengerHandle(iBinder);
                        } catch (RemoteException e15) {
                            messengerConnection.fail(e15.getMessage());
                            return;
                        }
                        // State 2 is set only after the messenger exists, and then a
                        // ConnectionRunnable with 0 is queued on the owner's executor.
                        messengerConnection.state = 2;
                        ((ScheduledExecutorService) messengerConnection.owner.executor).execute(new ConnectionRunnable(messengerConnection, 0));
                    }
                }
                return;
            case 21:
                int count = 0;
                LimitedDispatcher limitedDispatcher;
                // After 16 tasks, hand this worker back to the dispatcher if it needs dispatching.
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable th4) {
                        // A throwable from one task goes to the coroutine exception handler with
                        // an empty context, so the loop carries on with the next task.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th4);
                    }
                    limitedDispatcher = (LimitedDispatcher) this.target;
                    // The worker ends when the dispatcher has no next task; otherwise that task
                    // becomes argument for the next pass.
                    Runnable next = limitedDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.argument = next;
                } while (++count < 16 || !DispatcherCalls.needsDispatch(limitedDispatcher.dispatcher, limitedDispatcher));
                // Re-dispatches this same worker, so the pending task runs later through the
                // underlying dispatcher.
                DispatcherCalls.dispatchTo(limitedDispatcher.dispatcher, limitedDispatcher, this);
                return;
            case 22:
                IAccountAccessor accessor = null;
                SignInResult signInResult = (SignInResult) this.argument;
                ConnectionResult signInStatus = signInResult.status;
                // Sign-in counts as successful only when both the outer status and the account
                // resolution report SUCCESS.
                boolean succeeded = signInStatus.getErrorCode() == ConnectionResult.SUCCESS;
                // A failed outer status is passed to the callbacks unchanged.
                SignInHandler signInHandler = (SignInHandler) this.target;
                if (succeeded) {
                    ResolveAccountResult resolveResult = signInResult.resolution;
                    // After a successful outer status the resolution must be present; null fails
                    // checkNotNull.
                    Preconditions.checkNotNull(resolveResult);
                    ConnectionResult resolveStatus = resolveResult.status;
                    if (resolveStatus.getErrorCode() != ConnectionResult.SUCCESS) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + resolveStatus, new Exception());
                        signInHandler.callbacks.onFailed(resolveStatus);
                        // This path disconnects and returns early, so every path through this kind
                        // disconnects the client exactly once.
                        signInHandler.client.disconnect();
                        return;
                    }
                    SignInCallbacks signInCallbacks = signInHandler.callbacks;
                    IBinder iBinder2 = resolveResult.accountBinder;
                    if (iBinder2 != null) {
                        accessor = IAccountAccessor.Stub.asInterface(iBinder2);
                    }
                    Set set;
                    // Both an accessor and scopes are required. If either is missing, failure is
                    // reported with SIGN_IN_REQUIRED.
                    if (accessor != null && (set = signInHandler.scopes) != null) {
                        signInCallbacks.accessor = accessor;
                        signInCallbacks.scopes = set;
                        // When already connected, the remote service is requested at once with the
                        // new accessor and scopes; otherwise they are only stored on the
                        // callbacks.
                        if (signInCallbacks.connected) {
                            ((Api.Client) signInCallbacks.client).getRemoteService(accessor, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signInCallbacks.onFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                    }
                } else {
                    signInHandler.callbacks.onFailed(signInStatus);
                }
                signInHandler.client.disconnect();
                return;
            default:
                // Reached for any kind without its own case, including values above 22; removes
                // the entry from both the added and the pending collections.
                ObserverRegistry observerRegistry = (ObserverRegistry) this.target;
                observerRegistry.added.remove((RegistryEntry) this.argument);
                observerRegistry.pending.remove((RegistryEntry) this.argument);
                return;
        }
    }

    @Override
    public String toString() {
        // Only kinds 0 and 2 have their own text; every other kind uses Object.toString.
        switch (this.kind) {
            case 0:
                ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName());
                // Appends one part to the builder's linked list by linking it after last and
                // moving last to it; the part holds the callback.
                ToStringPart part = new ToStringPart(1, false);
                ((ToStringPart) builder.last).next = part;
                builder.last = part;
                part.value = (MeasurementCallback) this.target;
                return builder.toString();
            case 2:
                // A task currently running takes priority over the state name.
                Runnable runnable2 = (Runnable) this.argument;
                if (runnable2 != null) {
                    return "SequentialExecutorWorker{running=" + runnable2 + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int i = ((SerialExecutor) this.target).state;
                String str = "null";
                // State names: 1 is IDLE, 2 QUEUING, 3 QUEUED and 4 RUNNING; any other value
                // prints null.
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 4) {
                                str = "RUNNING";
                            }
                        } else {
                            str = "QUEUED";
                        }
                    } else {
                        str = "QUEUING";
                    }
                } else {
                    str = "IDLE";
                }
                sb.append(str);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
