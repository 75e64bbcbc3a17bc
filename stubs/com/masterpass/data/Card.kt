// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted; the other card operations answer a
// service error.
package com.masterpass.data

class Card(
    val name: String? = null,
    val value1: String? = null,
    val value2: String? = null,
    val maskedPan: String? = null,
    val cardStatus: String? = null,
    val isMasterPassMember: String? = null,
    val bankIca: String? = null,
    val loyaltyCode: String? = null,
    val promtCpin: String? = null,
    val productName: String? = null,
    val uniqueId: String? = null,
    val eftCode: String? = null,
)
