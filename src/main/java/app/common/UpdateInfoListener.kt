package app.common

import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * ListenerHolder's kind 0 (the update check's answer), moved here: the rest of ListenerHolder.kt
 * is a grab-bag of unrelated kinds on obfuscated library classes and stays out of the build.
 * The info is stored before any branching, so onUpdateInfo sees it even when flag is false.
 */
class UpdateInfoListener(private val props: InAppUpdateManager, private val flag: Boolean) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        props.updateInfo.appUpdateInfo = info

        if (flag) {
            val availability = info.updateAvailability()
            if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                // FLEXIBLE mode falls through to the immediate flow when the flexible type is not
                // allowed; other modes try the immediate type directly.
                if (props.updateMode == InAppUpdateManager.UpdateMode.FLEXIBLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        props.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, props.activity, props.requestCode)
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("InAppUpdateManager", "error in startAppUpdateFlexible", e)
                        props.callback?.onUpdateCleared()
                    }
                } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        props.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, props.activity, props.requestCode)
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("InAppUpdateManager", "error in startAppUpdateImmediate", e)
                        props.callback?.onUpdateCleared()
                    }
                } else {
                    props.callback?.onUpdateCleared()
                }
                Log.d(
                    "InAppUpdateManager",
                    "checkForAppUpdate(): Update available. Version Code: " + info.availableVersionCode()
                )
            } else if (availability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                Log.d(
                    "InAppUpdateManager",
                    "checkForAppUpdate(): No Update available. Code: " + info.updateAvailability()
                )
            }
        }

        props.callback?.onUpdateInfo(props.updateInfo)
    }
}
