/*
 * Holds a state slot, two callback slots, a modifier slot and Compose change flags. On invoke it
 * renders the composable chosen by caseIndex against the Composer passed first. The three
 * constructors take the same six values in different orders, with the modifier first, third or
 * fourth; the first narrows both callbacks to NoArgAction. Each branch casts the slots to its
 * composable's types, so what a slot holds depends on caseIndex: in cases 7 and 8 the view state
 * sits in modifier, and in case 9 modifier holds a String. The flags get bit 0 set and go through
 * ComposeUtils.updateChangedFlags.
 */
package app.compose.lambdas

import text.TextAppearance
import text.TextValue
import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import runtime.ComposeUtils
import ui.ComposeModifier
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.b_2
import androidx.compose.runtime.Composer
import app.background.LazyCardList
import app.checkout.newcard.NewCardInformationViewState
import app.compose.renderPanel
import app.dialog.list.DialogListItemViewState
import app.helpers.GiftCardContent
import app.installment.InstallmentOptionsViewState
import app.plp.filter.QuickFilterItemViewState
import app.savedcards.masterpass.MasterPassCardsViewState
import app.checkout.viewstate.CraftgateCardsViewState
import app.ui.helpers3.LazyCarouselRow
import app.ui.helpers3.itemListContent
import checkout.payment.state.CreditCardInputHandler
import com.google.crypto.tink.shaded.protobuf.i0_2
import com.velvevex.cart.ui.zensario.ZensaRioCard
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import com.velvevex.checkout.ui.payment.creditcardv2.ui.cardinformation.newcard.NewCardInformationComponent
import com.velvevex.common.v2.compose.dialogs.SelectableItem
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeScreen
import com.telvonia.v2.plp.quickFilter.filtersorting.FilterSortingButton
import zensario.ProductCardViewState
import masterpass.otp.MasterPassOtpViewState
import productdetail.ProductDetailViewState
import productcontent.ProductDetailContent
import sort.SortViewState
import screens.SortContent
import app.compose.util.EmbroideryCustomizeViewState

class ComposeScreenLambda : TwoArgCallback {

    /**
     * Values 0 through 12 select a numbered branch. Any other value, negative ones included,
     * renders ZensaRioCard.
     */
    val caseIndex: Int
    /**
     * Usually a view state, but case 7 stores a StateLayoutHolder here, case 8 a NoArgAction and
     * case 11 a CreditCardInputHandler.
     */
    val state: Any?
    val callback1: Any?
    val callback2: Any?
    val modifier: Any?

