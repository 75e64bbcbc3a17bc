package app.delivery

/**
 * Holds the delivery address text for the address header. Two states with the same string, or with
 * both strings null, compare equal.
 */
class DeliveryAddressViewState constructor(@JvmField val deliveryAddressLocation: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryAddressViewState) return false

        if (deliveryAddressLocation != other.deliveryAddressLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // A null location hashes to 0, which agrees with equals treating two null locations as
        // equal.
        return deliveryAddressLocation?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeliveryAddressViewState(deliveryAddressLocation=" +
            "${deliveryAddressLocation})"
    }
}
