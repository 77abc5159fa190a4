/*
 * Coroutine frame for FirebaseService.showAuthNotification. It saves two counters, the token,
 * message id and body strings, and a notification response. invokeSuspend records the resume value
 * and re-enters showAuthNotification with this frame.
 */
package app.firebase.continuation;

import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse;
import com.lanvirio.android.authenticator.network.firebase.FirebaseService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final  public class ServiceResumeJ extends ContinuationImpl {

    public final FirebaseService   serviceRef;

    /**
     * Counter saved across suspension, alongside counter below.
     */
    public int                     index;

    public int                     counter;

    /**
     * Resume label; the sign bit is set on each resume.
     */
    public int                     pos;

    public Object                  result;

    public FirebaseService         service;

    public String                  token, messageId, body;

    public NotificationResponse    notification;

    public ServiceResumeJ(FirebaseService firebaseService, ContinuationImpl completion) {

        super(completion);
        serviceRef = firebaseService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // flags the call as resumed
        pos |= Integer.MIN_VALUE;
        // Passes null for all three ordinary arguments and this frame as the continuation.
        return FirebaseService.showAuthNotification(serviceRef, null, null, null, this);
    }
}
