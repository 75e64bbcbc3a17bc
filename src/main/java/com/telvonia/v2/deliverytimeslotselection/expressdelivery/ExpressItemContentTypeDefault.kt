/*
 * Returns null as the per-product value for every ExpressUnavailableProduct, whatever its
 * contents.
 */
package com.telvonia.v2.deliverytimeslotselection.expressdelivery

import app.unavailable.ExpressUnavailableProduct
import functions.Callback

object ExpressItemContentTypeDefault : Callback<ExpressUnavailableProduct, Any?> {
    override fun invoke(product: ExpressUnavailableProduct): Any? {
        return null
    }
}
