package app.pdp.pickupfromstore

/** One-off effects of the store pickup screen. */
sealed class PickupEffect
