// Stand-in for a Compose type not identified: the third parameter of u0.h_2.d, as
// ui.functions.ComposableBinderFunction passes it.
package I1;

public final class u_2 {
}
