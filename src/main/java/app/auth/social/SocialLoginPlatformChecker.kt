/*
 * Reports whether a named platform is Android-enabled in a config, judged by the first entry whose
 * name equals platformName; a null config, no match or a null flag gives false.
 */
package app.auth.social

import com.velvevex.repository.data.authentication.source.remote.model.SocialLoginPlatformConfigResponse
import com.velvevex.repository.data.authentication.source.remote.model.SocialLoginPlatformsConfigResponse

object SocialLoginPlatformChecker {
    fun isPlatformEnabled(
        config: SocialLoginPlatformsConfigResponse?,
        platformName: String?,
    ): Boolean = config
        ?.platforms
        ?.firstOrNull { it?.platformName == platformName }
        ?.isAndroidEnabled
        ?: false
}
