/*
 * Part of the stand-in for the shop's servers (see ShopServer.kt): the paths of the legacy Api
 * interface (accounts and tokens, version control). Paths follow that interface as it is written.
 */
package shopstub

import shopstub.ShopServer.Companion.message

object Legacy {
    fun install(server: ShopServer, v: Views) {
        val shop = server.shop
        fun caller(r: Req): Session? = runCatching { r.session }.getOrNull()

        // Tokens: paths holding "token" are sent without the Auth header.
        server.post("token/v1/guestLogin") { shop.guestLogin() }
        server.post("token/v1/refreshToken") { r -> shop.refresh(r.s("refresh_token") ?: r.s("refreshToken") ?: r.headers["refresh_token"]) }
        server.post("user/v1/login") { r -> shop.login(r.s("email") ?: r.s("username"), r.s("password"), caller(r)) }
        server.post("user/v1/loginWithPhone") { r -> shop.loginWithPhone(r.s("phoneNumber") ?: r.s("phone"), r.s("otp") ?: r.s("code"), caller(r)) }
        server.post("user/v1/register") { r -> shop.register(r.body, caller(r)) }
        server.post("user/v1/logout") { r -> r.headers["auth"]?.let { shop.accessTokens.remove(it) }; shop.guestLogin() }
        server.get("common/v1/versionControl") { r ->
            val vc = shop.catalogue["versionControl"] as Map<String, Any?>
            val current = (r.headers["appversion"] ?: "0").substringBefore('-').toIntOrNull() ?: 0
            obj("minVersion" to vc["minVersion"], "latestVersion" to vc["latestVersion"],
                "forceUpdate" to (current < (vc["minVersion"] as Double).toInt()), "message" to vc["message"])
        }
    }
}
