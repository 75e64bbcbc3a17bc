/*
 * Builds the Google and Facebook enabled flags from a config response that may be null.
 */
package com.velvevex.repository.domain.authentication

import com.velvevex.repository.data.authentication.source.remote.model.SocialLoginPlatformsConfigResponse
import login.SocialLoginPlatformsEnabled
import app.auth.social.SocialLoginPlatformChecker

fun mapSocialLoginPlatforms(
    response: SocialLoginPlatformsConfigResponse?
): SocialLoginPlatformsEnabled {
    // The response, even when null, goes straight to the checker, which settles each platform by
    // its name.
    val isGoogleEnabled = SocialLoginPlatformChecker.isPlatformEnabled(response, "google")
    val isFacebookEnabled = SocialLoginPlatformChecker.isPlatformEnabled(response, "facebook")
    return SocialLoginPlatformsEnabled(
        isFacebookEnabled = isFacebookEnabled,
        isGoogleEnabled = isGoogleEnabled
    )
}
