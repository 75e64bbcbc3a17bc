package app.network

import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 reports the status of each [Result] to [transform] before passing it on,
 * mode 1 passes on what [transform] returns, any other mode calls [transform] and
 * passes the value on unchanged.
 */
class TapCollector(
    val downstream: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 ignores what transform returns and always passes the original value on.
                when (value as Result) {
                    is Success -> transform(
                        ContentStatus
                    )
                    is Failure -> transform(
                        ErrorResult(
                            (value as Failure).errorData
                        )
                    )
                    is LoadingState -> transform(
                        InitialStatus
                    )
                    // Other states are passed on without a status.
                    else -> {}
                }

                downstream.emit(value)
            }
            // Downstream gets the value only after transform has returned.
            1 -> downstream.emit(transform(value))
            else -> {
                // The return value is ignored, and transform finishes before downstream sees the
                // value.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
