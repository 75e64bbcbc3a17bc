/*
 * Pulls the delivery or return conditions text out of a response, giving null when the response
 * itself is null.
 */
package com.telvonia.v2.pdp.ui.productinfolist.returnconditions.domain

import com.telvonia.v2.pdp.data.source.remote.model.response.deliveryReturnConditions.DeliveryReturnConditionsResponse

internal object DeliveryReturnConditionsMapper : (DeliveryReturnConditionsResponse?) -> String? {
    override fun invoke(response: DeliveryReturnConditionsResponse?) =
        response?.deliveryOrReturnConditions
}
