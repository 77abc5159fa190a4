// Stand-in for a material3 type not identified: the second parameter of u0.l0_2.g, as
// ui.functions.ComposableBinderFunction passes it.
package u0;

public final class O0_2 {
}
