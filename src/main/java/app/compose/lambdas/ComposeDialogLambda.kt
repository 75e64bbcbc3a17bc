/*
 * Stores three captured arguments and Compose change flags, and when invoked with a Composer calls
 * the composable chosen by caseIndex. The three constructors differ only in parameter order, and
 * the third fixes caseIndex to 19, so it always lands in the else branch. Each branch casts
 * target, data and callback to the types its composable needs, so the caller must pair each
 * caseIndex with matching slot contents. Every branch sets bit 0 of changedFlags, passes the
 * result through ComposeUtils.updateChangedFlags, and invoke returns Unit.
 */
package app.compose.lambdas

import app.checkout.rewards.ActionRunner
import lambdas.LambdaDispatcher
import app.compose.lambdas2.DialogButtonCallbacks
import app.compose.lambdas2.DialogViewState
import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import app.dialog.SelectionDialogViewState
import runtime.ComposeUtils
import app.compose.lambda.SelectionDialogState
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionViewState
import ui.ComposeModifier
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import app.compose.util.EmbroideryCustomizeViewState
import app.compose.util.showItemList
import app.helpers.GiftCardDetails
import app.parcel2.EmbroiderySummaryDialogLambda
import app.parcel2.EmbroiderySummaryViewState
import app.util3.CardSummary
import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.CreditCardInputHandler
import com.velvevex.cart.ui.zensario.BulletList
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFormSection
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.components.MasterPass3DWebView
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments
import com.velvevex.common.v2.compose.dialogs.DialogMessage
import com.velvevex.common.v2.compose.dialogs.DialogWebView
import com.velvevex.common.v2.compose.dialogs.SearchField
import com.velvevex.common.v2.compose.selectiondialog.OzdSelectionDialog
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.DeliveryDateList
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeContent
import com.telvonia.v2.embroidery.ui.customize.renderAreaList
import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.DeliveryInfoContent
import compose.EmbroideryConfirmViewState
import app.embroidery.compose.ContentScreen
import app.ui.helpers2.DeliveryTimeSlotSelection
import jalnofen.JalnoFenInfoToolbarViewState
import cardsummary.CardSummaryViewState
import landevel.LandeVelTimeSlotItemViewState
import screens.EmbroiderySummary

/**
 * The meaning of each slot changes with caseIndex. For example, target is a ComposeModifier in
 * cases 1, 2, 6, 9, 12 and 14, but a DialogViewState in case 3.
 */
class ComposeDialogLambda: TwoArgCallback {
    /**
     * Values 0 through 18 pick a numbered branch. Any other value, including the 19 set by the
     * third constructor and negative values, renders MasterPass3DWebView.
     */
    val caseIndex : Int
    /**
     * The stored flags are never changed; invoke derives the value it passes from them on each
     * call.
     */
    val target: Any?
    val data: Any?
    val callback: Any?
    val changedFlags: Int

    /**
     * Parameter order is target, callback, data, changedFlags, caseIndex. The data parameter is
     * typed Callback? but is stored as Any?.
     */
    constructor(
        target: Any?,
        callback: Any?,
        data: Callback?,
        changedFlags: Int,
        caseIndex: Int,
    ) : super() {
        this.caseIndex = caseIndex
        this.target = target
        this.data = data
        this.callback = callback
        this.changedFlags = changedFlags
    }

    /**
     * Takes changedFlags and caseIndex first and accepts any type in all three slots. The first
     * constructor instead requires data to be a Callback.
     */
    constructor(
        changedFlags: Int,
        caseIndex: Int,
        target: Any?,
        data: Any?,
        callback: Any?,
    ) : super() {
        this.caseIndex = caseIndex
        this.changedFlags = changedFlags
        this.target = target
        this.data = data
        this.callback = callback
    }

    /**
     * Fixes caseIndex to 19, which no numbered branch matches, so invoke falls to the else branch.
     * The parameter types match that branch's casts: data and callback are Callback, and target is
     * NoArgAction.
     */
    constructor(
        data: Callback?,
        callback: Callback?,
        target: NoArgAction?, changedFlags : Int
    ) : super() {
        this.caseIndex = 19
        this.data = data
        this.callback = callback
        this.target = target
        this.changedFlags = changedFlags
    }

