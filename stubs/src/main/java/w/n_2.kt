// Stand-in for a CameraX camera2 internal: CameraManagerCompat.AvailabilityCallbackExecutorWrapper
// (package-private), with b the wrapped callback.
package w

import android.hardware.camera2.CameraManager

class n_2(@JvmField val b: CameraManager.AvailabilityCallback)
