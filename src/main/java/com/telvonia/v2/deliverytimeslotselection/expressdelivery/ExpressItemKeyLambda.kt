/*
 * Maps every list index to null, but still reads items[index] first, so an index outside the
 * ArrayList throws.
 */
package com.telvonia.v2.deliverytimeslotselection.expressdelivery

import app.unavailable.ExpressUnavailableProduct
import functions.Callback

class ExpressItemKeyLambda(val itemType: ExpressItemContentTypeDefault, val items: ArrayList<ExpressUnavailableProduct>) :
    Callback<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val product = items[index]
        return null
    }
}
