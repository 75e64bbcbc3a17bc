package app.checkout.state

/**
 * The outcome of a data call as an interactor or use case emits it: Success, Failure, LoadingState
 * or IdleState. Payloads are untyped, so collectors cast them to what the call returns.
 */
abstract class Result2 : ViewState
