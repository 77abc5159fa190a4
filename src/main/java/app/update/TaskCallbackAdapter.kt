package app.update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** A Task success listener that hands the update info on to handler (kinds 0 and 29 alike). */
class TaskCallbackAdapter(val kind: Int, val handler: UpdateResultHandler) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        handler(info)
    }
}
