/*
 * Feeds each Result2 from a flow into a CancelationAndRefundViewModel: Success data is cast to a
 * BrivaRelOrderEntity and posted with its message, while Failure errors and ViewState values are
 * forwarded unchanged. The constructor's mode picks how Success is handled. Mode 0 also keeps
 * availableItems and applyOrderDetails in step with lastRequestedOrderId. Any other mode first
 * works out out-of-stock flags and variant selection on the returned products.
 */
package app.brivarel

import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.state.ViewState
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import kotlinx.coroutines.flow.FlowCollector

class CancelAndRefundStateCollector(
    val fragment: CancelationAndRefundViewModel,
    val products: List<BrivaRelOrderProduct>,
    val mode: Int
) : FlowCollector<Result2> {

    override suspend fun emit(value: Result2) {
        when (mode) {
            0 -> {
                var viewModel = fragment
                when (value) {
                    is Success -> {
                        // The target type is nullable, so null data yields a null entity; data of
                        // any other type throws ClassCastException.
                        var entity = value.data as BrivaRelOrderEntity?
                        var message = value.responseMessage
                        viewModel.products = products
                        viewModel.postResult(entity, message)
                        // A CONFIRM response stores its products in availableItems, and a later
                        // SUBMIT response passes those stored items to applyOrderDetails, so
                        // SUBMIT relies on an earlier CONFIRM; any other value adds nothing.
                        val requestType = viewModel.lastRequestedOrderId
                        if (requestType == "SUBMIT") {
                            viewModel.applyOrderDetails(viewModel.availableItems)
                        } else if (requestType == "CONFIRM") {
                            viewModel.availableItems = entity?.products
                        }

                    }
                    is Failure -> {
                        viewModel.postError(value.error)
                    }
                    is ViewState -> {
                        viewModel.postState(value)
                    }
                }
            }
            else -> {
                var viewModel = fragment
                when (value) {
                    is Success -> {
                        val entity = value.data as BrivaRelOrderEntity?
                        val status = value.responseMessage

                        // Skipped when the entity or its product list is null, so
                        // viewModel.products is set only when at least one product comes back;
                        // postResult still runs.
                        entity?.products?.forEach { brivaRelOrderProduct ->
                            viewModel.products = products
                            if (brivaRelOrderProduct.stockLevel == 0
                                && brivaRelOrderProduct.variantProductList.isNullOrEmpty()
                            ) {
                                brivaRelOrderProduct.isOutOfStock = true
                            }
                            // apply returns the non-null list, so the run branch runs only when
                            // variantProductList is null and stock alone decides: stockLevel 5
                            // gives false, 0 or less gives true. With a list the flag is only ever
                            // set to true. For example, variant A with no stock and no sizes plus
                            // variant B with no stock and null sizes marks the product out of
                            // stock.
                            brivaRelOrderProduct.variantProductList?.apply {
                                val isThereAvailableProduct =
                                    this.any { it.isStock }
                                val isThereAvailableSize =
                                    this.any { (it.sizeVariants?.size ?: 0) > 0 }

                                if (!isThereAvailableProduct && !isThereAvailableSize)
                                    brivaRelOrderProduct.isOutOfStock = true
                            } ?: run {
                                brivaRelOrderProduct.isOutOfStock =

                                    brivaRelOrderProduct.stockLevel <= 0
                            }

                            // A selected variant without stock and without sizes is deselected.
                            brivaRelOrderProduct.variantProductList?.firstOrNull {
                                // Only the first matching variant is cleared; any further selected
                                // variants without stock or sizes stay selected.
                                !it.isStock && it.sizeVariants.isNullOrEmpty() && it.selected
                            }?.selected = false
                        }


                        viewModel.postResult(entity, status)
                    }
                    is Failure -> {
                        viewModel.postError(value.error)
                    }
                    is ViewState -> {
                        viewModel.postState(value)
                    }
                }
            }
        }
    }
}
