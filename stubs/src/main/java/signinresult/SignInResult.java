// Stand-in for a play-services-base internal: the sign-in response (its status and the account
// resolution).
package signinresult;

import com.google.android.gms.common.ConnectionResult;
import common.ResolveAccountResult;

public class SignInResult {
    public ConnectionResult status;
    public ResolveAccountResult resolution;
}
