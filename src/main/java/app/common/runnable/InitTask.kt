/*
 * Runs one of three blocking jobs through Callable.call, chosen by kind. Kind 0 returns a cache
 * directory. Kind 1 restores the cached Facebook access token and profile, may log an auto app
 * link event, and flushes app events. Any other kind posts a configuration request to the network
 * location endpoint. Kind 1 returns null, and the last kind returns null when either request
 * exception is caught. Nothing is shared between calls, so each instance can be submitted on its
 * own.
 */
package app.common.runnable

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.appevents.FlushReason
import com.huawei.location.lite.common.config.ConfigResponseData
import com.huawei.location.lite.common.http.exception.OnErrorException
import com.huawei.location.lite.common.http.exception.OnFailureException

import java.util.UUID
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

import app.core2.CoreHelper

/**
 * Background task; [kind] selects the cache directory lookup, the SDK start-up work
 * or the location configuration fetch.
 */
class InitTask(val kind: Int) : Callable<Any?> {
    override fun call(): Any? =
        when (kind) {
            0 -> B3.p.i_2.cacheDir
            1 -> {
                // The access token is restored only when the cache key exists and holds a string
                // that parses as JSON into a token. A malformed value gives null and is skipped.
                val tokenManager = B3.h_2.f.t()
                val prefs: SharedPreferences = tokenManager.b.a
                var token: AccessToken? = null
                if (prefs.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    val cachedToken = prefs.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                    if (cachedToken != null) {
                        token = try {
                            L3.f_2.i(JSONObject(cachedToken))
                        } catch (e: JSONException) {
                            null
                        }
                    }
                }
                if (token != null) {
                    // Restored values are set with false as the second argument, whereas the
                    // clearing call below passes true.
                    tokenManager.c(token, false)
                }
                val profileManagers = B3.j_2.f
                val profileManager = profileManagers.r()
                // The profile cache is read through the object cast to B3.i. A missing or
                // malformed entry leaves profile null, so nothing is set.
                val cachedProfile =
                    (profileManager.b as B3.i).a.getString("com.facebook.ProfileManager.CachedProfile", null)
                var profile: Profile? = null
                if (cachedProfile != null) {
                    profile = try {
                        Profile(JSONObject(cachedProfile))
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (profile != null) {
                    profileManager.a(profile, false)
                }
                // The current token is examined only when L3.f_2.u() holds and no profile is set.
                // Because u() is checked again inside, the clearing branch runs only if its result
                // changed between the two calls.
                if (L3.f_2.u() && profileManagers
                        .r()
                        .c == null
                ) {
                    val currentToken: AccessToken? = L3.f_2.q()
                    currentToken?.let {
                        if (!L3.f_2.u()) {
                            profileManagers.r()
                                .a(null, true)
                        } else {
                            // Otherwise the token's e field is passed to Q3.D_2.q, together with a
                            // CoreHelper(3) callback.
                            Q3.D_2.q(CoreHelper(3), it.e)
                        }
                    }
                }
                val context = B3.p.b()
                val applicationID = B3.p.d
                // The logging job goes to C3.h_2's executor only when B3.D_2.c() is true. A null
                // executor throws IllegalStateException, which escapes call().
                if (B3.D_2.c()) {
                    val logger = C3.h_2(context, applicationID)
                    val executor = C3.h_2.b() ?: throw IllegalStateException("Required value was null.")
                    executor.execute(
                        B3.t_2(3, context, logger)
                    )
                }
                // This block is skipped when V3.a_2.b(B3.D_2::class.java) is true. Inside it,
                // NameNotFoundException is ignored, and any other failure is passed to V3.a_2.a.
                if (!V3.a_2.b(B3.D_2::class.java)) {
                    runCatching {
                        val sdkContext = B3.p.b()
                        val applicationInfo = sdkContext
                            .packageManager
                            .getApplicationInfo(
                                sdkContext.packageName,
                                PackageManager.GET_META_DATA
                            )

                        // Missing meta-data or a missing key counts as disabled, because the ==
                        // true comparison turns null into false.
                        val autoApplinkEnabled =
                            applicationInfo.metaData?.getBoolean(
                                "com.facebook.sdk.AutoAppLinkEnabled",
                                false
                            ) == true

                        if (autoApplinkEnabled) {
                            val logger = C3.h_2(sdkContext, null)
                            val autoAppLinkEmptySchemeBundle = Bundle()

                            // The bundle stays empty when Q3.D_2.y() is true. Otherwise it carries
                            // the scheme warning, which is also written to the log under the tag
                            // B3.D.
                            if (!Q3.D_2.y()) {
                                autoAppLinkEmptySchemeBundle.putString(
                                    "SchemeWarning",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                                Log.w(
                                    "B3.D",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                            }
                            if (B3.D_2.c()) {
                                // The event is logged only under the same B3.D_2.c() check that
                                // guards the executor job above.
                                logger.e("fb_auto_applink", autoAppLinkEmptySchemeBundle)
                            }
                        }
                    }.onFailure {
                        if (it !is PackageManager.NameNotFoundException) {
                            V3.a_2.a(B3.D_2::class.java, it)
                        }
                    }
                }
                // The flush uses FlushReason.EXPLICIT. Any Throwable is reported through V3.a_2.a
                // with this logger rather than thrown.
                val appEventLogger = C3.h_2(B3.p.b().applicationContext, null)
                if (!V3.a_2.b(appEventLogger)) {
                    try {
                        C3.f_2.c(FlushReason.EXPLICIT)
                    } catch (e: Throwable) {
                        V3.a_2.a(appEventLogger, e)
                    }
                }
                null
            }
            else ->
                try {
                    val item = JSONObject()
                    // Both arguments are non-empty literals, so the check always passes and
                    // groupName is set to liteSDK unless put throws.
                    if (!TextUtils.isEmpty(
                            "groupName"
                        ) && !TextUtils.isEmpty("liteSDK")
                    ) {
                        try {
                            item.put("groupName", "liteSDK")
                        } catch (e: JSONException) {
                            c8.b_2.c("RequestJsonBody", "add: failed")
                        }
                    }
                    // A fresh random UUID string is passed to C3.c_2 for each request.
                    val reqBody =
                        C3.c_2(
                            UUID.randomUUID().toString()
                        )
                    // Before b() builds the request for /networklocation/v1/configurations, the
                    // builder is given reqBody, the JSON body as bytes, and the JSON content type.
                    val request =
                        Z7.a_2("/networklocation/v1/configurations").apply {
                            f = reqBody
                            h = item.toString().toByteArray()
                            d = "application/json; charset=utf-8"
                        }.b()

                    // The response is parsed as ConfigResponseData, and its data is passed to
                    // n9.d_2.d().g, whose return value becomes the result of call().
                    val response =
                        cl.b_2(5)
                            .f(request)
                            .a(ConfigResponseData::class.java) as ConfigResponseData
                    n9.d_2.d().g(response.data)
                } catch (ex: OnErrorException) {
                    // The error path logs the nested code, apiCode and apiMsg. The failure path
                    // below logs two nested fields. Both return null, and any other exception
                    // propagates.
                    c8.b_2.c(
                        "ConfigManager",
                        "OnErrorException:code:" +
                            ex.a.a + ",apiCode:" + ex.b + ",apiMsg:" + ex.c
                    )
                    null
                } catch (ex: OnFailureException) {
                    c8.b_2.c(
                        "ConfigManager",
                        "OnFailureException:" +
                            ex.a.a + "," + ex.a.b
                    )
                    null
                }
        }
}
