/*
 * Wraps a list of cities and offers a nullable-receiver lookup that walks city, town and district
 * codes in turn.
 */
package com.velvevex.repository.model.entities.common.entrance_market

data class MarketsEntity(
    val cityList: List<City>
) {
    companion object {
        fun MarketsEntity?.findDistrict(
            cityCode: String?,
            townCode: String?,
            districtCode: String?
        ): District? {
            // A blank code, a null receiver or no match gives null, and duplicate codes resolve to
            // the first entry.
            if (cityCode.isNullOrEmpty() || townCode.isNullOrEmpty() || districtCode.isNullOrEmpty()) return null

            return this?.cityList?.firstOrNull { it.code == cityCode }
                ?.townList?.firstOrNull { it.code == townCode }
                ?.districtList?.firstOrNull { it.code == districtCode }
        }
    }
}
