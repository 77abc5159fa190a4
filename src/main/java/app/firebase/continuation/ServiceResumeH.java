/*
 * Coroutine frame for FirebaseService.migrateOldData. It keeps a context, a service and the resume
 * value across suspension, and invokeSuspend re-enters migrateOldData with this frame.
 */
package app.firebase.continuation;

import android.content.Context;

import com.lanvirio.android.authenticator.network.firebase.FirebaseService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public  class ServiceResumeH extends ContinuationImpl {

    public final  FirebaseService                        serviceRef;

    /**
     * OR with Integer.MIN_VALUE sets only the top bit, so a stored step of 1 still reads as 1 in
     * the low bits.
     */
    public int                        pos;

    public Object                     r;

    public Context                     context;

    public FirebaseService                     service;

    public ServiceResumeH(FirebaseService firebaseService, ContinuationImpl completion) {

        super(completion);
        serviceRef = firebaseService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r = obj;
        // flags the call as resumed
        pos |= Integer.MIN_VALUE;
        // Re-entry uses serviceRef from the constructor, not the saved service field.
        return FirebaseService.migrateOldData(serviceRef, null, this);
    }
}
