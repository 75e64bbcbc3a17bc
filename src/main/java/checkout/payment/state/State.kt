/*
 * Pairs an untyped view state with a data state; mapping returns a new State.
 */
package checkout.payment.state

data class State(val viewState: Any?, val dataState: Any?) {
    /**
     * Applies viewStateAction first, despite the parameter order.
     */
    fun map(
        dataStateAction: (Any?) -> Any?,
        viewStateAction: (Any?) -> Any?
    ) = State(
        viewState = viewStateAction(viewState),
        dataState = dataStateAction(dataState)
    )

    fun mapViewState(
        viewStateAction: (Any?) -> Any?
    ) = State(
        viewState = viewStateAction(viewState),
        dataState = dataState
    )
}
