package app.scanner

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.mutableStateOf
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.StillImageCamera
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** The camera set up by the scanner reads a QR code the stand-in camera shows and stops. */
@RunWith(RobolectricTestRunner::class)
class StillImageScanTest {
    private fun qrPng(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height)
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xffffff)
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }

    @Test
    fun qrCodeBeforeTheCameraGoesWithTheDeviceIdToTheCallbackAndTheCameraStops() {
        val text = "otpauth://totp/Example:alice@example.com?secret=JBSWY3DPEHPK3PXP&issuer=Example"
        System.setProperty(StillImageCamera.IMAGE_PROPERTY, qrPng(text).path)
        StillImageCamera.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<Pair<String, String>>()
        val future = mutableStateOf(ProcessCameraProvider.getInstance(activity))
        val camera = mutableStateOf<Camera?>(null)
        val executor = Executors.newSingleThreadExecutor()
        val scope = CoroutineScope(Dispatchers.Main)
        val previewView = PreviewView(activity)
        scope.launch {
            cameraInitCoroutine(executor, future, previewView, scope, { code, id -> results += code to id },
                "device-1", activity, camera)
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(text to "device-1"), results)
        assertTrue(camera.value != null)
        assertTrue(executor.isShutdown)
        System.clearProperty(StillImageCamera.IMAGE_PROPERTY)
    }
}
