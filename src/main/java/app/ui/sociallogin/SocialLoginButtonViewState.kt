/*
 * Holds the optional drawable shown as a social login platform's image.
 */
package app.ui.sociallogin

import android.graphics.drawable.Drawable

data class SocialLoginButtonViewState(
    val socialPlatformImage: Drawable?
)
