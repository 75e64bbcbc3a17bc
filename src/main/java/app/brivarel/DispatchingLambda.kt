package app.brivarel

import android.net.Uri
import android.view.View
import app.payment2.CommonUtils
import app.payment2.PaymentSummaryMapper
import app.ui.binding2.TitleBaseBinding
import app.ui.callbacks.ShowCardCVVErrorAction
import app.ui.callbacks.ShowCardExpiryMonthErrorAction
import app.ui.callbacks.ShowCardExpiryYearErrorAction
import app.ui.callbacks.ShowCardNumberErrorAction
import app.ui.callbacks.ShowCardOwnerErrorAction
import app.ui.callbacks.UpdateCardCvvAction
import app.ui.callbacks.UpdateCardExpiryMonthAction
import app.ui.callbacks.UpdateCardExpiryYearAction
import app.ui.callbacks.UpdateCardNameAction
import binding.ProductPromotionItemBinding
import com.masterpass.results.ValidateTransaction3DResult
import checkout.CheckoutDependencies
import actions.UpdateAgreementAction
import actions.UpdateInstallmentItemAction
import actions.UpdatePaymentSummaryAction
import actions.UpdateStatusAction
import app.installment.InstallmentOptionsViewState
import checkout.payment.state.CheckoutMainViewState
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundItemCountSelectBottomFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundReasonBottomFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomFragment
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel
import com.velvevex.common.dialog.phoneverification.BottomBarInfoView
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel
import com.velvevex.common.dialog.servererrordialog.ServerErrorDialog
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutCardInfoResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.PaymentSummaryResponse
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServicesResponse
import com.telvonia.v2.pdp.ui.productmaininfo.ProductDetailMainInfoView
import com.telvonia.v2.pdp.ui.reviews.ui.ProductReviewView
import masterpass.MasterPassResultHandler
import payment.CheckoutStoreImpl
import reorder.ReOrderViewModel
import search.SearchHistoryItem

/**
 * Single callback shared by several screens; [kind] selects the handler and
 * [receiver] is the object that handler works on.
 */
