package app.pdp.pickupfromstore

import com.velvevex.repository.interactors.base.Reason

/** One-off effects of the store pickup screen. */
sealed class PickupEffect {

    /** A call of the page failed, for [reason]. */
    data class TrackFailureEvent(val reason: Reason) : PickupEffect()

    /** The product went into the cart, [quantity] of it, at the chosen store. */
    data class ItemAddedToCart(val quantity: Int) : PickupEffect()
}

/** The add to cart needs a signed-in user: the login opens. */
object OpenLoginForAddToCart : PickupEffect()

/** Where the toolbar's cart leads: the cart tab for a signed-in user, else the login. */
sealed class PickupSessionEffect : PickupEffect() {
    object LoggedIn : PickupSessionEffect()
    object LoggedOut : PickupSessionEffect()
}
