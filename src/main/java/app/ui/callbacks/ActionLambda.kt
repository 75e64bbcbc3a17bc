package app.ui.callbacks

import actions.UpdateAgreementAction
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.navigation.fragment.findNavController
import app.barcode.scanner.stopScanning
import app.brivarel.DispatchingLambda
import app.cart.CartActionClickListener
import app.checkout.model.CheckoutCraftgateSavedCardInformation
import app.checkout.model.CheckoutPaymentOptions
import app.checkout.model.CheckoutReward
import app.home.banner.WidgetBannerValidator
import app.home.widget.WidgetBannerContent
import app.order.Order
import app.order.OrderStatusFilter
import app.order.OrderStatusInfo
import app.order.Orders
import app.password.PasswordStrengthState
import app.payment2.CommonUtils
import app.util.safeUnbox
import app.util.safeUnboxDouble
import checkout.payment.state.AgreementCheckboxListener
import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.SaveCardCheckboxListener
import com.google.firebase.database.DataSnapshot
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.common.v2.validation.ui.PasswordStrengthRow
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetContentResponse
import com.velvevex.repository.data.orders.source.remote.model.response.OrdersResponse
import com.telvonia.v2.zalvotro.ZalvoTroViewDialog
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.ProductDetailReviewView
import com.telvonia.v2.pdp.ui.storedeliverypreferences.ProductDetailStoreDeliveryInformationView
import com.telvonia.v2.pdp.ui.toolbar.cart.ToolbarCartView
import com.telvonia.v2.search.ui.barcode.BarcodeScreenType
import com.telvonia.v2.search.ui.barcode.number.SearchWithBarcodeNumberFragment
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import com.telvonia.v2.search.ui.suggestion.elledex.products.PopularSuggestionProductsView
import com.telvonia.v2.search.ui.suggestion.productsuggestions.ProductSuggestionsView
import submissionstatus.UpdateSubmissionStatusAction
import kotlinx.coroutines.flow.update

