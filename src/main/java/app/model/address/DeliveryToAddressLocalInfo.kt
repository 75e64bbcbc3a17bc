package app.model.address

data class DeliveryToAddressLocalInfo(
    val selectedCityName: String?,
    val selectedTownName: String?,
    val selectedDistrictName: String?
) {
    /**
     * Üç ad da doluysa bunları virgülle birleştirir, aksi halde null döner.
     */
    fun formatAddress(): String? {
        // Order is district, town, city, so "D", "T", "C" gives "D, T, C". Empty strings still
        // count as present.
        return listOfNotNull(selectedDistrictName, selectedTownName, selectedCityName)
            .takeIf { it.size == 3 }
            ?.joinToString(separator = ", ")
    }
}
