/*
 * Reacts to the mobile payment page's flows in one of two modes chosen by kind. Kind 0 takes each
 * value as an order id and asks the view model to finalize it, while any other kind takes each
 * value as a PaymentEvent. For events it first switches the loading overlay, then handles the
 * event by its type: it feeds server answers back into the view model, opens the operator's app or
 * reports the result. Its branches chain the payment steps, since GetThreeDOrderDetail triggers
 * the 3D order fetch and the resulting PaymentCompleted goes to the parent listener. A value of
 * the wrong type for the mode throws ClassCastException.
 */
package app.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.checkout.binding.CheckoutSummaryBinding
import app.common3.notifyPaymentResult
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import kotlinx.coroutines.flow.FlowCollector

class PaymentStateCollector(
    private val fragment: MobilePaymentFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val orderId = value as String
                fragment.viewModel.finalizeMobilePayment(orderId)
            }

            else -> {
                val event = value as PaymentEvent
                val binding = fragment.getBinding()

                // Every event moves the overlay. A NoOpBase shows it and disables the content; any
                // other event hides it and enables the content, so a failure also ends the
                // loading.
                if (event is NoOpBase) {
                    binding.contentLayout.isEnabled = false
                    binding.loadingBinding.root.visibility = View.VISIBLE
                    fragment.parentPaymentListener?.setStepperEnabled(true)
                } else {
                    binding.contentLayout.isEnabled = true
                    binding.loadingBinding.root.visibility = View.GONE
                    fragment.parentPaymentListener?.setStepperEnabled(false)
                }

                if (event is Error) {
                    fragment.handlePaymentResult(event.reason)
                } else if (event is ServiceError) {
                    fragment.handleError(event.reason)
                    fragment.viewModel._showError.value = true
                    fragment.parentPaymentListener?.showPaymentTypeList()
                } else if (event is OnPaymentMethodSuccess) {
                    val entity = event.entity

                    // Relabels in place, so the stored methodEntity and the shown summary both
                    // carry SHOPPINGCARD. Without isShoppingCard, or with a null entity, nothing
                    // changes.
                    if (fragment.viewModel.isShoppingCard && entity != null) {
                        entity.summaryList?.forEach {
                            if (it?.eventType == RefundOrGiftCardType.GIFTCARD.type) {
                                it?.eventType = RefundOrGiftCardType.SHOPPINGCARD.type
                            }
                        }
                    }

                    // A null entity clears the stored method, while the summary and total keep
                    // their values, because updateSummaryAndPrice ignores nulls.
                    fragment.viewModel.methodEntity.value = entity

                    fragment.viewModel.updateSummaryAndPrice(
                        entity?.summaryList,
                        entity?.price
                    )
                    fragment.viewModel
                        .giftCardInfo = entity?.descList?.giftCardInfoTxt
                    fragment.viewModel
                        .refundChequeInfo = entity?.descList?.refundChequeInfoTxt
                } else if (event is OnPaymentOptionsSuccess) {
                    // A null price keeps the current total, which pay then uses.
                    event.priceEntity?.let { fragment.viewModel._totalPayment.value = it }
                } else if (event is OpenBonusFlashApp) {
                    val entity = event.entity
                    // Nothing opens when the entity is null, as redirectLinks returns for
                    // unreadable links, or when the package or class name is empty.
                    if (!entity?.androidPackageName.isNullOrEmpty() &&
                        !entity?.androidClassName.isNullOrEmpty()
                    ) {
                        val intent = Intent()
                        intent.setClassName(
                            entity?.androidPackageName.orEmpty(),
                            entity?.androidClassName.orEmpty()
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Each decoded parameter becomes a String extra, so {a=1, b=""} gives the
                        // extras a="1" and b="".
                        entity?.mappedParameters?.forEach {
                            intent.putExtra(it.key, it.value)
                        }
                        try {
                            fragment.context?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                val playStoreIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(entity?.redirectAppPlayStoreUrl)
                                )
                                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                fragment.context?.startActivity(playStoreIntent)
                            } catch (e2: ActivityNotFoundException) {
                                val playStoreIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(entity?.redirectAppPlayStoreUrlAlternative)
                                )
                                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                fragment.context?.startActivity(playStoreIntent)
                            }
                        }
                    }
                } else if (event is GetThreeDOrderDetail) {
                    // A missing orderId in the finalize answer is still fetched, as "".
                    val orderJson = event.entity?.orderId
                    fragment.viewModel.fetchOrderDetailForThreeD(orderJson.orEmpty())
                } else if (event is PaymentCompleted) {
                    // Without a parent listener the completed order is dropped.
                    fragment.parentPaymentListener?.let {
                        notifyPaymentResult(it, true, event.entity)
                    }
                }
            }
        }
    }
}
