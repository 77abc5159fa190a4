// Stand-in for a CameraX camera2 internal: Camera2CameraImpl (its members package-private), with the
// members TaskRunnable uses: r0/q0 the open-config-and-close flags, E0 mState (as R8's int), j0
// mReleasedCaptureSessions, h0 mCameraDeviceError, e0 mStateCallback, u(msg, t) debugLog,
// v() finishClose, K(b) tryOpenCameraDevice, J(b) tryForceOpenCameraDevice and w(error)
// getErrorMessage. It has no camera to drive, so the actions do nothing.
package v

class u_2 {
    @JvmField var r0: Boolean = false
    @JvmField var q0: Boolean = false
    @JvmField var E0: Int = 0
    @JvmField val j0: MutableMap<Any, Any> = LinkedHashMap()
    @JvmField var h0: Int = 0
    @JvmField val e0 = StateCallback(this)

    fun u(message: String, t: Throwable?) {
    }

    fun v() {
    }

    fun K(fromScheduledCameraReopen: Boolean) {
    }

    fun J(fromScheduledCameraReopen: Boolean) {
    }

    /** Camera2CameraImpl.StateCallback: f the camera, b() scheduleCameraReopen, c() shouldActiveResume. */
    class StateCallback(@JvmField val f: u_2) {
        fun b() {
        }

        fun c(): Boolean = false
    }

    companion object {
        /** The name of a CameraDevice.StateCallback error code. */
        fun w(errorCode: Int): String = when (errorCode) {
            0 -> "ERROR_NONE"
            1 -> "ERROR_CAMERA_IN_USE"
            2 -> "ERROR_MAX_CAMERAS_IN_USE"
            3 -> "ERROR_CAMERA_DISABLED"
            4 -> "ERROR_CAMERA_DEVICE"
            5 -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}
