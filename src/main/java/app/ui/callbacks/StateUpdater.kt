/*
 * Bundles many one-argument functions into one class and picks which one runs from the integer
 * caseId fixed at construction. The checkout actions in this package pass instances with ids 0 to
 * 6 to mapViewState. Each of those cases returns a copy of CheckoutMainViewState with card or
 * summary fields changed, and ids 8 and 9 edit the agreement model the same way. The other ids
 * cast the argument to some other type and then return it, derive a value from it, or return Unit.
 * Every case casts before use, so an argument of the wrong type throws ClassCastException.
 */
package app.ui.callbacks

import app.checkout.model.CheckoutMasterPassCardInformation
import app.checkout.model.CheckoutReward
import app.home.widget.WidgetProductContent
import app.model.DisplayItem
import app.model.pickup.PickupInfoForStore
import app.notification.InsiderNotificationItem
import app.search.PopularSuggestionGroup
import app.search.PopularSuggestionItem
import app.search.SearchHistoryItem
import app.search.SearchSuggestion
import app.ui.text.AppEventFlusher
import checkout.payment.state.CheckoutMainViewState
import com.dorredor.statelayout.StateLayout
import com.velvevex.cart.ui.couponslist.CartCouponsListView
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.repository.data.verification.source.remote.model.response.ReceiveOtpCodeResponse
import com.velvevex.repository.data.verification.source.remote.model.response.ValidateOtpResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore.PickupInfoFromStoreResponse
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import payment.masterpass.MasterPassCardItem
import verification.dto.ReceiveOtpCodeProperties
import verification.dto.ValidateOtpProperties

/**
 * Implements (Any?) -> Any?, so one instance fits wherever a generic single-argument function is
 * expected. caseId never changes after construction, so an instance always runs the same branch.
 */
