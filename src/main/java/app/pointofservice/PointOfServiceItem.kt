/*
 * Holds one point of service's details, each of them nullable except the isSelected flag.
 */
package app.pointofservice

data class PointOfServiceItem(
    val address: String?,
    val availableInStore: Boolean?,
    val cityCode: String?,
    val cityName: String?,
    val displayName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val phone: String?,
    val posCode: String?,
    val store: String?,
    val storeName: String?,
    val plusStoreId: String?,
    val isSelected: Boolean
) {
    /**
     * Returns a copy that differs only in isSelected, leaving the receiver unchanged.
     */
    fun withSelected(selected: Boolean) = copy(isSelected = selected)
}
