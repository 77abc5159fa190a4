// Stand-in for a play-services-base internal: GoogleApiManager's per-client sign-in callbacks (the
// resolved accessor and scopes, the connected flag, the API client, the failure it was told).
package callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import java.util.Set;

public class SignInCallbacks {
    public IAccountAccessor accessor;
    public Set<Scope> scopes;
    public boolean connected;
    public Api.Client client;
    public ConnectionResult failure;

    public void onFailed(ConnectionResult result) {
        failure = result;
    }
}
