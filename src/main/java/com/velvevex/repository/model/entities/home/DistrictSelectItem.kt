/*
 * District entry of MarketSelectItem with type fixed to DISTRICT, holding district id and name
 * plus store code and name.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.enums.MarketSelectType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DistrictSelectItem(
    val districtName: String,
    val districtId: String,
    val storeCode: String,
    val storeName: String,
) : MarketSelectItem(type = MarketSelectType.DISTRICT)
