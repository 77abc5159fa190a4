package app.scanner

import C.C_2
import C.F_2
import C.d0_2
import C.r_2
import E.X_2
import E.a0_2
import E.l0_2
import E.m0_2
import app.logging.Logger
import android.app.Activity
import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y0.U_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Any exception during setup is only logged as a warning, so the caller gets no signal that the
 * camera never started.
 */
internal suspend fun cameraInitCoroutine(ioExecutor: ExecutorService, future: U_2<*>, previewView: S.j, alertDialog: r7.c_2, function: Function2<String, String, Unit>, str: String, activity: Activity, cameraProviderFuture: U_2<*>) {
    try {
        // get() blocks the current thread until the provider future completes.
        val cameraProvider = (future.value as Future<*>).get() as R.d_2
        // This step runs on Main, then execution continues on the original context.
        withContext(Dispatchers.Main, block = ShutdownCoroutine(cameraProvider))
        val imageAnalysis = m0_2(l0_2.d(C_2(1).b))
        X_2.D(imageAnalysis)
        val preview = d0_2(imageAnalysis)
        preview.p = d0_2.w
        preview.C(previewView.surfaceProvider)
        val fallbackStrategy = r_2(linkedSetOf(a0_2(1)))
        val resolutionSelector = P.a_2.a
        val resolutionStrategy = P.c_2(Size(2560, 1440))
        val defaultInstance = C_2(0).b
        defaultInstance.q(X_2.p, P.b_2(resolutionSelector, resolutionStrategy))
        defaultInstance.q(E.U_2.Y, 0)
        val useCase = E.U_2(l0_2.d(defaultInstance))
        X_2.D(useCase)
        val fr = F_2(useCase)
        val imageAnalyzer = E.e_2()
        imageAnalyzer.Y = alertDialog
        imageAnalyzer.Z = cameraProvider
        imageAnalyzer.a0 = ioExecutor
        imageAnalyzer.b0 = function
        imageAnalyzer.X = str
        val analyzer = D.f_2(imageAnalyzer)
        // Frames are analyzed on ioExecutor, the same executor handed to the analyzer.
        fr.D(ioExecutor, analyzer)
        // Binding happens on the main thread, after every use case is configured.
        withContext(Dispatchers.Main, block = BindToLifecycleCoroutine(cameraProvider, activity, fallbackStrategy, preview, fr, cameraProviderFuture))
    } catch (e : Exception) {
        Logger.instance.warn(throwable = e, message = "Camera initialization failed")
    }
}
