/*
 * Holds an optional title resource id and a delivery location description.
 */
package app.homedelivery

data class LorveRiaInfo(
    val titleResId: Int?,
    val deliveryLocationDescription: String
)
