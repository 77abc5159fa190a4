// Stand-in for R8's tables over CameraX camera2's Camera2CameraImpl.InternalState (held as ints):
// i(state) the state's name, h(state) its case in a switch. The stand-in numbers the cases as the
// states themselves.
package v

object r_2 {
    fun i(state: Int): String = "InternalState($state)"

    fun h(state: Int): Int = state
}