// Shared lambda: [caseIndex] selects the body, [captured] is the value it closes over.
class ActionLambda(
    val captured: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Picks one body by caseIndex and casts p1 to the type that body expects, so a mismatched
     * argument throws ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?): Any? {
        // Indexes 0x0 to 0x1c each map to one body, and any other value, including negatives,
        // falls through to invoke29.
        return when (caseIndex) {
            // Indexes 0x0 to 0xb and 0x10 are state reducers: each returns a new
            // CheckoutMainViewState and leaves the input untouched.
            0x0 -> invoke0(p1 as CheckoutMainViewState)
            0x1 -> invoke1(p1 as CheckoutMainViewState)
            0x2 -> invoke2(p1 as CheckoutMainViewState)
            0x3 -> invoke3(p1 as CheckoutMainViewState)
            0x4 -> invoke4(p1 as CheckoutMainViewState)
            0x5 -> invoke5(p1 as CheckoutMainViewState)
            0x6 -> invoke6(p1 as CheckoutMainViewState)
            0x7 -> invoke7(p1 as CheckoutMainViewState)
            0x8 -> invoke8(p1 as CheckoutMainViewState)
            0x9 -> invoke9(p1 as CheckoutMainViewState)
            0xa -> invoke10(p1 as CheckoutMainViewState)
            0xb -> invoke11(p1 as CheckoutMainViewState)
            // The input is nullable here, and invoke12 handles a null response.
            0xc -> invoke12(p1 as OrdersResponse?)
            0xd -> invoke13(p1 as View)
            0xe -> invoke14(p1 as View)
            0xf -> invoke15(p1 as String)
            0x10 -> invoke16(p1 as CheckoutMainViewState)
            0x11 -> invoke17(p1 as View)
            0x12 -> invoke18(p1 as Boolean)
            0x13 -> invoke19(p1 as Boolean)
            0x14 -> invoke20(p1 as View)
            0x15 -> invoke21(p1 as View)
            // Adds grid items inside the caller's LazyGridScope instead of returning a value.
            0x16 -> invoke22(p1 as LazyGridScope)
            0x17 -> invoke23(p1 as View)
            0x18 -> invoke24(p1 as String)
            0x19 -> invoke25(p1 as String)
            0x1a -> invoke26(p1 as WidgetContentResponse?)
            0x1b -> invoke27(p1 as View)
            // Index 0x1c forwards the snapshot's value to the captured DispatchingLambda.
            0x1c -> invoke28(p1 as DataSnapshot)
            else -> invoke29(p1 as List<*>)
        }
    }

    /**
     * Stores the captured card number and validity, and clears any card-number error so a stale
     * message disappears as the user types.
     */
    private fun invoke0(b: CheckoutMainViewState) = b.copy(
        paymentViewState = b.paymentViewState.run {
            // captured must be a CheckoutNewCardNumberUpdater when caseIndex is 0x0, or this cast
            // throws.
            val self = this@ActionLambda.captured as CheckoutNewCardNumberUpdater
            // The button rule runs in a second copy so it reads the card number that was just set,
            // not the previous one.
            copy(
                newCardInformation = newCardInformation.copy(
                    cardNumber = self.number,
                    isValidCardNumber = self.isValid,
                ),
                cardInformationErrors = cardInformationErrors.copy(
                    cardNumberErrorStringResId = null,
                ),
            ).let { it.copy(isButtonEnabled = it.cardNumberWithoutMask.length == it.newCardInformation.cardType.cardNumberLength) }
        },
    )

    /**
     * Stores the new owner name and clears only the owner error, leaving other field errors as
     * they were.
     */
    private fun invoke1(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutNewCardOwnerUpdater
            copy(
                newCardInformation = newCardInformation.copy(cardOwner = self.cardOwner),
                cardInformationErrors = cardInformationErrors.copy(cardOwnerErrorStringResId = null),
            )
        },
    )

    /**
     * Selects the Craftgate saved-card path and hides the MasterPass link component at the same
     * time.
     */
    private fun invoke2(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutCraftgateCardUpdater
            copy(
                craftgateSavedCardInformation = self.cardInformation,
                selectedPaymentCardType = CheckoutPaymentCardType.CRAFTGATE_SAVED_CARD,
                isMasterPassLinkComponentVisible = false,
            )
        },
    )

    /**
     * Needs no captured value: it marks the MasterPass card as linkable and shows the link
     * component.
     */
    private fun invoke3(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            copy(
                masterPassCardInformation = masterPassCardInformation.copy(isLinkableMasterPass = true),
                isMasterPassLinkComponentVisible = true,
            )
        },
    )

    /**
     * Only the MasterPass agreement flag changes; the rest of the payment state is copied as is.
     */
    private fun invoke4(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutAgreementUpdater
            copy(isMasterPassAgreementChecked = self.isChecked)
        },
    )

    /**
     * Replaces the whole MasterPass card information and selects the MasterPass card type, hiding
     * the link component.
     */
    private fun invoke5(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutMasterPassMsisdnUpdater
            copy(
                masterPassCardInformation = self.cardInformation,
                selectedPaymentCardType = CheckoutPaymentCardType.MASTER_PASS_CARD,
                isMasterPassLinkComponentVisible = false,
            )
        },
    )

    /**
     * Updates only the msisdn inside the existing MasterPass card information, keeping its other
     * fields.
     */
    private fun invoke6(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutLinkableUpdater
            copy(masterPassCardInformation = masterPassCardInformation.copy(msisdn = self.msisdn))
        },
    )

    /**
     * Replaces the payment options with the captured ones unchanged.
     */
    private fun invoke7(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutFilterUpdater
            copy(paymentOptions = self.paymentOptions)
        },
    )

    /**
     * Rebuilds the Craftgate saved-card information so that exactly the cards matching the
     * selected token are flagged selected.
     */
    private fun invoke8(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutSavedCardsUpdater
            copy(
                craftgateSavedCardInformation = CheckoutCraftgateSavedCardInformation(
                    listOfCards = craftgateSavedCardInformation.listOfCards.map {
                       // Cards are matched by cardToken, so every card sharing the selected token
                       // ends up selected and all others are cleared.
                       it.copyWithSelected(isSelected = it.cardToken == self.selected.cardToken)
                    },
                    selectedCard = self.selected,
                ),
                cardInformationErrors = CheckoutReward(),
            )
        },
    )

    /**
     * Applies the same selection logic to MasterPass saved cards, keyed by uniqueId instead of a
     * token.
     */
    private fun invoke9(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutBindingBase
            copy(
                masterPassCardInformation = masterPassCardInformation.copy(
                    selectedSavedCard = self.selected,
                    listOfCards = masterPassCardInformation.listOfCards.map {
                       // With cards of uniqueId A, B and C and B selected, the result flags only
                       // B.
                       it.copy(isSelected = it.uniqueId == self.selected.uniqueId)
                    },
                ),
                cardInformationErrors = CheckoutReward(),
            )
        },
    )

    /**
     * Changing the payment type hides the type error and resets the payment options to defaults,
     * dropping any earlier choice.
     */
    private fun invoke10(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutPaymentTypeUpdater
            copy(
                selectedPaymentCardType = self.type,
                isPaymentTypeErrorVisible = false,
                paymentOptions = CheckoutPaymentOptions(),
            )
        },
    )

    /**
     * The captured toggle's isChecked becomes isOptionalThreeDSelected.
     */
    private fun invoke11(c: CheckoutMainViewState) = c.copy(
        paymentViewState = c.paymentViewState.run {
            val self = this@ActionLambda.captured as CheckoutSaveCardToggle
            copy(isOptionalThreeDSelected = self.isChecked)
        },
    )

    /**
     * Maps a nullable orders response to Orders; a null response gives null pagination and empty
     * order and filter lists.
     */
    private fun invoke12(a: OrdersResponse?) = Orders(
        pagination = a?.pagination,
        orderList = a?.orders?.map {
            // Missing string fields become empty strings through orEmpty, so Order never receives
            // null for those fields.
            Order(
                orderCode = it.orderCode.orEmpty(),
                storeId = it.storeId.orEmpty(),
                orderDate = it.orderDate.orEmpty(),
                orderItemCount = it.orderItemCount.safeUnbox,
                displayCount = it.displayCount.orEmpty(),
                statusDetailList = it.statusDetails?.map {
                    // A null statusDetails list becomes an empty statusDetailList.
                    OrderStatusInfo(
                        statusBarPercentage = it.statusBarPercentage.safeUnboxDouble,
                        statusDescription = it.statusDescription.orEmpty(),
                        statusInfoForColour = it.statusInfoForColour.orEmpty(),
                    )
                }.orEmpty(),
                thumbnailUrl = it.thumbnailUrl.orEmpty(),
                totalPrice = it.totalPrice.orEmpty(),
                status = it.status.orEmpty(),
                totalPriceEntity = it.totalPriceEntity,
                location = it.location,
                deliveryMode = it.deliveryMode.orEmpty(),
                pickUpPoint = it.pickUpPoint.orEmpty(),
            )
        }.orEmpty(),
        statusFilterList = a?.statusFilters?.mapNotNull {
            // A filter with a null name is dropped by returning null from mapNotNull; every kept
            // filter starts with isSelected false.
            OrderStatusFilter(
                name = it.name ?: return@mapNotNull null,
                value = it.value.orEmpty(),
                isSelected = false,
            )
        }.orEmpty(),
    )

    /**
     * Forwards the click to the view's onMoreReviewClicked callback, doing nothing when that
     * callback is null.
     */
    private fun invoke13(p1: View): Unit {
        val this_reviews = (this@ActionLambda.captured as ProductDetailReviewView)
        this_reviews.onMoreReviewClicked?.invoke()
    }

    private fun invoke14(p1: View): Unit {
        val fragment = this@ActionLambda.captured as SearchWithBarcodeNumberFragment
        // Reads the current barcodeNumber from the view model's state and passes it to
        // barcodeNumberLiveData.
        fragment.searchViewModel.value.also {
            it.barcodeNumberLiveData.l(it.state.value.barcodeNumber)
        }
    }

    /**
     * Passes the string argument to passwordRequestLiveData of the captured view model.
     */
    private fun invoke15(p1: String): Unit {
        (this@ActionLambda.captured as ForgetPasswordViewModel)
            .passwordRequestLiveData.k(p1)
    }

    /**
     * Changes only the submission button's enabled flag and leaves the payment state untouched.
     */
    private fun invoke16(prev: CheckoutMainViewState): CheckoutMainViewState {
        val self = this@ActionLambda.captured as UpdateSubmissionStatusAction
        return prev.copy(submissionViewState = prev.submissionViewState.copy(isButtonEnabled = self.isButtonEnabled))
    }

    /**
     * Switches the barcode screen from the camera scanner to number entry.
     */
    private fun invoke17(p1: View): Unit {
        val fragment = this@ActionLambda.captured as SearchWithBarcodeScannerFragment
        fragment.scannerViewModel.value.apply {
            // The scanner is stopped only if it is running, before the screen type changes.
            if (isScanning()) {
                stopScanning(scanner)
            }
            // update applies the copy atomically to the flow's current value, so only type
            // changes.
            mutableState.update { it.copy(type = BarcodeScreenType.BARCODE_NUMBER) }
        }
    }

    /**
     * Turns the checkbox value into an UpdateAgreementAction; if the listener, its fragment or its
     * view model is null, nothing is dispatched.
     */
    private fun invoke18(a: Boolean): Unit {
        (this@ActionLambda.captured as AgreementCheckboxListener?)?.fragment?.viewModel?.dispatch(
            UpdateAgreementAction(isChecked = a),
        )
    }

    /**
     * Same null-guarded chain as invoke18, but dispatches a CheckoutSaveCardToggle, which invoke11
     * then applies to the state.
     */
    private fun invoke19(a: Boolean): Unit {
        (this@ActionLambda.captured as SaveCardCheckboxListener?)?.fragment?.viewModel?.dispatch(
            CheckoutSaveCardToggle(isChecked = a),
        )
    }

    /**
     * Closes the dialog by popping the navigation back stack of the dialog's controller.
     */
    private fun invoke20(p1: View): Unit {
        (this@ActionLambda.captured as ZalvoTroViewDialog).findNavController().popBackStack()
    }

    private fun invoke21(p1: View): Unit {
        // Reuses the onMoreReviewClicked callback name on the delivery-information view; a null
        // callback means no action.
        val this_deliveryInfos = (this@ActionLambda.captured as ProductDetailStoreDeliveryInformationView)
        this_deliveryInfos.onMoreReviewClicked?.invoke()
    }

    /**
     * Emits one PasswordStrengthRow per password rule, always four rows in the order uppercase,
     * lowercase, number, length.
     */
    private fun invoke22(a: LazyGridScope): Unit {
        val msState = (this@ActionLambda.captured as PasswordStrengthState)
        a.items(
            arrayListOf(
                msState.minOneUppercase,
                msState.minOneLowercase,
                msState.minOneNumber,
                msState.minTenMaxFiftyChar,
            ),
        ) { item ->
            PasswordStrengthRow(item = item)
        }
    }

    /**
     * Forwards a toolbar click to onCartButtonClicked when that callback is set.
     */
    private fun invoke23(p1: View): Unit {
        val view = this@ActionLambda.captured as ToolbarCartView
        view.onCartButtonClicked?.invoke()
    }

    /**
     * The string argument is passed unchanged to the view's item-click callback.
     */
    private fun invoke24(p1: String): Unit {
        val this_apply = (this@ActionLambda.captured as PopularSuggestionProductsView)
        this_apply.onProductItemClicked?.invoke(p1)
    }

    /**
     * Same forwarding as invoke24, for ProductSuggestionsView.
     */
    private fun invoke25(p1: String): Unit {
        val this_apply = (this@ActionLambda.captured as ProductSuggestionsView)
        this_apply.onProductItemClicked?.invoke(p1)
    }

    /**
     * Turns the response's banners into WidgetBannerContent through the validator's
     * tracker.mapBanner; a null response or null banners give an empty list.
     */
    private fun invoke26(wc: WidgetContentResponse?) = (this@ActionLambda.captured as WidgetBannerValidator)
        .run {
            wc?.banners.orEmpty()
                .map(tracker::mapBanner)
                .mapIndexed { i, banner ->
                    WidgetBannerContent(
                        title = banner.title,
                        imageUrl = banner.imageUrl,
                        isTitleVisible = banner.isTitleVisible,
                        navigation = banner.navigation,
                        position = i,
                        contentId = banner.contentId,
                        name = banner.name,
                    )
                }
        }

    /**
     * Hands the clicked view directly to the captured CartActionClickListener.
     */
    private fun invoke27(p1: View): Unit {
        (this@ActionLambda.captured as CartActionClickListener).onClick(p1)
    }

    /**
     * Only the snapshot's value, not the DataSnapshot itself, reaches the captured lambda.
     */
    private fun invoke28(a: DataSnapshot): Unit = (this@ActionLambda.captured as DispatchingLambda)
        .invoke(a.value)

    /**
     * Reached for index 0x1d and above, or any negative index; the argument must be a List.
     */
    private fun invoke29(a: List<*>) = CommonUtils.fromList(a)
}
