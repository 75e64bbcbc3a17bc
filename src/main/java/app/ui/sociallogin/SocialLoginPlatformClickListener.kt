/*
 * Click handler that runs one of a platforms view's two optional actions.
 */
package app.ui.sociallogin

import android.view.View
import com.velvevex.authentication.ui.login.socialloginplatforms.SocialLoginPlatformsView

class SocialLoginPlatformClickListener(
    val platformsView: SocialLoginPlatformsView,
    val platformIndex: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (platformIndex) {
            // Index 0 picks the first action, and any other index picks the second.
            0 -> platformsView.firstPlatformAction?.invoke()
            else -> platformsView.secondPlatformAction?.invoke()
        }
    }
}
