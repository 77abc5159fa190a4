// Stand-in for a CameraX camera2 internal: Camera2CameraImpl (its members package-private), with the
// members TaskRunnable uses: r0/q0 the open-config-and-close flags, E0 mState (as R8's int), j0
// mReleasedCaptureSessions, h0 mCameraDeviceError, e0 mStateCallback, u(msg, t) debugLog,
// v() finishClose, K(b) tryOpenCameraDevice, J(b) tryForceOpenCameraDevice and w(error)
// getErrorMessage. It has no camera to drive, so the actions do nothing.
package v

import android.hardware.camera2.CameraDevice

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
            CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "ERROR_CAMERA_IN_USE"
            CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "ERROR_MAX_CAMERAS_IN_USE"
            CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "ERROR_CAMERA_DISABLED"
            CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "ERROR_CAMERA_DEVICE"
            CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}
