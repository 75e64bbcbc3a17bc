/*
 * Handles a bundle passed to c, and type picks the handling. Type 1 reads verifyStatus, which is
 * false when missing, stores its negation as verification-required, then refreshes the bottom bar
 * info. Any other type, 0 included, reapplies the store theme to the bottom bar info view.
 */
package app.di

import android.os.Bundle
import androidx.fragment.app.k0_2
import callbacks.ResultCallback
import com.velvevex.common.dialog.phoneverification.BottomBarInfoView
import com.velvevex.telvonia.MainActivity

class MainActivityResultListener(val activity: MainActivity, val type: Int) : ResultCallback, k0_2 {
    override fun c(
        bundle: Bundle,
        key: String
    ) {
        when (type) {
            1 -> {
                val status = bundle.getBoolean("verifyStatus", false)
                activity.mainViewModel.preferencesHolder.setVerificationRequired(!status)
                activity.updateBottomBarInfoVisibility()
            }

            else -> {
                val infoView: BottomBarInfoView = activity.bottomBarInfoView
                infoView.applyStoreTheme(activity.mainViewModel.storeDomain.d())
            }
        }
    }
}
