// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted; the other card operations answer a
// service error.
package com.masterpass.response

open class ServiceResult(
    val responseCode: String? = null,
    val responseDesc: String? = null,
    val refNo: String = "",
    val token: String? = null,
)

class ServiceError(val responseCode: String?, val responseDesc: String?)

class InternalError(val errorCode: String?, val errorDesc: String?)
