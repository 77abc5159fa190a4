// Stand-in for a DataStore internal that ModeSuspendContinuation's mode 1 updates; only update() is
// called on it.
package app.coroutine

class Controller {
    companion object {
        @JvmStatic
        fun update(controller: Controller): Any? = Unit
    }
}
