package app.scanner

import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ExecutorService

/**
 * What the QR analyzer hands on with a read code: the scope the hand-off runs in, the camera
 * provider to stop, the analysis executor to shut down, the result callback and the device id
 * passed with the code.
 */
class BarcodeHandler {
    var scope: CoroutineScope? = null
    var cameraProvider: ProcessCameraProvider? = null
    var executor: ExecutorService? = null
    var onResult: Function2<String, String, Unit>? = null
    var deviceId: String? = null
}
