package app.network2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.PersistenceSource
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 from the shop: gets a new access token (with the refresh token when the user is
 * logged in, else a new guest token), keeps it in TokenInfoWrapper and the database, and sends the
 * request again with it. When another call has renewed the token in the meantime, that token is
 * used. A request that fails again after one retry, or a token call that fails, gives up (and the
 * failure is posted to sharedValues.isTokenUpdateError).
 */
class TokenAuthenticator(
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val persistenceSource: PersistenceSource,
    private val sharedValues: SharedValues,
    private val deviceId: String
) : Authenticator {

    private val tokenClient = OkHttpClient()

    private val tokenAdapter: JsonAdapter<BaseApiResponse<TokenEntity>> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(BaseApiResponse::class.java, TokenEntity::class.java))

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        synchronized(this) {
            val sentToken = response.request.header("Auth")
            val currentToken = tokenInfoWrapper.getToken()
            if (!currentToken.isNullOrEmpty() && currentToken != sentToken) {
                return response.request.newBuilder().header("Auth", currentToken).build()
            }
            val newToken = fetchToken(response.request.url) ?: return null
            if (tokenInfoWrapper.tokenLiveData.value != null) {
                tokenInfoWrapper.updateTokenSync(newToken)
            } else {
                tokenInfoWrapper.tokenLiveData.postValue(newToken)
                persistenceSource.saveToken(newToken)
            }
            val token = newToken.token ?: return null
            return response.request.newBuilder().header("Auth", token).build()
        }
    }

    private fun fetchToken(url: HttpUrl): TokenEntity? {
        val refreshToken = tokenInfoWrapper.getRefreshToken()
        val (path, form) = if (!refreshToken.isNullOrEmpty()) {
            "/auth/v1/token" to FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .build()
        } else {
            "/auth/v1/guest/token" to FormBody.Builder()
                .add("username", GUEST_USERNAME)
                .add("password", GUEST_PASSWORD)
                .add("grant_type", "password")
                .build()
        }
        val request = Request.Builder()
            .url(url.resolve(path) ?: return null)
            .header("DeviceId", deviceId)
            .post(form)
            .build()
        return try {
            tokenClient.newCall(request).execute().use { reply ->
                val body = reply.body?.string()
                val token = if (reply.isSuccessful && body != null) tokenAdapter.fromJson(body)?.data else null
                if (token == null) sharedValues.isTokenUpdateError.postValue("HTTP " + reply.code)
                token
            }
        } catch (e: IOException) {
            sharedValues.isTokenUpdateError.postValue(e.message)
            null
        }
    }

    companion object {
        /** The fixed credentials for which the server hands out a guest token. */
        const val GUEST_USERNAME = "guest"
        const val GUEST_PASSWORD = "guest"
    }
}
