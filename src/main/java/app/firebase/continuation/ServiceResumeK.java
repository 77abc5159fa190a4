/*
 * Coroutine frame for FirebaseService.refreshTokenForUsers. It saves token and message id strings
 * and two untyped values, and on resume re-enters refreshTokenForUsers with this frame.
 */
package app.firebase.continuation;

import com.lanvirio.android.authenticator.network.firebase.FirebaseService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final  public class ServiceResumeK extends ContinuationImpl {

    public final FirebaseService   serviceRef;

    public Object                  r;

    public Object                  data;

    public Object           value;

    public String                  token, messageId;

    public int                     pos;

    public ServiceResumeK(FirebaseService firebaseService, ContinuationImpl completion) {

        super(completion);
        serviceRef = firebaseService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resume value is stored in value here, not in r.
        value = object;
        // flags the call as resumed
        pos |= Integer.MIN_VALUE;
        // Instance call on the service given to the constructor. Its result, or the suspended
        // marker, goes back to ContinuationImpl.
        return serviceRef.refreshTokenForUsers(null, this);
    }
}
