/*
 * A FrameLayout that holds the Google and Facebook sign-in buttons. It forwards each button's
 * click to an optional callback that the owner assigns. setViewState shows or hides each button
 * according to the state's flags and gives each one its tinted icon.
 */
package com.velvevex.authentication.ui.login.socialloginplatforms

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.velvevex.authentication.R
import com.velvevex.authentication.databinding.ViewSocialLoginPlatformsBinding

import drawables.getColoredIcon
import app.ui.sociallogin.SocialLoginButtonViewState
import sociallogin.SocialLoginPlatformsViewState
import utils.setOnClickAction
import views.inflateCustomView

class SocialLoginPlatformsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs,
    DEFAULT_FLAGS
) {
    private val binding: ViewSocialLoginPlatformsBinding = inflateCustomView(ViewSocialLoginPlatformsBinding::inflate)

    /**
     * Stays null until the owner assigns it; clicks made before then do nothing.
     */
    var onGoogleAuthButtonClicked: (() -> Unit)? = null

    var onFacebookAuthButtonClicked: (() -> Unit)? = null

    /**
     * The listeners read the callback fields at click time, so a callback assigned or replaced
     * later works without registering the listeners again.
     */
    init {
        binding.buttonGoogleLogin.setOnClickAction {
            onGoogleAuthButtonClicked?.invoke()
        }
        binding.buttonFacebookLogin.setOnClickAction {
            onFacebookAuthButtonClicked?.invoke()
        }
    }

    fun setViewState(socialLoginPlatformsViewState: SocialLoginPlatformsViewState) {
        // The icon below is set even when the flag hides the button.
        binding.buttonGoogleLogin.isVisible = socialLoginPlatformsViewState.isGoogleAuthButtonVisible
        // A fresh icon is tinted from the button's own context on every call.
        binding.buttonGoogleLogin.setViewState(
            SocialLoginButtonViewState(
                socialPlatformImage = getColoredIcon(
                    binding.buttonGoogleLogin.context,
                    R.drawable.ic_google_new,
                )
            )
        )

        binding.buttonFacebookLogin.isVisible = socialLoginPlatformsViewState.isFacebookAuthButtonVisible
        binding.buttonFacebookLogin.setViewState(
            SocialLoginButtonViewState(
                socialPlatformImage = getColoredIcon(
                    binding.buttonFacebookLogin.context,
                    R.drawable.ic_facebook_social,
                )
            )
        )
    }

    companion object {
        /**
         * Passed to FrameLayout as defStyleAttr; 0 applies no default style attribute.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
