/*
 * Describes one social login platform and whether it is enabled on iOS and Android.
 */
package com.velvevex.repository.data.authentication.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialLoginPlatformConfigResponse(
    val isIOSEnabled: Boolean?,
    val isAndroidEnabled: Boolean?,
    val platformName: String?
)
