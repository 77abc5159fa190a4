// Stand-in for an R8-merged Compose animation lambda class (not identified) that
// ui.functions.StateChangeFunction builds for its kinds other than 0, as p_2(kind, transition).
package E2

class p_2(val kind: Int, val transition: Any?)
