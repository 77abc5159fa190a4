package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * The dashboard's in-app update callbacks that only report, chosen by kind: 18 receives the
 * result of the update flow, 19 a failure of the update-info request.
 */
class UpdateTaskCallback(val kind: Int) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        Timber.d("Update flow result: ${result.resultCode}")
    }

    override fun onFailure(e: Exception) {
        Timber.e("Update info failed: $e")
    }
}
