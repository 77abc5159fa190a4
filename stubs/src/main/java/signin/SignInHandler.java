// Stand-in for a play-services-base internal: the sign-in coordinator's callbacks, sign-in client
// and requested scopes.
package signin;

import callbacks.SignInCallbacks;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import java.util.Set;

public class SignInHandler {
    public SignInCallbacks callbacks;
    public Api.Client client;
    public Set<Scope> scopes;
}
