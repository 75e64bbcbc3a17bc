package network.header

import android.os.Build
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's headers to every request of the shop clients, as RequestInterceptor does for the
 * legacy client: platform, language, OS version, device, user, app version and, except on the
 * token calls (URL containing "token"), the access token as "Auth".
 */
class HeaderInterceptor(
    private val deviceId: String,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val sharedValues: SharedValues
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header("Platform", "Android")
        builder.header("Language", Locale.getDefault().language)
        builder.header("OsVersion", Build.VERSION.SDK_INT.toString())
        builder.header("DeviceModel", Build.MODEL.toString())
        builder.header("DeviceBrand", Build.BRAND.toString())
        builder.header("DeviceId", deviceId)
        tokenInfoWrapper.getUserId()?.let { builder.header("userId", it) }
        builder.header("username", tokenInfoWrapper.getEmailAddress() ?: "guest")
        val token = tokenInfoWrapper.tokenLiveData.value?.token
        if (!token.isNullOrEmpty() && !request.url.toString().contains("token")) {
            builder.header("Auth", token)
        }
        sharedValues.buildConfig.value?.let {
            builder.header("AppVersion", it.versionCode.toString() + "-" + it.versionName)
        }
        return chain.proceed(builder.build())
    }
}
