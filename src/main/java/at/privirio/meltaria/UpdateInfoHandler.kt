/*
 * Handles Play update info for the activity. When an update is available, its staleness is known
 * and the flexible flow is allowed, it starts that flow.
 */
package at.privirio.meltaria

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateInfoHandler(
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Flexible update, request code 1
            if((info.clientVersionStalenessDays() ?: -1) >= 0 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(), 1)
            }
        }
    }
}
