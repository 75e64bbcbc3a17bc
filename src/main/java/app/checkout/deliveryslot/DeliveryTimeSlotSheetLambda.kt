/*
 * Renders one of two composable bodies from a single function object, chosen by the caseIndex each
 * constructor sets. Case 0 lays out a column whose first child, the delivery slot content, takes
 * the remaining height through a weight, with the footer below it. Case 1 wraps card content in a
 * composable lambda and hands it to StateLayout. Both constructors store their arguments in the
 * same loosely typed fields, so invoke casts each field back to the type its constructor put
 * there, and invoke always returns Unit.
 */
package app.checkout.deliveryslot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.savedcards.masterpass.MasterPassCardsViewState
import app.ui.card.CardContent
import app.ui.helpers2.StringUtils
import app.util2.ComposableLambdaHelper
import com.huawei.hms.locationSdk.A_2
import com.velvevex.common.v2.composestatelayout.StateLayout
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import composehelpers.HashCombiner
import composeruntime.ComposeUtils

class DeliveryTimeSlotSheetLambda : (Any?, Any?) -> Any? {
    /**
     * 0 selects the delivery slot sheet and 1 the card state layout; any value other than 0 takes
     * the card branch.
     */
    val caseIndex: Int
    /**
     * Holds the DeliveryTimeSlotSelectionViewState in case 0 and the Modifier in case 1, so its
     * type is Any.
     */
    val viewState: Any
    val onDateClick: () -> Unit
    /**
     * Holds the retry callback in case 0 and the MasterPassCardsViewState in case 1.
     */
    val onRetry: Any
    val onSlotClick: (Any?) -> Unit
    val onSlotSelected: (Any?) -> Unit
    val onDateSelected: () -> Unit
    /**
     * Holds the dismiss callback in case 0 and the StateLayoutHolder in case 1.
     */
    val onDismissRequest: Any

    constructor(
        viewState: DeliveryTimeSlotSelectionViewState,
        onDateClick: () -> Unit,
        onDateSelected: () -> Unit,
        onSlotClick: (Any?) -> Unit,
        onSlotSelected: (Any?) -> Unit,
        onDismissRequest: () -> Unit,
        onRetry: () -> Unit
    ) {
        this.caseIndex = 0
        this.viewState = viewState
        this.onDateClick = onDateClick
        this.onDateSelected = onDateSelected
        this.onSlotClick = onSlotClick
        this.onSlotSelected = onSlotSelected
        this.onDismissRequest = onDismissRequest
        this.onRetry = onRetry
    }

    /**
     * Sets caseIndex to 1 and stores the modifier, holder and cards view state in fields named for
     * case 0's callbacks; invoke reads them back through those same field names.
     */
    constructor(
        modifier: Modifier,
        stateLayoutHolder: StateLayoutHolder,
        onDateClick: () -> Unit,
        cardsViewState: MasterPassCardsViewState,
        onSlotClick: (Any?) -> Unit,
        onSlotSelected: (Any?) -> Unit,
        onDateSelected: () -> Unit
    ) {
        this.caseIndex = 1
        this.viewState = modifier
        this.onDismissRequest = stateLayoutHolder
        this.onDateClick = onDateClick
        this.onRetry = cardsViewState
        this.onSlotClick = onSlotClick
        this.onSlotSelected = onSlotSelected
        this.onDateSelected = onDateSelected
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p0 as Composer
                // p0 must be the Composer and p1 a Number of change flags; when those flags masked
                // with 0xb equal 2 and the composer may skip, the whole body is skipped and the
                // previous output stays.
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillElement = r_2.a
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val materializer = androidx.compose.ui.layout.d_2.f(fillElement)
                    composer.startReusableNode()
                    // A new layout node is created only on first insertion; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    ComposeUtils.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    // The key-hash step runs only on first insertion or when the remembered value
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    val f = 1.0f
                    // The weight is fixed at 1.0, so this check always passes, and the cap at
                    // Float.MAX_VALUE leaves the weight at 1.0.
                    if (!(f > 0.0)) {
                        throw IllegalArgumentException("invalid weight $f; must be greater than zero")
                    }
                    val e: Float = f.coerceAtMost(Float.MAX_VALUE)
                    val element = LayoutWeightElement(e, false)
                    // The content gets the weighted element, so it fills the column height left
                    // after the footer; it is emitted first, so it sits above the footer.
                    StringUtils.deliveryTimeSlotContent(
                        element,
                        viewState as DeliveryTimeSlotSelectionViewState,
                        onDateClick,
                        onDateSelected,
                        onSlotClick,
                        onSlotSelected,
                        onDismissRequest as () -> Unit,
                        composer,
                        64
                    )
                    // The footer is measured at its own size with the plain Modifier and receives
                    // the retry callback taken from onRetry.
                    StringUtils.deliveryTimeSlotFooter(modifier, viewState as DeliveryTimeSlotSelectionViewState,
                        onRetry as () -> Unit, composer, 70)
                    HashCombiner.endGroups(composer, false, true, false, false)
                }
            }
            else -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In case 1, onRetry holds the cards view state, and the three remaining
                    // callbacks go to CardContent rather than to slot handling.
                    val cardsViewState = onRetry as MasterPassCardsViewState
                    val content = ComposableLambdaHelper.composableLambda(
                        composer, -1761748954, CardContent(cardsViewState, onSlotClick, onSlotSelected, onDateSelected, 2)
                    )
                    // viewState and onDismissRequest carry the Modifier and StateLayoutHolder
                    // here; onDateClick is passed in the slot after the content lambda.
                    StateLayout(
                        viewState as Modifier,
                        onDismissRequest as StateLayoutHolder,
                        null, null,
                        content,
                        onDateClick,
                        null, composer, 24576
                    )
                }
            }
        }
        return Unit
    }
}
