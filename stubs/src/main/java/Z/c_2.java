// Stand-in for a Compose animation type not identified: the third parameter of u0.l0_2.g, as
// ui.functions.ComposableBinderFunction passes it.
package Z;

public final class c_2 {
}
