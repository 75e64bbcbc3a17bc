/*
 * State transform that maps the view state to a submit button state holding only isButtonEnabled;
 * the value inside the mapped state is not read.
 */
package submissionstatus

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateSubmissionStatusAction(
    val isButtonEnabled: Boolean
) : StateTransform {

    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState { viewState ->
            viewState.map {
                SubmitButtonStateDataView(
                    isButtonEnabled = isButtonEnabled
                )
            }
        }
    }
}
