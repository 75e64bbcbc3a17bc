/*
 * Collects one API call's results for the contact form screen: any value that is also a ViewState
 * goes to the view model first, then successes and failures are routed by kind.
 */
package contactform

import com.velvevex.account.ui.help.contactform.ContactUsViewModel
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.help.contactform.ChannelAndCategoriesEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.ViewState
import result.ApiResult
import result.SuccessResult

/**
 * kind 0 takes the store's contact channels and ticket categories into the pickers' lists; any
 * other kind the sent form's answer, whose message the fragment shows.
 */
class ContactUsCollector(
    val viewModel: ContactUsViewModel,
    val kind: Int
) : FlowCollector<ApiResult<Any>> {

    override suspend fun emit(value: ApiResult<Any>) {
        if (value is ViewState) viewModel.postState(value)
        when (value) {
            is SuccessResult -> if (kind == 0) {
                // The cast holds only for kind 0; the lists are appended to, then their names are
                // republished so the pickers show the whole lists.
                val data = value.data as ChannelAndCategoriesEntity
                viewModel.contactChannelList.addAll(data.ohChannels.orEmpty())
                viewModel.contactChannelNames.value = viewModel.contactChannelList.map { it.name }
                viewModel.categoryList.addAll(data.contactTicketCategories.orEmpty())
                viewModel.categoryNames.value = viewModel.categoryList.map { it.name }
            } else {
                // A message that is not a BaseResponseMessage is passed on as null.
                viewModel.postResult(value.data, value.message as? BaseResponseMessage)
            }

            is Failure -> viewModel.postError(value.error)
        }
    }
}
