/*
 * Coroutine frame for TokenRefresher.refreshAllTokens. It keeps the state that call saves when it
 * suspends, and on resume it re-enters the call with itself as the continuation.
 */
package app.firebase.continuation;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorResume extends ContinuationImpl {

    public final TokenRefresher             serviceRef;

    /**
     * Resume label. Each resume sets the sign bit while the low bits keep their value; for
     * example, 2 becomes 0x80000002.
     */
    public int                     pos;

    public TokenRefresher                 service;

    /**
     * The iterator and the strings hold loop state saved across suspension.
     */
    public Iterator                entries;

    public Object                  result;

    public String                  key, value;

    public IteratorResume(TokenRefresher refresher, ContinuationImpl completion) {

        super(completion);

        serviceRef = refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flags the call as resumed
        pos |= Integer.MIN_VALUE;
        // The other arguments are null. The value returned goes to ContinuationImpl, which stops
        // when it is the suspended marker.
        return serviceRef.refreshAllTokens(null, null, null, this);
    }
}
