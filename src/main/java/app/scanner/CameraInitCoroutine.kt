/*
 * Builds the camera preview and a barcode-analysis pipeline, then binds both to the activity's
 * lifecycle on the back camera. The camera provider is taken from a future held in a state holder.
 * ShutdownCoroutine and BindToLifecycleCoroutine run on the main thread, and the use-case setup
 * happens between them. Analysis frames go to BarcodeAnalyzer on the supplied executor, and the
 * analyzer forwards them to a BarcodeHandler that carries the scope, provider, executor, callback
 * and device id.
 */
package app.scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import app.logging.Logger
import android.app.Activity
import android.util.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

@Suppress("UNCHECKED_CAST")
internal suspend fun cameraInitCoroutine(ioExecutor: ExecutorService, cameraProviderFuture: MutableState<*>, previewView: PreviewView, scope: CoroutineScope, onResult: Function2<String, String, Unit>, deviceId: String, activity: Activity, cameraState: MutableState<*>) {
    try {
        // get() blocks the calling coroutine's thread until the provider future completes, and it
        // throws if that future failed.
        val cameraProvider = (cameraProviderFuture.value as Future<*>).get() as ProcessCameraProvider
        // Runs before any new use case is created, so the later bind starts from whatever state
        // ShutdownCoroutine leaves.
        withContext(Dispatchers.Main, block = ShutdownCoroutine(cameraProvider, null) as suspend CoroutineScope.() -> Unit)
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val backCameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
        // Asks for 2560x1440. If that size is not offered, the closest higher size is tried first,
        // then the closest lower one.
        val resolutionStrategy = ResolutionStrategy(Size(2560, 1440), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
        val analysisBuilder = ImageAnalysis.Builder()
            .setResolutionSelector(ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy).setResolutionStrategy(resolutionStrategy).build())
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val imageAnalysis = analysisBuilder.build()
        // Every handler field is set before the analyzer is attached, so the first frame sees a
        // fully populated handler.
        val handler = BarcodeHandler()
        handler.scope = scope
        handler.cameraProvider = cameraProvider
        handler.executor = ioExecutor
        handler.onResult = onResult
        handler.deviceId = deviceId
        val analyzer = BarcodeAnalyzer(handler)
        imageAnalysis.setAnalyzer(ioExecutor, analyzer)
        // Binding happens on Main, after setAnalyzer, so analysis is live as soon as the camera
        // starts.
        withContext(Dispatchers.Main, block = BindToLifecycleCoroutine(cameraProvider, activity, backCameraSelector, preview, imageAnalysis, cameraState, null) as suspend CoroutineScope.() -> Unit)
    } catch (e : Exception) {
        // Any failure is only logged and not rethrown, so the caller gets no signal that the
        // camera did not start.
        Logger.warn(throwable = e, message = "Camera initialization failed")
    }
}
