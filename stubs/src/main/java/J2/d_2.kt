// Stand-in for a library interface that ServiceDispatcher implements (not identified): f(code,
// argument) and o(), both no-ops in ServiceDispatcher.
package J2

import java.io.Serializable

interface d_2 {
    fun f(code: Int, argument: Serializable?)

    fun o()
}
