// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted; the other card operations answer a
// service error.
package com.masterpass.util

/** The SDK's global settings, set from the shop's Masterpass configuration. */
object MasterPassInfo {
    private var url: String? = null
    private var clientId: String? = null
    private var language: String? = null

    @JvmStatic fun setUrl(url: String?) { this.url = url }

    @JvmStatic fun setClientID(clientId: String?) { this.clientId = clientId }

    @JvmStatic fun setLanguage(language: String?) { this.language = language }

    /** Where the 3-D Secure page sends its result. */
    @JvmStatic fun getResultUrl3D(): String = (url ?: "https://api.shop.example/") + "masterpass/3d-result"
}
