package app.payment.listener

import app.checkout.state.ErrorResult
import com.velvevex.checkout.ui.payment.transfer.TransferViewModel
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import kotlinx.coroutines.flow.FlowCollector
import result.SuccessResult

/**
 * Collects the bank transfer page's loads into its view model; kind 1 is the transfer option's page
 * (payment/v1/paymentMethod): its banks, summary and price, or the error.
 */
class TransferStateCollector<T>(private val viewModel: TransferViewModel, private val kind: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is SuccessResult<*> -> viewModel.paymentMethod.postValue(value.data as PaymentMethodEntity?)
            is ErrorResult -> viewModel.postError(value.reason)
        }
    }
}
