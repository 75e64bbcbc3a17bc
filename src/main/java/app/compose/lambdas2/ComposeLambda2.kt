/*
 * Re-invokes one of nineteen composables by number. invoke casts its first argument to the
 * composer and derives updated changed flags. It then calls the composable chosen by caseId, with
 * firstArg and secondArg cast to that composable's parameter types. Any caseId outside 0 to 17
 * falls to WebViewComposables.WebViewScreen. The object holds only its four constructor values, so
 * each invoke repeats the same call with the same captured arguments.
 */
package app.compose.lambdas2

import androidx.compose.runtime.d_2
import app.checkout.actions.CheckoutUiAction
import app.checkout3.CheckoutInstallmentOption
import app.common3.DimensionUtils
import app.common3.ViewBindings
import app.ui.helpers3.PaymentComposablesKt
import app.compose.util.UiHelpers
import app.composables.PasswordStrengthState2
import app.pdp.productinfo.ProductDetailProductInfoViewState
import app.price.compose.PriceStyleComposables
import app.ui.helpers.UiUtils
import app.unavailable.ExpressUnavailableProduct
import app.webview.WebViewComposables
import cardinformation.CardInformationViewState
import checkout.payment.state.CreditCardInputHandler
import com.velvevex.common.v2.compose.dialogs.DialogContent
import com.velvevex.common.v2.composedesign.core.price.domain.OzdPriceStyle
import compose.EmbroideryConfirmViewState
import composeruntime.ComposeUtils
import composeui.ComposeModifier
import app.embroidery.compose.EmbroideryUtils
import orders.LandeVelDayItemViewState
import orders.capacity.EmptyComposables
import orders.filter.OrderSearchFilterAction
import orders.interval.OrderIntervalFilterViewState
import orders.quickfilter.OrderFilterChipState
import orders.quickfilter.OrderQuickFilterViewState
import orders.search.OrderSearchSummaryViewState
import app.password.PasswordStrengthState
import password.strength.PasswordStrengthItem

// Restart lambdas: each case re-invokes its composable with the captured arguments.
@Suppress("UNCHECKED_CAST")
class ComposeLambda2 : Function2<Any?, Any?, Any?> {
    private val caseId: Int
    /**
     * Changed flags recorded when the lambda was created; invoke ORs in 1 before passing them
     * through ComposeUtils.updateChangedFlags.
     */
    private val changedFlags: Int
    /**
     * The captured arguments are kept untyped and each case casts them, so a mismatch between
     * caseId and argument types shows up as a ClassCastException only when invoke runs.
     */
    private val firstArg: Any?
    private val secondArg: Any?

    constructor(firstArg: Any?, changedFlags: Int, caseId: Int, secondArg: Any?) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
    }

    /**
     * Sets the same fields as the first constructor, with the parameters reordered and firstArg
     * typed as ComposeModifier?. This fits the cases that cast firstArg to ComposeModifier (3 to
     * 7, 12, 15 and 16), where secondArg carries the state.
     */
    constructor(secondArg: Any?, firstArg: ComposeModifier?, changedFlags: Int, caseId: Int) {
        this.caseId = caseId
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        val caseId = this.caseId
        val composer = p1 as d_2

        // For example, stored flags 0 become 1 and stored flags 6 become 7 before
        // updateChangedFlags runs; flags that already have bit 0 set are unchanged by the OR.
        val updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
        when (caseId) {
            // Case 0 is the only branch whose cast accepts a null firstArg, since it casts to
            // ComposeModifier?.
            0 -> DialogContent.DialogBody(firstArg as ComposeModifier?, secondArg as DialogViewState, composer, updatedFlags)
            1 -> ViewBindings.ProductInfoSection(firstArg as ProductDetailProductInfoViewState, secondArg as Function1<Any?, Unit>, composer, updatedFlags)
            2 -> ViewBindings.DescriptionButton(firstArg as String, secondArg as Function0<Unit>, composer, updatedFlags)
            // Cases 3, 15 and 16 call c_2 members with secondArg first and the modifier second, as
            // cases 4 to 7 and 12 do. In all of these the modifier cast has no question mark, so a
            // null firstArg makes the cast throw.
            3 -> kotlin.collections.c_2.b(secondArg as ExpressUnavailableProduct, firstArg as ComposeModifier, composer, updatedFlags)
            4 -> PriceStyleComposables.Price(secondArg as OzdPriceStyle, firstArg as ComposeModifier, composer, updatedFlags)
            5 -> PriceStyleComposables.StandardPrice(secondArg as OzdPriceStyle.Standard, firstArg as ComposeModifier, composer, updatedFlags)
            6 -> PriceStyleComposables.DiscountedPrice(secondArg as OzdPriceStyle.Discounted, firstArg as ComposeModifier, composer, updatedFlags)
            7 -> PriceStyleComposables.PromotionalPrice(secondArg as OzdPriceStyle.Promotional, firstArg as ComposeModifier, composer, updatedFlags)
            8 -> EmptyComposables.LandeVelDayItem(firstArg as LandeVelDayItemViewState, secondArg as Function1<Any?, Unit>, composer, updatedFlags)
            9 -> PasswordStrengthState2.OrderIntervalFilter(firstArg as OrderIntervalFilterViewState, secondArg as OrderSearchFilterAction, composer, updatedFlags)
            10 -> UiHelpers.OrderQuickFilter(firstArg as OrderQuickFilterViewState, secondArg as Function1<Any?, Unit>, composer, updatedFlags)
            11 -> UiHelpers.OrderFilterChip(firstArg as OrderFilterChipState, secondArg as CheckoutUiAction, composer, updatedFlags)
            12 -> {
                val summaryViewState: OrderSearchSummaryViewState = secondArg as OrderSearchSummaryViewState
                UiUtils.OrderSearchSummary(summaryViewState, firstArg as ComposeModifier, composer, updatedFlags)
            }
            13 -> EmbroideryUtils.EmbroideryConfirmContent(firstArg as EmbroideryConfirmViewState, secondArg as Function1<Any?, Unit>, composer, updatedFlags)
            14 -> DimensionUtils.CardInformationSection(firstArg as CardInformationViewState, secondArg as CreditCardInputHandler, composer, updatedFlags)
            15 -> kotlin.collections.c_2.f(secondArg as PasswordStrengthState, firstArg as ComposeModifier, composer, updatedFlags)
            16 -> kotlin.collections.c_2.g(secondArg as PasswordStrengthItem, firstArg as ComposeModifier, composer, updatedFlags)
            17 -> PaymentComposablesKt.InstallmentOption(firstArg as CheckoutInstallmentOption, secondArg as Function1<Any?, Unit>, composer, updatedFlags)
            else -> WebViewComposables.WebViewScreen(firstArg as Function1<Any?, Unit>, secondArg as Function0<Unit>, composer, updatedFlags)
        }

        return Unit
    }
}
