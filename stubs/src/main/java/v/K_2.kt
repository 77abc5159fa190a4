// Stand-in for a CameraX camera2 internal: CaptureSession (package-private), with the members
// TaskRunnable uses: a mSessionLock, b the pending capture configs and h(configs)
// issueBurstCaptureRequest (the stand-in has no session to send them to).
package v

import androidx.camera.core.impl.CaptureConfig

class K_2 {
    @JvmField val a = Any()
    @JvmField val b: MutableList<CaptureConfig> = ArrayList()

    fun h(configs: List<CaptureConfig>): Int = -1
}
