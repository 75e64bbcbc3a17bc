/*
 * Maps a possibly null pickup-from-store response to PickupInfoForStore by copying its three text
 * fields, and always builds an object, so a null response gives one whose fields are all null.
 */
package com.telvonia.v2.pdp.domain

import com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore.PickupInfoFromStoreResponse
import app.model.pickup.PickupInfoForStore

internal object PickupInfoFromStoreMapper : (PickupInfoFromStoreResponse?) -> PickupInfoForStore? {
  override fun invoke(pickupInfoFromStoreResponse: PickupInfoFromStoreResponse?) =
    PickupInfoForStore(
      estimatedDeliveryDateText = pickupInfoFromStoreResponse?.estimatedDeliveryDateText,
      infoTexts = pickupInfoFromStoreResponse?.infoTexts,
      warningText = pickupInfoFromStoreResponse?.warningText,
    )
}
