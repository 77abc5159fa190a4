/*
 * Coroutine frame for TokenRefresher.refreshUserToken, holding the user and the last resume value.
 * Each resume calls refreshUserToken again with this frame, so the call continues from its saved
 * state.
 */
package app.firebase.continuation;

import com.lanvirio.android.authenticator.data.model.RegisteredUser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisteredUserResume extends ContinuationImpl {

    public final TokenRefresher             refresher;

    /**
     * Label whose sign bit marks a resume. Setting it with OR keeps the stored step in the low
     * bits.
     */
    public int                     pos;

    /**
     * User kept across suspension.
     */
    public RegisteredUser               user;

    public Object                  result;

    public RegisteredUserResume(TokenRefresher refresher, ContinuationImpl continuation) {

        super(continuation);

        this.refresher = refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flags the call as resumed
        pos |= Integer.MIN_VALUE;
        // The result, or the suspended marker, is returned to ContinuationImpl.
        return refresher.refreshUserToken(                  null,
                                                   null,
                                                   null,
                                                  this);
    }
}