    constructor(
        state: Any?,
        callback1: NoArgAction?,
        callback2: NoArgAction?,
        modifier: ComposeModifier?,
        changedFlags: Int,
        caseIndex: Int
    ) : super() {
        // This constructor narrows both callbacks to NoArgAction? and modifier to
        // ComposeModifier?, which matches the casts in case 2 and in the else branch.
        this.caseIndex = caseIndex
        this.state = state
        this.callback1 = callback1
        this.callback2 = callback2
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * The modifier comes third, before callback2, and both callbacks accept any type.
     */
    constructor(
        state: Any?,
        callback1: Any?,
        modifier: ComposeModifier?,
        callback2: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : super() {
        this.caseIndex = caseIndex
        this.state = state
        this.callback1 = callback1
        this.callback2 = callback2
        this.modifier = modifier
        this.changedFlags = changedFlags
    }


    /**
     * Declared after two of the constructors but assigned by all three. invoke reads it and never
     * modifies it.
     */
    val changedFlags: Int


    /**
     * The modifier comes first. No slot type is checked until invoke casts it.
     */
    constructor(
        modifier: Any?,
        state: Any?,
        callback1: Any?,
        callback2: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : super() {
        this.caseIndex = caseIndex
        this.state = state
        this.callback1 = callback1
        this.callback2 = callback2
        this.modifier = modifier
        this.changedFlags = changedFlags
    }


    // Re-invokes the composable selected by caseIndex with the captured arguments.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Throws if p1 is not a Composer.
        val composer = p1 as Composer
        // Casts are non-null, so a null slot throws NullPointerException and a mistyped one throws
        // ClassCastException. The one exception is callback1 in case 0, which is cast to the
        // nullable CreditCardActions?.
        when (caseIndex) {
            0 -> {
                val viewState = state as PaymentSummaryViewState
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // Only this slot may be null, and GiftCardContent receives the nullable actions as
                // they are.
                val creditCardActions = callback1 as CreditCardActions?
                val cardInfoCallback = callback2 as b_2
                // The modifier goes first to GiftCardContent, ahead of the view state.
                val context = modifier as ComposeModifier
                GiftCardContent(context, viewState, creditCardActions, cardInfoCallback, composer, changed)
            }

            1 -> {
                // In this branch modifier carries Filters, not a ComposeModifier, and they are
                // passed as the first argument.
                val currentFilters = modifier as Filters
                val viewState = state as QuickFilterItemViewState
                val onHierarchyConfirm = callback1 as Callback
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // callback2 must be a TwoArgCallback, the same interface this class implements.
                val callback = callback2 as TwoArgCallback
                FilterSortingButton(currentFilters, viewState, onHierarchyConfirm, callback, composer, changedFlags)
            }

            2 -> {
                val item = state as DialogListItemViewState
                val onClick = callback1 as NoArgAction
                val onReselect = callback2 as NoArgAction
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val modifier = modifier as ComposeModifier
                // SelectableItem takes the modifier after both actions. Cases 0, 3, 4, 5, 6 and 12
                // pass it first instead.
                SelectableItem(item, onClick, onReselect, modifier, composer, changedFlags)
            }

            3 -> {
                val viewState = state as CraftgateCardsViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val context = modifier as ComposeModifier
                // Both callbacks are cast inline at the call, and the modifier leads the argument
                // list.
                LazyCarouselRow(context, viewState, callback1 as Callback, callback2 as Callback, composer, changedFlags)
            }

            4 -> {
                val viewState = state as ProductDetailViewState
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val onStart = callback1 as Callback
                val onSizeSelected = callback2 as Callback
                val modifier = modifier as ComposeModifier
                ProductDetailContent(modifier, viewState, onStart, onSizeSelected, composer, changed)
            }

            5 -> {
                val viewState = state as MasterPassCardsViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val lambda1 = callback1 as Callback
                val lambda2 = callback2 as Callback
                val modifier = modifier as ComposeModifier
                LazyCardList(modifier, viewState, lambda1, lambda2, composer, changedFlags)
            }

            6 -> {
                val viewState = state as SortViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val onItem = callback1 as Callback
                val onSelectedItem = callback2 as Callback
                val modifier = modifier as ComposeModifier
                SortContent(modifier, viewState, onItem, onSelectedItem, composer, changedFlags)
            }

            7 -> {
                // The view state is read from modifier and the StateLayoutHolder from state, so
                // callers must fill these two slots against their names.
                val viewState = modifier as EmbroideryCustomizeViewState
                val contentState = state as StateLayoutHolder
                val pageScrollState = callback1 as ScrollState
                val onSelected = callback2 as Callback
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                EmbroideryCustomizeScreen(viewState, contentState, pageScrollState, onSelected, composer, changedFlags)
            }

            8 -> {
                // As in case 7, modifier holds the view state, while state holds the close
                // NoArgAction.
                val viewState = modifier as MasterPassOtpViewState
                val onClose = state as NoArgAction
                val onVerifyClick = callback1 as Callback
                val onResendClick = callback2 as NoArgAction
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                i0_2.b(viewState, onClose, onVerifyClick, onResendClick, composer, changedFlags)
            }

            9 -> {
                // modifier must hold a String, and state and callback2 must hold TextAppearance
                // values. They are passed in the order modifier, state, callback1, callback2.
                val text = callback1 as TextValue
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                com.bumptech.glide.e_2.b(
                    modifier as String,
                    state as TextAppearance,
                    text,
                    callback2 as TextAppearance,
                    composer,
                    changedFlags
                )
            }

            10 -> {
                val viewState = state as NewCardInformationViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val context = modifier as ComposeModifier
                val cardInfoCallback = callback2 as b_2
                // callback1 is cast inline and passed second, the modifier third and the b_2 value
                // fourth.
                NewCardInformationComponent(viewState, callback1 as CreditCardInputHandler, context, cardInfoCallback, composer, changedFlags)
            }

            11 -> {
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // The roles are swapped compared with case 10: state holds the
                // CreditCardInputHandler and callback1 the NewCardInformationViewState.
                val viewState = callback1 as NewCardInformationViewState
                val modifier = modifier as ComposeModifier
                val callback = callback2 as Callback
                renderPanel(state as CreditCardInputHandler, viewState, modifier, callback, composer, changedFlags)
            }

            12 -> {
                val viewState = state as InstallmentOptionsViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val handler = callback1 as CreditCardInputHandler
                val cardInfoCallback = callback2 as b_2
                val context = modifier as ComposeModifier
                // Arguments go modifier, view state, handler, then the b_2 value from callback2.
                itemListContent(context, viewState, handler, cardInfoCallback, composer, changedFlags)
            }

            else -> {
                // Reached for any caseIndex outside 0..12, negative values included.
                val viewState = state as ProductCardViewState
                val onAddToCart = callback1 as NoArgAction
                val onProductClick = callback2 as NoArgAction
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val modifier = modifier as ComposeModifier
                // The modifier is passed fourth, after both actions.
                ZensaRioCard(viewState, onAddToCart, onProductClick, modifier, composer, changedFlags)

            }
        }
        // Returning Unit satisfies the Any result type of TwoArgCallback.
        return Unit
    }
}