class DispatchingLambda(
    val receiver: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and receiver to the types its kind expects, so a kind paired with the
     * wrong receiver or argument throws ClassCastException at the first cast. Branches that only
     * act on the UI return Unit, while kinds 3, 7, 8, 12, 13, 14 and 17 onward return a computed
     * value or the result of the call they make.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 handles a count picked in the item-count bottom sheet. The count is a string
            // parsed with toInt(), and it is checked against stock only when the fragment's type
            // argument is "CHANGE".
            val newValue = p1 as ItemCountModel
            val bottomSheet = receiver as CancelationAndRefundItemCountSelectBottomFragment
            // With no listener, nothing is updated and the sheet is only dismissed.
            val listener = bottomSheet.listener
            if (listener != null) {
                val fragment = listener as CancelationAndRefundFragment
                val count = newValue.count
                val product = fragment.viewModel.selectedProduct
                // Without a selected product the count is dropped, but the list is still redrawn
                // and the sheet dismissed.
                if (product != null) {
                    // stays -1 when no stock value applies
                    var stock = -1
                    // Starting at true means a count for any non-CHANGE type is always accepted
                    // without a stock check.
                    var inStock = true
                    // Stock is taken from the selected size of the selected variant, or else the
                    // selected variant's own stock, or else the product's stockLevel. For example,
                    // a count of "3" against a selected size with stock 2 gives inStock false and
                    // stock 2.
                    if (fragment.args.type == "CHANGE") {
                        val variantProductList = product.variantProductList
                        if (variantProductList != null) {
                            val selectedVariant = variantProductList.firstOrNull { it.selected }
                            if (selectedVariant != null) {
                                val sizeVariants = selectedVariant.sizeVariants
                                if (sizeVariants != null) {
                                    // The loop does not break, so if several sizes are flagged
                                    // selected the last one decides. If none is flagged, inStock
                                    // stays true and stock stays -1, so the count is accepted. A
                                    // null isSelected or stock throws at the !! operator.
                                    for (sizeVariant in sizeVariants) {
                                        if (sizeVariant.isSelected!!) {
                                            inStock = count.toInt() <= sizeVariant.stock!!.toInt()
                                            stock = sizeVariant.stock!!.toInt()
                                        }
                                    }
                                } else {
                                    inStock = count.toInt() <= selectedVariant.stock!!.toInt()
                                    stock = selectedVariant.stock!!.toInt()
                                }
                            } else {
                                inStock = count.toInt() <= product.stockLevel
                                stock = product.stockLevel
                            }
                        } else {
                            inStock = count.toInt() <= product.stockLevel
                            stock = product.stockLevel
                        }
                    }
                    // The count is stored only when it is within stock. The product is marked
                    // selected and the list refreshed only once a reason and a reason code are
                    // also present, so a count picked before a reason waits for kind 1 to complete
                    // the selection.
                    if (inStock) {
                        product.cancelAndRefundCount = count
                        if (!product.cancelAndRefundReason.isNullOrEmpty() &&
                            !product.cancelAndRefundReasonCode.isNullOrEmpty()
                        ) {
                            product.isSelected = true
                            fragment.refreshProducts()
                        }
                    } else {
                        // On this path stock always holds a real value from the CHANGE branch, and
                        // it is formatted into the toast text. The count is not stored.
                        val message = fragment.getString(2131952634, stock)
                        fragment.showShortToast(message)
                    }
                }
                // The adapter is told to redraw the whole list whether the count was accepted or
                // rejected.
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            // The sheet is dismissed in every case, including a missing listener or product.
            bottomSheet.dismiss()
            Unit
        }
        1 -> {
            // Kind 1 handles a reason picked in the reason bottom sheet. The allSelected flag must
            // be non-null, because the !! below throws on null.
            val newValue = p1 as ReasonModel
            val bottomSheet = receiver as CancelationAndRefundReasonBottomFragment
            bottomSheet.listener?.let {
                val isSelectedAll = bottomSheet.allSelected
                val fragment = it as CancelationAndRefundFragment
                val newReasonValue = newValue.reason
                // When every product is selected, the last adapter item receives the reason only
                // if it is a ReasonGroupItem. Every product of the order gets the reason and code,
                // and its refund count is set to its full quantity.
                if (isSelectedAll!!) {
                    (fragment.binding.recyclerView.adapter as CancelationAndRefundAdapter).items.lastOrNull()?.let {
                        if (it is ReasonGroupItem) {
                            it.apply {
                                reason = newReasonValue.name
                                reasonCode = newReasonValue.code
                            }
                        }
                    }
                    fragment.viewModel.brivaRelOrder?.products?.forEach {
                        it.cancelAndRefundReason = newReasonValue.name
                        it.cancelAndRefundReasonCode = newReasonValue.code
                        it.cancelAndRefundCount = it.quantity
                    }
                } else {
                    // For a single product the reason is always stored. The product is then marked
                    // selected only if it is a unit "AD" item with quantity "1", already has a
                    // refund count, or is weighed in "KG".
                    fragment.viewModel.selectedProduct?.run {
                        cancelAndRefundReason = newReasonValue.name
                        cancelAndRefundReasonCode = newReasonValue.code

                        // For example, an "AD" product with quantity "2" and no count yet returns
                        // here unselected until kind 0 supplies a count.
                        if ((weightOfMeasure == "AD" && quantity == "1").not()) {
                            if ((cancelAndRefundCount.isNullOrEmpty().not() || weightOfMeasure == "KG").not()) {
                                return@run
                            }
                        }
                        isSelected = true
                        fragment.refreshProducts()
                    }
                }
                // The list is redrawn even when no product or listener state changed.
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            bottomSheet.dismiss()
            Unit
        }
        2 -> {
            // Kind 2 ignores the clicked view and forwards the click to the upload view model.
            val view = p1 as View
            (receiver as UploadInvoiceFragment).viewModel.onClickOrderReturnInvoiceSendButton()
            Unit
        }
        // A null response passes null for both the list and the total to the mapper.
        3 -> PaymentSummaryMapper.map(
            (p1 as PaymentSummaryResponse?)?.summaryList,
            (p1 as PaymentSummaryResponse?)?.totalPrice,
        )
        4 -> {
            // Kind 4 shows the returned message, asks the navigator to switch to the CART host
            // with a URI parsed from a string resource, and then closes the sheet. The navigation
            // request is sent before dismissal.
            val message = p1 as CancelAndReOrderOrReOrderEntity
            (receiver as UpdateOrderBottomFragment).let { bottomSheet ->
                bottomSheet.showMessage(message.message)
                (bottomSheet.viewModel as ReOrderViewModel).navigator.redirectNavHostAndFragment.k(
                    Pair(NavHosts.CART, Uri.parse(bottomSheet.getString(2131951956)))
                )
                bottomSheet.dismiss()
            }
            Unit
        }
        5 -> {
            // Kind 5 does nothing when no verify callback is set.
            val v = p1 as View
            (receiver as BottomBarInfoView).onVerifyButtonClicked?.invoke()
            Unit
        }
        // The error text is pushed through k on the view model's errorMessage holder.
        6 -> {
            (receiver as PhoneVerificationBottomDialogViewModel).errorMessage.k(p1 as String)
            Unit
        }
        // Kinds 7 and 8 are identical. Both hand the possibly null card info to session.k and
        // return whatever that call returns.
        7 -> (receiver as CheckoutDependencies).session.k(p1 as CheckoutCardInfoResponse?)
        8 -> (receiver as CheckoutDependencies).session.k(p1 as CheckoutCardInfoResponse?)
        9 ->
            (receiver as ServerErrorDialog)
                .let {
                    // The title is touched only while the dialog is active. A null p1 falls back
                    // to a string resource, and executePendingBindings applies the new title at
                    // once instead of on the next binding pass.
                    if (it.active) {
                        (it.binding as TitleBaseBinding).setTitle(p1?.toString() ?: it.getString(2131952171))
                        (it.binding as TitleBaseBinding).executePendingBindings()
                    }
                    Unit
                }
        // Kind 10 ignores the view and does nothing when no review-count callback is set.
        10 -> {
            val v = p1 as View
            (receiver as ProductDetailMainInfoView).onReviewCountClicked?.invoke()
            Unit
        }
        // Kind 11 receives a load failure, ignores the throwable, and shows a fixed drawable in
        // the product image.
        11 -> {
            val e = p1 as Throwable
            (receiver as ProductPromotionItemBinding).productImage.setImageResource(2131231320)
            Unit
        }
        // Kind 12 ignores the 3D validation result and returns the current order number from the
        // checkout store, or "" when there is no order.
        12 -> {
            val result = p1 as ValidateTransaction3DResult
            ((receiver as MasterPassResultHandler).store as CheckoutStoreImpl).state.payment.order?.orderNo ?: ""
        }
        // The list order is kept, and each entry carries only its search text and deep link.
        13 -> (p1 as List<SearchHistoryEntity>).map {
            SearchHistoryItem(
                it.searchText,
                it.deepLink
            )
        }
        // Only the inner pointOfServicesResponse field is passed to the converter.
        14 -> CommonUtils.toPointOfServiceInfo(
            (p1 as PointOfServicesResponse).pointOfServicesResponse
        )
        // This works the same as kind 6 but targets the password-change view model's errorMessage.
        15 -> {
            (receiver as AccountPersonalChangePasswordViewModel).errorMessage.k(p1 as String)
            Unit
        }
        // The id passed on comes from the review item currently bound to the view. Nothing is
        // called when no read-more listener is set.
        16 -> {
            val v = p1 as View
            val reviewView = receiver as ProductReviewView
            reviewView.onReadMoreClickListener?.invoke(
                reviewView.reviewItemViewState.reviewItem.id
            )
            Unit
        }
        // Kinds 17 onward act as reducers: p1 is the current checkout state, receiver is the
        // action, and the result is a new state built with copy, leaving the input unchanged. Kind
        // 17 sets the agreement flag inside cardSummary.
        17 -> {
            val state = p1 as CheckoutMainViewState
            val action = receiver as UpdateAgreementAction
            state.copy(
                cardSummary = state.cardSummary.copy(isPreliminaryInfoConfirmed = action.isSelected)
            )
        }
        18 -> {
            val state = p1 as CheckoutMainViewState
            // Exactly those installments whose id equals the action's id become selected, and all
            // others are cleared. For example, ids 1, 2, 3 with action id 2 select only 2, and an
            // unknown id leaves none selected.
            val action = receiver as UpdateInstallmentItemAction
            val options = state.installmentOptions.options
            state.copy(
                installmentOptions = InstallmentOptionsViewState(
                    options.copy(
                        installments = options.installments.map {
                            it.copy(
                                isSelected = it.id == action.installmentOption.id
                            )
                        }
                    )
                )
            )
        }
        // Both the order summary list and the submission total are taken from the same payment
        // summary, so they stay consistent.
        19 -> {
            val state = p1 as CheckoutMainViewState
            val paymentSummary = (receiver as UpdatePaymentSummaryAction).paymentSummary
            state.copy(
                orderSummary = state.orderSummary.copy(
                    list = paymentSummary.summaryList
                ),
                submission = state.submission.copy(
                    totalPrice = paymentSummary.totalPrice
                )
            )
        }
        // Only status inside paymentStatus changes, and its other fields are kept.
        20 -> {
            val state = p1 as CheckoutMainViewState
            val action = receiver as UpdateStatusAction
            state.copy(
                paymentStatus = state.paymentStatus.copy(
                    status = action.status
                )
            )
        }
        // Only cvvError is replaced, so the other card errors already shown remain.
        21 -> {
            val state = p1 as CheckoutMainViewState
            val action = receiver as ShowCardCVVErrorAction
            state.copy(
                cardInformation = state.cardInformation.copy(
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        cvvError = action.errorResId,
                    )
                ),
            )
        }
        // Only expiryMonthError is replaced, using the action's errorResId.
        22 -> {
            val state = p1 as CheckoutMainViewState
            val action = receiver as ShowCardExpiryMonthErrorAction
            state.copy(
                cardInformation = state.cardInformation.copy(
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        expiryMonthError = action.errorResId,
                    )
                ),
            )
        }
        // The action is cast but never read, so expiryYearError is always set to the same fixed
        // resource id.
        23 -> {
            val state = p1 as CheckoutMainViewState
            receiver as ShowCardExpiryYearErrorAction
            state.copy(
                cardInformation = state.cardInformation.copy(
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        expiryYearError = 2131952686,
                    )
                ),
            )
        }
        // Only cardNumberError changes, using the resource id carried by the action.
        24 -> {
            val state = p1 as CheckoutMainViewState
            val action = receiver as ShowCardNumberErrorAction
            state.copy(
                cardInformation = state.cardInformation.copy(
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        cardNumberError = action.errorResId,
                    )
                ),
            )
        }
        // As with kind 23, the action is only cast, and cardOwnerError always gets a fixed
        // resource id.
        25 -> {
            val state = p1 as CheckoutMainViewState
            receiver as ShowCardOwnerErrorAction
            state.copy(
                cardInformation = state.cardInformation.copy(
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        cardOwnerError = 2131952683,
                    )
                ),
            )
        }
        // Storing a new CVV also clears the CVV error, so editing the field removes its message.
        26 -> {
            val state = p1 as CheckoutMainViewState
            val cvv = (receiver as UpdateCardCvvAction).cvv
            state.copy(
                cardInformation = state.cardInformation.copy(
                    newCardInformation = state.cardInformation.newCardInformation.copy(
                        cvv = cvv,
                    ),
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        cvvError = null,
                    )
                ),
            )
        }
        // A new expiry month clears only the month error. A year error stays until the year
        // changes.
        27 -> {
            val state = p1 as CheckoutMainViewState
            val month = (receiver as UpdateCardExpiryMonthAction).expiryMonth
            state.copy(
                cardInformation = state.cardInformation.copy(
                    newCardInformation = state.cardInformation.newCardInformation.copy(
                        expiryMonth = month,
                    ),
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        expiryMonthError = null,
                    )
                ),
            )
        }
        // A new expiry year clears both the month and year errors and sets isExpiryYearEntered to
        // true on the card information.
        28 -> {
            val state = p1 as CheckoutMainViewState
            val year = (receiver as UpdateCardExpiryYearAction).expiryYear
            state.copy(
                cardInformation = state.cardInformation.copy(
                    newCardInformation = state.cardInformation.newCardInformation.copy(
                        expiryYear = year,
                    ),
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        expiryMonthError = null,
                        expiryYearError = null,
                    )

                ).copy(
                    isExpiryYearEntered = true
                ),
            )
        }
        else -> {
            // Every kind not matched above, including negative values and values over 28, lands
            // here. It stores the card name and clears only the card name error.
            val state = p1 as CheckoutMainViewState
            val cardName = (receiver as UpdateCardNameAction).cardName
            state.copy(
                cardInformation = state.cardInformation.copy(
                    newCardInformation = state.cardInformation.newCardInformation.copy(
                        cardName = cardName,
                    ),
                    cardInformationError = state.cardInformation.cardInformationError.copy(
                        cardNameError = null,
                    )
                ),
            )
        }
    }
}
