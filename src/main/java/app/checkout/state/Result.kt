package app.checkout.state

/**
 * The name the interactors use for Result2.
 */
typealias Result = Result2
