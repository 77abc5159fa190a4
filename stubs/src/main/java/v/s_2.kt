// Stand-in for a CameraX camera2 internal: Camera2CameraImpl.StateCallback.ScheduledReopen, with the
// members TaskRunnable uses: Y the cancelled flag and Z the StateCallback.
package v

class s_2(@JvmField val Z: u_2.StateCallback) {
    @JvmField var Y: Boolean = false
}
