/*
 * Navigation event carrying pickup-from-store arguments, compared by that value alone.
 */
package app.layout2

import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreArguments

data class NavigateToPickupFromStore(val args: PickupFromStoreArguments) : NavigationEvent()
