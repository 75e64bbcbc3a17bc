/*
 * Navigation event carrying estimated pickup time text, compared by that string.
 */
package app.layout2

data class ShowPickupTimeConfirmationDialog(
    val estimatedPickupTimeText: String,
) : NavigationEvent()
