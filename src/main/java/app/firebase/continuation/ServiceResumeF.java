/*
 * Coroutine frame for FirebaseService.isUserInDb. Each resume stores the value in result, marks
 * the label and calls isUserInDb again with this frame.
 */
package app.firebase.continuation;

import com.lanvirio.android.authenticator.network.firebase.FirebaseService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceResumeF extends ContinuationImpl {

    public final FirebaseService                     service;

    /**
     * The sign bit is set on resume; the low bits keep the saved step.
     */
    public int                      label;

    public Object                result;

    public ServiceResumeF(FirebaseService firebaseService, ContinuationImpl completion) {
        super(completion);
         service = firebaseService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flags the call as resumed
        label |= Integer.MIN_VALUE;
        // The static call passes the service explicitly, with null as the second argument.
        return FirebaseService.isUserInDb(service,  null, this);
    }
}
