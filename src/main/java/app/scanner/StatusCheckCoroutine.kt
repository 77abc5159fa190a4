package app.scanner

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun statusCheckCoroutine(permissionState: PermissionState) {
    // launchPermissionRequest() runs only when status differs from Granted; otherwise nothing happens.
    if (permissionState.status != PermissionStatus.Granted) {
        permissionState.launchPermissionRequest()
    }
}
