package com.telvonia.v2.pdp.domain

import com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore.PickupInfoFromStoreResponse
import pickupinfo.PickupInfoFromStore

/**
 * A null response still yields a non-null PickupInfoFromStore whose three fields are all null.
 */
internal object PickupInfoFromStoreMapper : (PickupInfoFromStoreResponse?) -> PickupInfoFromStore? {
  override fun invoke(pickupInfoFromStoreResponse: PickupInfoFromStoreResponse?) =
    PickupInfoFromStore(
      estimatedDeliveryDateText = pickupInfoFromStoreResponse?.estimatedDeliveryDateText,
      infoTexts = pickupInfoFromStoreResponse?.infoTexts,
      warningText = pickupInfoFromStoreResponse?.warningText,
    )
}
