package app.layout2

/** A cart change the server refused as unauthorized: the guest logs in first, to update the cart. */
object LoginForCartUpdate : NavigationEvent()
