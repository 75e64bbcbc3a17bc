/*
 * Click listener for the version-control dialog. Kind 0 starts an update path chosen by the view
 * model's platform type, and any other kind dismisses the dialog. On GMS it marks the update as
 * started and asks playServicesHelper for an immediate update check. On HMS it opens a store page
 * through VIEW intents. On any other platform it calls openStore on the fragment.
 */
package dialog.versioncontrol

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.velvevex.common.dialog.versioncontroll.VersionControllDialogFragment
import app.common.InAppUpdateManager
import com.velvevex.repository.model.enums.PlatformType

class VersionControlClickListener(
    private val fragment: VersionControllDialogFragment,
    private val kind: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val b = fragment
                when (b.viewModel.platformType) {
                    PlatformType.GMS -> {
                        // The flag is set before the helper is checked, so it becomes true even
                        // when playServicesHelper is null and no check runs.
                        b.viewModel.isUpdateStarted = true
                        val playServicesHelper = b.playServicesHelper
                        if (playServicesHelper != null) {
                            // The mode is set before checkForUpdate, so that call runs in
                            // IMMEDIATE mode.
                            playServicesHelper.updateMode = InAppUpdateManager.UpdateMode.IMMEDIATE
                        }
                        if (playServicesHelper != null) {
                            playServicesHelper.checkForUpdate(true)
                        }
                    }

                    PlatformType.HMS -> {
                        val activity = b.activity
                        // Without an attached activity or a package name, the HMS branch does
                        // nothing.
                        if (activity != null) {
                            val packageName = activity.packageName
                            if (packageName != null) {
                                // Try the entity's URL first, then the AppGallery app, then the AppGallery web page
                                try {
                                    val uri =
                                        Uri.parse(b.viewModel.versionControlEntity.url)
                                    b.startActivity(Intent("android.intent.action.VIEW", uri))
                                } catch (unused: ActivityNotFoundException) {
                                    try {
                                        val uri2 = Uri.parse("appmarket://details?id=$packageName")
                                        b.startActivity(Intent("android.intent.action.VIEW", uri2))
                                    } catch (unused2: ActivityNotFoundException) {
                                        // The last fallback has no catch of its own, so an
                                        // ActivityNotFoundException here propagates out of
                                        // onClick.
                                        val uri3 = Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/APP_ID")
                                        b.startActivity(Intent("android.intent.action.VIEW", uri3))
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        b.openStore()
                    }
                }

             }

            else -> {
fragment.dismiss()            }
        }
    }
}
