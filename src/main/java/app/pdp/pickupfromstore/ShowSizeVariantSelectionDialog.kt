/*
 * Effect carrying the preselected index and size labels for the dialog.
 */
package app.pdp.pickupfromstore

data class ShowSizeVariantSelectionDialog(
    val sizeVariantsData: Pair<Int, List<String>>
) : PickupEffect()
