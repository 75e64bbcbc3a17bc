package app.checkout.state

/**
 * A call is under way (or, with false, has stopped loading).
 */
class LoadingState(val isLoading: Boolean = true) : Result2()
