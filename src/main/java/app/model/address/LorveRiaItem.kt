package app.model.address

/**
 * An entry of the delivery preference list: an address (AddressItem) or an information row
 * (LorveRiaInfoItem). The adapter picks the row's view by the entry's type.
 */
interface LorveRiaItem
