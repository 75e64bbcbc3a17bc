/*
 * Collects Result2 values from a flow and turns them into view model posts, with mode choosing
 * between the reset request handling and the token check handling. Each value is matched as
 * Success, Failure or ViewState, and in both modes a ViewState goes straight to postState.
 * Failures are split in two. A recognised bad request becomes a BaseResponseMessage, either built
 * from string resources or taken from the error itself, and every other failure goes to postError.
 */
package app.auth2

import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState
import com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.resetpassword.CheckTokenValidityEntity
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordStateCollector(
    private val viewModel: ResetPasswordViewModel,
    // 0 collects the reset request, any other value the token check
    private val mode: Int
) : FlowCollector<Result2> {

    override suspend fun emit(resource: Result2) {
        when (mode) {
            0 -> with(viewModel) {
                when (resource) {
                    is Success -> postMessage(resource.message)

                    is Failure -> {
                        // Only a bad request whose message content is exactly "token expired" gets
                        // the custom message on resultLiveData; any other bad request falls
                        // through to postError.
                        if (resource.error is BadRequestWithMessage &&
                            (resource.error as BadRequestWithMessage).message?.content == "token expired"
                        ) {
                            // show custom error
                            val customMessage = BaseResponseMessage(
                                preferences.getStringResource(2131952820),
                                preferences.getStringResource(2131951906),
                                "2",
                                ""
                            )
                            resultLiveData.postValue(customMessage)
                        } else {

                            postError(resource.error)
                        }
                    }

                    is ViewState -> postState(resource)
                }
            }

            else -> with(viewModel) {
                // Runs for every emitted value in this mode, including loading states, so the
                // stored app link is cleared as soon as the first value arrives.
                sharedValues.setAppLink(null)
                when (resource) {
                    is Success -> {
                        // The value must be a CheckTokenValidityEntity here, or the cast throws; a
                        // valid token posts nothing at all.
                        val resetPasswordEntity = resource.value as CheckTokenValidityEntity
                        if (!resetPasswordEntity.isTokenValid) {
                            val customMessage = BaseResponseMessage(
                                preferences.getStringResource(2131951907),
                                preferences.getStringResource(2131951906),
                                "2",
                                ""
                            )
                            loadingLiveData.postValue(customMessage)
                        }
                    }

                    is Failure -> {
                        if (resource.error is BadRequestWithMessage) {
                            // The error's own message, which may be null, is posted on
                            // loadingLiveData rather than resultLiveData.
                            loadingLiveData.postValue((resource.error as BadRequestWithMessage).message)
                        } else {
                            postError(resource.error)
                        }
                    }

                    is ViewState -> postState(resource)
                }
            }

        }
    }
}
