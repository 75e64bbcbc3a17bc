package app.model.address

/**
 * The row above the saved addresses in the delivery preference list; it carries nothing, and the
 * list shows it with its plain row layout.
 */
object AddressHeaderItem : LorveRiaItem
