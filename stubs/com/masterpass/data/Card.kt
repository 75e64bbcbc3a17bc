// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// There is no linked Masterpass account: the account check answers "guest", the card list is
// empty and every card operation answers a service error.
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
