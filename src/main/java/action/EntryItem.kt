/*
 * Carries one entry's number, unit, flag, quantity and two nullable texts as a Request.
 */
package action

import app.checkout.state.Request

class EntryItem(
    val entryNumber: String, val uom: String, val flagged: Boolean, val quantity: String,
    val secondaryText: String?, val tertiaryText: String?
) : Request
