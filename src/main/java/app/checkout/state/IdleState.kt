package app.checkout.state

/**
 * Nothing has been asked for yet.
 */
class IdleState : Result2()
