/*
 * Maps one input to one output chosen by kind. The mappings cover reading text or ids from
 * response and order models, fixed loading states, converting a status to a State, setting up a
 * WebView, and immutable updates to CheckoutMainViewState. Each branch casts p0 to the type it
 * needs, so an input of another type throws at the cast. The nullable casts in kinds 5, 10 and 11
 * turn a null input into a null result. The checkout branches return a copy built with copy calls
 * and leave the received state unchanged, so the caller must use the returned value.
 */
package app.brivarel

import android.webkit.WebView
import android.webkit.WebViewClient
import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingStateAlt
import app.installment.InstallmentOptionsViewState
import app.checkout3.CheckoutInstallmentOptions
import app.checkout.model.CheckoutCraftgateSavedCardInformation
import app.checkout.model.CheckoutReward
import checkout.payment.state.CheckoutMainViewState
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.common.v2.composestatelayout.LoadingType
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.repository.data.checkout.source.remote.model.FinalizeMobilePaymentResponse
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import com.telvonia.v2.pdp.data.source.remote.model.response.deliveryReturnConditions.DeliveryReturnConditionsResponse
import com.telvonia.v2.search.data.source.remote.model.response.barcodescanner.SearchBarcodeResponse
import product.state.ProductPromotionItem
import cardinformation.CardInformationViewState
import callback.Callback

/**
 * One instance performs one fixed mapping, because kind is a val and cannot change after
 * construction.
 */
class CancelRefundMapper(
    // Selects which mapping this instance performs.
    val kind: Int,
) : Callback {

    /**
     * Returns whatever the chosen branch yields: a string, a Boolean, a State, a
     * StateLayoutHolder, an updated CheckoutMainViewState, Unit or p0 itself. A caller must cast
     * the result to the type its kind produces.
     */
    override fun invoke(
        p0: Any?,
    ): Any? {
        return when (kind) {
            // Kinds 0, 1, 3, 9 and 18 read one property from a non-null input, and a null p0
            // throws at the cast.
            0 -> (p0 as BrivaRelOrderTexts).text
            1 -> (p0 as BaseApiResponse<*>).message
            // Kinds 2, 14 and 19 ignore p0 and all return the same default loading-with-content
            // state.
            2 -> State.LoadingWithContent(LoadingType.Default)
            3 -> (p0 as GiftCardOrChequeSummary).title
            // Only the data field is kept. The nullable cast lets null data through, but data of
            // any other type throws.
            4 -> (p0 as BaseApiResponse<*>).data as SearchBarcodeResponse?
            5 -> (p0 as FinalizeMobilePaymentResponse?)?.orderId
            // Kinds 6 and 7 ignore p0 and return Unit.
            6 -> Unit
            7 -> Unit
            // Only checks that the input is a Facet and returns it unchanged.
            8 -> p0 as Facet
            9 -> (p0 as ProductPromotionItem).promotion
            10 -> (p0 as SearchBarcodeResponse?)?.productId
            11 -> (p0 as DeliveryReturnConditionsResponse?)?.deliveryOrReturnConditions
            // Wraps the first element of the list. An empty list throws IndexOutOfBoundsException,
            // and elements after the first are ignored.
            12 -> StateLayoutHolder((p0 as List<*>)[0] as State)
            13 -> {
                // Any ErrorResult maps to State.Error whatever it holds, so no error detail is
                // passed on. InitialStatus gives plain loading, while LoadingStateAlt gives
                // progressive loading over content.
                val state = when (p0 as EmbroideryStatus) {
                    InitialStatus -> State.Loading(null)
                    LoadingStateAlt -> State.LoadingWithContent(LoadingType.Progressive)
                    EmptyStatus -> State.None
                    is ErrorResult -> State.Error
                    ContentStatus -> State.Content
                }
                state
            }
            14 -> State.LoadingWithContent(LoadingType.Default)
            // Kinds 15 and 23 return p0 unchanged, null included.
            15 -> p0
            // Kinds 16 and 17 ignore p0 and return the same validation type.
            16 -> MasterPassValidationType.THREE_D_VALIDATION
            17 -> MasterPassValidationType.THREE_D_VALIDATION
            18 -> (p0 as EmbroideryColor).colorCode
            19 -> State.LoadingWithContent(LoadingType.Default)
            // Kinds 20 and 21 compare with ==, so a null input is compared like any other value
            // and does not throw.
            20 -> (p0 as String?) == Gender.MALE.type
            21 -> (p0 as String?) == Gender.FEMALE.type
            22 -> {
                // Turns on JavaScript and DOM storage and sets a new default WebViewClient,
                // replacing any client set before. The branch returns Unit.
                val view = p0 as WebView
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.webViewClient = WebViewClient()
                Unit
            }
            23 -> p0
            24 -> {
                val state = p0 as CheckoutMainViewState
                val cardState = state.cardInformationViewState
                // Clears the new card's type to NONE and replaces the installment options with an
                // empty list. All other card fields are kept.
                state.copy(
                    cardInformationViewState = cardState.copy(
                        newCardInformation = cardState.newCardInformation.copy(
                            creditCardType = CheckoutCreditCardType.NONE
                        )
                    ),
                    installmentOptionsViewState = InstallmentOptionsViewState(
                        CheckoutInstallmentOptions(emptyList(), 1)
                    )
                )
            }
            25 -> {
                val state = p0 as CheckoutMainViewState
                // Resets only the installment options, the same way kind 24 does, and leaves the
                // card information as it is.
                state.copy(
                    installmentOptionsViewState = InstallmentOptionsViewState(
                        CheckoutInstallmentOptions(emptyList(), 1)
                    )
                )
            }
            // Kinds 26 and 28 and the else branch each clear one sheet-visibility flag and change
            // nothing else.
            26 -> {
                val state = p0 as CheckoutMainViewState
                state.copy(
                    cardInformationViewState = state.cardInformationViewState.copy(
                        isSavedCardSheetVisible = false
                    )
                )
            }
            27 -> {
                val state = p0 as CheckoutMainViewState
                val cardState: CardInformationViewState = state.cardInformationViewState
                // Switches back to new-card entry. The saved card and reward become freshly built
                // defaults, and saving, form validity and agreement acceptance are all cleared.
                state.copy(
                    cardInformationViewState = cardState.copy(
                        savedCardInformation = CheckoutCraftgateSavedCardInformation(),
                        paymentCardType = CheckoutPaymentCardType.NEW_CARD,
                        saveCard = false,
                        reward = CheckoutReward(),
                        isCardFormValid = false,
                        isAgreementAccepted = false
                    )
                )
            }
            28 -> {
                val state = p0 as CheckoutMainViewState
                state.copy(
                    cardInformationViewState = state.cardInformationViewState.copy(
                        isInstallmentSheetVisible = false
                    )
                )
            }
            else -> {
                // Any kind not matched above, negative values included, ends here.
                val state = p0 as CheckoutMainViewState
                state.copy(
                    cardInformationViewState = state.cardInformationViewState.copy(
                        isMasterPassSheetVisible = false
                    )
                )
            }
        }
    }
}
