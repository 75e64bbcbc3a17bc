package app.model.address

/**
 * Bölge kodları
 */
data class DeliveryToAddressAreaCodes(
    val selectedCityCode: String?,
    val selectedTownCode: String?,
    val selectedDistrictCode: String?
)
