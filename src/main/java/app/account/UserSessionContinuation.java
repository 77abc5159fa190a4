/*
 * Holds the suspended state of AccountSwitcher.switchAccount between suspension points: the
 * activity, user and value fields, the result it resumes with, and a label. On resumption
 * invokeSuspend stores the result, sets the label's sign bit, and calls switchAccount again with
 * null arguments and this continuation.
 */
package app.account;

import android.app.Activity;

import com.lanvirio.android.authenticator.data.model.RegisteredUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSessionContinuation extends ContinuationImpl {
    public Activity activity;
    public final AccountSwitcher owner;
    public int label;
    public Object result;
    public RegisteredUser user;
    public Object value;

    public UserSessionContinuation(AccountSwitcher accountSwitcher, Continuation completion) {
        super(completion);
        this.owner = accountSwitcher;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.switchAccount(null, null, null, this);
    }
}
