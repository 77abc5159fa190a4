package app.scanner

import android.Manifest
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.account.CloseScannerHolder
import app.account.CornerBracketPainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

/**
 * The QR scanner screen: asks for the camera, shows its preview under the viewfinder brackets and
 * a close button, and hands each read code with the device id to onResult.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QrScannerScreen(
    onResult: (String, String) -> Unit,
    activity: QRScannerActivity,
    viewModel: QrScannerViewModel,
) {
    val context = LocalContext.current
    val deviceId by viewModel.deviceIdFlow.collectAsState()
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    val cameraProviderFuture = remember { mutableStateOf(ProcessCameraProvider.getInstance(context)) }
    val previewView = remember { PreviewView(context) }
    val camera = remember { mutableStateOf<Camera?>(null) }
    val scope = rememberCoroutineScope()
    val ioExecutor = remember { Executors.newSingleThreadExecutor() }

    LaunchedEffect(cameraPermission) { statusCheckCoroutine(cameraPermission) }
    // The camera starts once the permission is granted and starts again when the device id
    // arrives, so the analyzer passes the stored id on. The set-up runs on the main thread (the
    // preview's surface provider must be read there) once the provider is ready, so its wait for
    // the provider does not block.
    LaunchedEffect(cameraPermission.status.isGranted, deviceId) {
        if (cameraPermission.status.isGranted) {
            // A provider that fails to start fails again inside cameraInitCoroutine, which logs it.
            withContext(Dispatchers.IO) { runCatching { cameraProviderFuture.value.get() } }
            cameraInitCoroutine(ioExecutor, cameraProviderFuture, previewView, scope, onResult, deviceId, activity, camera)
        }
    }
    DisposableEffect(Unit) { onDispose { ioExecutor.shutdown() } }

    Box(modifier = Modifier.fillMaxSize()) {
        if (cameraPermission.status.isGranted) {
            AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        } else {
            Text(
                text = stringResource(R.string.camera_permission_needed),
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
            )
        }
        Canvas(modifier = Modifier.align(Alignment.Center).size(250.dp)) {
            CornerBracketPainter(40f, 250f).invoke(this)
        }
        IconButton(
            onClick = { activity.finish() },
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
        ) {
            CloseScannerHolder.CLOSE_SCANNER.invoke(currentComposer, 0)
        }
    }
}
