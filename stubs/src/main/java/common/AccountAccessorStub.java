// Stand-in for play-services-basement's IAccountAccessor stub class, whose static is read only to
// have the class initialised.
package common;

public final class AccountAccessorStub {
    public static int stubCode;
}
