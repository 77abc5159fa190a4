/*
 * Coroutine frame for FirebaseService.sendAuditLog that keeps a NotificationResponse and the last
 * resume value. Each resume re-enters sendAuditLog through this frame.
 */
package app.firebase.continuation;

import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse;
import com.lanvirio.android.authenticator.network.firebase.FirebaseService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public  class ServiceResumeI extends ContinuationImpl {

    public final  FirebaseService                        serviceRef;

    public Object                     result;

    /**
     * Response saved across suspension.
     */
    public NotificationResponse                     response;

    /**
     * The top bit marks a resume; the lower 31 bits keep the step.
     */
    public int                        pos;

    public ServiceResumeI(FirebaseService firebaseService, ContinuationImpl completion) {

        super(completion);
        serviceRef = firebaseService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flags the call as resumed
        pos |= Integer.MIN_VALUE;
        // Returns the call's result, or the suspended marker, to ContinuationImpl.
        return FirebaseService.sendAuditLog(serviceRef, null, this);
    }
}