    // Re-invokes the composable selected by caseIndex with the captured arguments.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Throws if the first argument is not a Composer. Every composable call below runs against
        // this composer.
        val composer = p1 as Composer
        // Each branch casts with a non-null as. A null slot throws NullPointerException and a
        // mistyped slot throws ClassCastException, both before the composable runs.
        when(caseIndex){
            0 -> {
                val item = target as PaymentSummaryItemViewState
                val onCancelOzdGift = data as Callback
                val onDescriptionClick = callback as Callback
                // changedFlags or 1 sets the lowest bit before updateChangedFlags sees the value.
                // For example, a stored 6 becomes 7 and a stored 7 stays 7; every branch repeats
                // this step.
                GiftCardDetails(
                    item,
                    onCancelOzdGift,
                    onDescriptionClick,
                    composer,
                    ComposeUtils.updateChangedFlags(changedFlags or 1)
                )
            }

            1 -> {
                // Here the DialogViewState comes from data. The modifier held in target is passed
                // first to DialogMessage.
                val viewState = data as DialogViewState
                val callback = callback as DialogButtonCallbacks
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val target = target as ComposeModifier
                DialogMessage(target, viewState, callback, composer, changedFlags)
            }

            2 -> {
                // In contrast to case 1, data holds DialogFragmentArguments and the
                // DialogViewState comes from callback.
                val data = data as DialogFragmentArguments
                val viewState = callback as DialogViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val target = target as ComposeModifier
                DialogWebView(target, data, viewState, composer, changedFlags)
            }
            3 -> {
                // No modifier is passed here; target carries the view state instead.
                val viewState = target as DialogViewState
                val onSearch = data as Callback
                val setBottomSheetStateExpanded = callback as NoArgAction
                SearchField(viewState, onSearch, setBottomSheetStateExpanded, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val selectedIds = target as OzdSelectionDialog
                val data = data as SelectionDialogViewState
                val callback = callback as ActionRunner
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // showContent is a member of the OzdSelectionDialog held in target, so that object
                // is the receiver rather than an argument.
                selectedIds.showContent(data, callback, composer, changedFlags)
            }
            5 -> {
                val target = target as SelectionDialogState
                val data = data as LambdaDispatcher
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // The modifier travels in callback and is passed third, after the
                // SelectionDialogState and the LambdaDispatcher.
                val callback = callback as ComposeModifier
                showItemList(target, data, callback, composer, changedFlags)
            }
            6 -> {
                val viewState = data as DeliveryTimeSlotSelectionViewState
                val onSearchFocusListener = callback as NoArgAction
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // The modifier comes from target and goes first, ahead of the view state taken
                // from data.
                val modifier = target as ComposeModifier
                DeliveryTimeSlotSelection(modifier, viewState, onSearchFocusListener, composer, changedFlags)
            }
            7 -> {
                // The date list is a raw List<*>, so its element types are not checked here. The
                // LazyListState travels in callback.
                val dateOfSlots = target as List<*>
                val listState = callback as LazyListState
                val onDateSlotSelected = data as Callback
                DeliveryDateList(dateOfSlots, listState, onDateSlotSelected, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                val landeVelTimeSlotItemViewState = target as LandeVelTimeSlotItemViewState
                // data holds the selection Callback and callback holds the re-selection
                // NoArgAction; they are passed in that order.
                val onTimeSlotSelected = data as Callback
                val onTimeSlotReSelected = callback as NoArgAction
                com.bumptech.glide.e_2.e(landeVelTimeSlotItemViewState, onTimeSlotSelected, onTimeSlotReSelected, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                // The flags are computed before the casts here, which changes nothing because each
                // step only reads fields.
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val viewState = data as InfoModel
                val onInfoClick = callback as NoArgAction
                val modifier = target as ComposeModifier
                com.bumptech.glide.c_2.a(modifier, viewState, onInfoClick, composer, changedFlags)
            }
            10 -> {
                val viewState = target as EmbroideryConfirmViewState
                // The StateLayoutHolder comes from callback and the confirm Callback from data.
                // They are passed holder first, then callback.
                val contentState = callback as StateLayoutHolder
                val onConfirm = data as Callback
                ContentScreen(viewState, contentState, onConfirm, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
            11 -> {
                val viewState = target as EmbroideryCustomizeViewState
                // The ScrollState is read from callback and the event Callback from data.
                val pageScrollState = callback as ScrollState
                val onEvent = data as Callback
                EmbroideryCustomizeContent(viewState, pageScrollState, onEvent, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
            12 -> {
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val onAreaSelect = data as Callback
                val modifier = target as ComposeModifier
                val areas = callback as List<*>
                // renderAreaList takes the flags first, composer fourth and the area list last, an
                // argument order no other branch uses.
                renderAreaList(changedFlags, onAreaSelect, modifier, composer, areas)
            }
            13 -> {
                // target and callback are both cast to CreditCardInputHandler and are passed first
                // and third, on either side of the CheckoutMainViewState.
                val target = target as CreditCardInputHandler
                val viewState = data as CheckoutMainViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val callback = callback as CreditCardInputHandler
                CreditCardFormSection(target, viewState, callback, composer, changedFlags)
            }
            14 -> {
                val modifier = target as ComposeModifier
                val viewState = data as EmbroiderySummaryViewState
                // callback must be an EmbroiderySummaryDialogLambda here, not a plain Callback.
                val dialogLambda = callback as EmbroiderySummaryDialogLambda
                EmbroiderySummary(modifier, viewState, dialogLambda, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
            15 -> {
                val viewState = target as CardSummaryViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val handler = data as CreditCardInputHandler
                // The modifier comes from callback and is passed just before the composer.
                val modifier = callback as ComposeModifier
                CardSummary(viewState, handler, modifier, composer, changedFlags)
            }
            16 -> {
                val viewState = target as JalnoFenInfoToolbarViewState
                val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
                // data carries the close action and callback carries the action-click action; both
                // must be NoArgAction.
                val onCloseInfoToolbar = data as NoArgAction
                val onActionClick = callback as NoArgAction
               DeliveryInfoContent(viewState, onCloseInfoToolbar, onActionClick, composer, changedFlags)
            }
            17 -> {
                // The list from target is an unchecked List<*>. It is followed by the two
                // Callbacks from data and callback.
                val craftgateCards = target as List<*>
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                val onStart = data as Callback
                val onSizeSelected = callback as Callback
                com.bumptech.glide.d_2.a(craftgateCards, onStart, onSizeSelected, composer, changed)
            }
            18 -> {
                // target must be a non-null String and data a raw List<*>.
                val title = target as String
                val imageUrls = data as List<*>
                val onExpandClick = callback as NoArgAction
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
                BulletList(title, imageUrls, onExpandClick, composer, changed)
            }
            else -> {
                // Reached for every caseIndex outside 0..18, including the 19 set by the third
                // constructor.
                val onPageLoadingStateChanged = data as Callback
                val inflatedView = callback as Callback
                val onWebViewReady = target as NoArgAction
                val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
               MasterPass3DWebView(onPageLoadingStateChanged, inflatedView, onWebViewReady,composer, changed)
            }
        }
        // Returning Unit satisfies the Any result type of TwoArgCallback.
        return Unit
    }
}
