/*
 * A FrameLayout that inflates its binding into itself and shows the image from the given view
 * state.
 */
package com.velvevex.authentication.ui.login.socialloginplatforms

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.velvevex.authentication.databinding.ViewSocialLoginButtonBinding

import app.ui.sociallogin.SocialLoginButtonViewState
import views.inflateCustomView

class SocialLoginButtonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs,
    0
) {

    private val binding: ViewSocialLoginButtonBinding = inflateCustomView(ViewSocialLoginButtonBinding::inflate)

    fun setViewState(socialLoginButtonViewState: SocialLoginButtonViewState?) {
        // A null state passes a null drawable, which clears the image.
        binding.imageView.setImageDrawable(socialLoginButtonViewState?.socialPlatformImage)
    }
}
