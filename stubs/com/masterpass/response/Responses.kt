// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// There is no linked Masterpass account: the account check answers "guest", the card list is
// empty and every card operation answers a service error.
package com.masterpass.response

open class ServiceResult(
    val responseCode: String? = null,
    val responseDesc: String? = null,
    val refNo: String = "",
    val token: String? = null,
)

class ServiceError(val responseCode: String?, val responseDesc: String?)

class InternalError(val errorCode: String?, val errorDesc: String?)