class StateUpdater(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            // Leaves MasterPass in a single copy: empty card information and reward, NEW_CARD
            // type, agreement unchecked, card unselected and link hidden.
            0 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    cardInformationUiModel = checkoutMainViewState.cardInformationUiModel.copy(
                        checkoutMasterPassCardInformation = CheckoutMasterPassCardInformation(),
                        selectedPaymentCardType = CheckoutPaymentCardType.NEW_CARD,
                        isMasterPassAgreementChecked = false,
                        checkoutReward = CheckoutReward(),
                        isMasterPassCardSelected = false,
                        isMasterPassLinkVisible = false,
                    ),
                )
            }
            // Resets the new-card scroll flag, which case 5 sets to true.
            1 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    cardInformationUiModel = checkoutMainViewState.cardInformationUiModel.copy(
                        shouldScrollToNewCardInformation = false,
                    ),
                )
            }
            // Resets the summary scroll flag, which case 6 sets to true. Unlike cases 1 and 3 to
            // 5, this case edits paymentSummaryUiModel rather than cardInformationUiModel.
            2 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    paymentSummaryUiModel = checkoutMainViewState.paymentSummaryUiModel.copy(
                        shouldScrollToPaymentSummary = false,
                    ),
                )
            }
            // Hides only the MasterPass link, whereas case 0 hides it as part of its wider reset.
            3 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    cardInformationUiModel = checkoutMainViewState.cardInformationUiModel.copy(
                        isMasterPassLinkVisible = false,
                    ),
                )
            }
            // Requests a scroll to the installment options by setting that flag to true.
            4 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    cardInformationUiModel = checkoutMainViewState.cardInformationUiModel.copy(
                        shouldScrollToInstallmentOptions = true,
                    ),
                )
            }
            5 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    cardInformationUiModel = checkoutMainViewState.cardInformationUiModel.copy(
                        shouldScrollToNewCardInformation = true,
                    ),
                )
            }
            6 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    paymentSummaryUiModel = checkoutMainViewState.paymentSummaryUiModel.copy(
                        shouldScrollToPaymentSummary = true,
                    ),
                )
            }
            // Casts to DisplayItem and returns the same object; case 11 does the same.
            7 -> {
                val item = p as DisplayItem
                return item
            }
            // Cases 8 and 9 set isMasterPassSelected in the agreement model to false and true
            // respectively.
            8 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    agreementUiModel = checkoutMainViewState.agreementUiModel.copy(
                        isMasterPassSelected = false,
                    ),
                )
            }
            9 -> {
                val checkoutMainViewState = p as CheckoutMainViewState
                return checkoutMainViewState.copy(
                    agreementUiModel = checkoutMainViewState.agreementUiModel.copy(
                        isMasterPassSelected = true,
                    ),
                )
            }
            // Casts the argument to StoreType, throwing if it is not one, and returns Unit.
            10 -> {
                val storeType = p as StoreType
                return Unit
            }
            11 -> {
                val item = p as DisplayItem
                return item
            }
            // Returns the isMailSend value of the password reset response.
            12 -> {
                val response = p as ForgetPasswordEntity
                return response.isMailSend
            }
            // Requires an ErrorData argument but returns AppEventFlusher.key(), which does not
            // depend on it.
            13 -> {
                val data = p as app.checkout.state.ErrorData
                val stateLayoutValue = StateLayout.k
                return AppEventFlusher.key()
            }
            // Joins name and deepLink with no separator, so name "a" with link "b" gives "ab".
            14 -> {
                val suggestion = p as SearchSuggestion
                return suggestion.name + suggestion.deepLink
            }
            // Compares type codes rather than enum identity and is true when the Gender's type
            // equals MALE's; case 16 does the same for FEMALE.
            15 -> {
                return (p as Gender).type == Gender.MALE.type
            }
            16 -> {
                return (p as Gender).type == Gender.FEMALE.type
            }
            // Cases 17, 18, 19, 24, 26 and 28 each cast the argument to their own type and return
            // it as is.
            17 -> {
                val elleDex = p as PopularSuggestionGroup
                return elleDex
            }
            18 -> {
                val item = p as InsiderNotificationItem
                return item
            }
            19 -> {
                val popularSuggestion = p as PopularSuggestionItem
                return popularSuggestion
            }
            // Casts to the 3DS fragment binding and returns Unit.
            20 -> {
                val binding = p as com.velvevex.checkout.databinding.FragmentOthers3dsBinding
                return Unit
            }
            // The nullable cast lets null through, and each safe call then yields null, so a null
            // response gives properties whose three fields are all null.
            21 -> {
                val response = p as ValidateOtpResponse?
                return ValidateOtpProperties(response?.message, response?.verifyStatus, response?.eventType)
            }
            // Uses the same null handling as case 21, copying message, phone and eventType into
            // ReceiveOtpCodeProperties.
            22 -> {
                val response = p as ReceiveOtpCodeResponse?
                return ReceiveOtpCodeProperties(response?.message, response?.phone, response?.eventType)
            }
            // The cast is to a non-null type, so a null argument throws instead of giving a null
            // message.
            23 -> {
                val response = p as BaseApiResponse
                return response.message
            }
            24 -> {
                val item = p as SearchHistoryItem
                return item
            }
            // Maps a possibly null pickup response to PickupInfoForStore; when the response is
            // null, the delivery date text, info texts and warning text are all null.
            25 -> {
                val response = p as PickupInfoFromStoreResponse?
                return PickupInfoForStore(response?.estimatedDeliveryDateText, response?.infoTexts, response?.warningText)
            }
            26 -> {
                val card = p as WidgetProductContent
                return card
            }
            // Casts to String, reads CartCouponsListView.DEFAULT_VALUE and returns Unit.
            27 -> {
                val it = p as String
                val providedDefaultValue = CartCouponsListView.DEFAULT_VALUE
                return Unit
            }
            28 -> {
                val item = p as VariantItem
                return item
            }
            else -> {
                // Any caseId outside 0 to 28, negatives included, lands here and expects a
                // MasterPassCardItem.
                val selectableOutlet = p as MasterPassCardItem
                return Unit
            }
        }
    }
}
