/*
 * Draws one of two checkout layouts from one two-argument function object, chosen by a kind that
 * the constructor fixes. The first constructor (kind 0) stores a modifier, content state, cards
 * view state and callbacks, and it hands a cards lambda to ComposeStateLayout. The second
 * constructor (kind 1) stores a time slot state, header and list state, and it emits nested
 * columns and a row holding the title, delivery days and time slots. Fields are nullable because
 * each constructor fills only its own set, and invoke relies on that pairing through !!.
 */
package app.checkout.viewstate

import B.v_2
import O.M
import O.U_2
import Z.i
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.r_2
import cardscontent.CraftgateCardsLambda
import com.huawei.hms.locationSdk.A_2
import com.velvevex.common.v2.composestatelayout.ComposeStateLayout
import com.velvevex.common.v2.composestatelayout.ContentState
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.DeliveryDays
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.DeliveryTimeSlots
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.ScheduledDeliveryTitle
import images.RemoteImage
import s0.y_2
import timeslot.DeliveryTimeSlotViewState

internal class DeliveryTimeSlotContentLambda : (Any?, Any?) -> Any? {
    /**
     * The first constructor sets 0 and the second sets 1. The when sends every value other than 0
     * to the time slot branch.
     */
    private val kind: Int
    /**
     * Both kinds use the two slot callbacks. Kind 0 passes them into CraftgateCardsLambda; kind 1
     * gives onSlotSelected to DeliveryDays and onSlotReselected to DeliveryTimeSlots.
     */
    private var onSlotSelected: ((Any?) -> Unit)? = null
    private var onSlotReselected: ((Any?) -> Unit)? = null
    /**
     * Both constructors set onBack. ComposeStateLayout receives it in kind 0 and DeliveryTimeSlots
     * in kind 1.
     */
    private var onBack: (() -> Unit)? = null

    // saved cards state layout
    private var modifier: i? = null
    /**
     * These fields stay null for kind 1 instances, and only the kind 0 branch dereferences them.
     */
    private var contentState: ContentState? = null
    private var viewState: CraftgateCardsViewState? = null

    // scheduled delivery time slot selection
    private var timeSlotState: DeliveryTimeSlotViewState? = null
    /**
     * These fields stay null for kind 0 instances, and only the kind 1 branch dereferences them.
     */
    private var header: String? = null
    private var listState: androidx.compose.foundation.lazy.e_2? = null

    /**
     * Builds a kind 0 instance; timeSlotState, header and listState remain null.
     */
    constructor(
        modifier: i,
        contentState: ContentState,
        onBack: () -> Unit,
        viewState: CraftgateCardsViewState,
        onSlotSelected: (Any?) -> Unit,
        onSlotReselected: (Any?) -> Unit,
    ) : super() {
        this.kind = 0
        this.onSlotSelected = onSlotSelected
        this.onSlotReselected = onSlotReselected
        this.onBack = onBack
        this.modifier = modifier
        this.contentState = contentState
        this.viewState = viewState
    }

    /**
     * Builds a kind 1 instance; modifier, contentState and viewState remain null.
     */
    constructor(
        timeSlotState: DeliveryTimeSlotViewState,
        header: String,
        listState: androidx.compose.foundation.lazy.e_2,
        onSlotSelected: (Any?) -> Unit,
        onSlotReselected: (Any?) -> Unit,
        onBack: () -> Unit,
    ) : super() {
        this.kind = 1
        this.onSlotSelected = onSlotSelected
        this.onSlotReselected = onSlotReselected
        this.onBack = onBack
        this.timeSlotState = timeSlotState
        this.header = header
        this.listState = listState
    }

    /**
     * Both branches read effectValue as bits and keep bits 0, 1 and 3. For example, 2 and 11 gives
     * 2, so composer.C() is consulted, and if it is true, composer.O() runs in place of the
     * content. For 3 or 10 the result is 3 or 10, so the content is always emitted.
     */
    override fun invoke(maybeComposable: Any?, effectValue: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = maybeComposable as androidx.compose.runtime.d_2
                val changed = (effectValue as Number).toInt()
                if (((changed and 0b00001011) == 0x00000002) && composer.C()) {
                    composer.O()
                } else {
                    // Each emitting call creates a new CraftgateCardsLambda from the current
                    // viewState and callbacks, wrapped by W.e_2.b with a fixed key. The result
                    // becomes ComposeStateLayout's content argument.
                    val cardsContent = W.e_2.b(
                        composer,
                        -1038814686,
                        CraftgateCardsLambda(viewState!!, 1, onSlotSelected!!, onSlotReselected!!),
                    )
                    // Positional order: modifier, contentState, two nulls, the cards content,
                    // onBack, another null, then the composer and a fixed Int.
                    ComposeStateLayout(
                        modifier!!,
                        contentState!!,
                        null,
                        null,
                        cardsContent,
                        onBack!!,
                        null,
                        composer,
                        24576,
                    )
                }
            }
            else -> {
                val composer = maybeComposable as androidx.compose.runtime.d_2
                val changed = (effectValue as Number).toInt()
                if (((changed and 0b00001011) == 0x00000002) && composer.C()) {
                    composer.O()
                } else {
                    // outer column
                    composer.T(-483455358)
                    // companion, the arrangement and the alignment are read once and reused by the
                    // outer, title and slots columns. The header row takes its own arrangement and
                    // vertical alignment.
                    val companion = Z.g_2.a
                    val verticalArrangement = androidx.compose.foundation.layout.b_2.c
                    val horizontalAlignment = Z.a_2.l
                    val columnPolicy: y_2 = B.f_2.a(verticalArrangement, horizontalAlignment, composer)
                    composer.T(-1323940314)
                    // Read before any node work so that it can be compared with composer.K()
                    // further down.
                    val groupId = composer.P_3
                    val composition: M = composer.n()
                    // nodeFactory and the three setters below are shared by all four containers in
                    // this branch.
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val columnContent = androidx.compose.ui.layout.d_2.f(companion)
                    composer.W()
                    // When composer.O_3 is set, m(nodeFactory) runs; otherwise i0() runs. The same
                    // flag also forces the key-hash write below.
                    if (composer.O_3) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    O.h_2.I(setMeasurePolicy, composer, columnPolicy)
                    val setCompositionLocals = androidx.compose.ui.node.d_2.e
                    O.h_2.I(setCompositionLocals, composer, composition)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    // The hash is written only when O_3 is set or K() differs from groupId. For
                    // example, groupId 7 with K() 7 and O_3 false skips the write.
                    if (composer.O_3 || composer.K() != groupId) {
                        A_2.x(groupId, composer, groupId, setCompositeKeyHash)
                    }
                    A_2.y(0, columnContent, U_2(composer), composer, 2058660585)

                    // header row
                    val verticalAlignment = Z.a_2.j
                    composer.T(693286680)
                    val rowPolicy: y_2 =
                        v_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val groupId2 = composer.P_3
                    val composition2: M = composer.n()
                    val rowContent = androidx.compose.ui.layout.d_2.f(companion)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    O.h_2.I(setMeasurePolicy, composer, rowPolicy)
                    O.h_2.I(setCompositionLocals, composer, composition2)
                    if (composer.O_3 || composer.K() != groupId2) {
                        A_2.x(groupId2, composer, groupId2, setCompositeKeyHash)
                    }
                    A_2.y(0, rowContent, U_2(composer), composer, 2058660585)
                    // Read once and reused for the icon choice, DeliveryDays, the selected day and
                    // DeliveryTimeSlots. The second constructor takes it as non-null, so !! holds
                    // for kind 1.
                    val timeSlotState2 = timeSlotState!!
                    // Each branch opens T with its own key and ends with r(false), so the row
                    // continues from the same point whichever branch ran.
                    if (timeSlotState2.isExpressDeliverySelected) {
                        composer.T(1954723211)
                        // The icon gets c_2.j with 12f on companion. The placeholder in the other
                        // branch applies the same 12f call on top of r_2.j with 18f.
                        val iconModifier = androidx.compose.foundation.layout.c_2.j(companion, 12f)
                        RemoteImage(timeSlotState2.expressIcon, null, iconModifier, composer, 432, 0)
                        composer.r(false)
                    } else {
                        composer.T(1955004071)
                        // keeps the icon's space when there is no icon
                        I7.a_2.b(
                            androidx.compose.foundation.layout.c_2.j(r_2.j(companion, 18f), 12f),
                            composer,
                        )
                        composer.r(false)
                    }

                    // title column
                    val fillWidth: FillElement = r_2.a
                    // Derived from fillWidth with 12f as the second float and a trailing 13. Only
                    // the title column's content uses a modifier other than companion.
                    val titleModifier =
                        androidx.compose.foundation.layout.c_2.n(fillWidth, 0f, 12f, 0f, 0f, 13)
                    composer.T(-483455358)
                    val titlePolicy: y_2 = B.f_2.a(verticalArrangement, horizontalAlignment, composer)
                    composer.T(-1323940314)
                    val groupId3 = composer.P_3
                    val composition3: M = composer.n()
                    val titleContent = androidx.compose.ui.layout.d_2.f(titleModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    O.h_2.I(setMeasurePolicy, composer, titlePolicy)
                    O.h_2.I(setCompositionLocals, composer, composition3)
                    if (composer.O_3 || composer.K() != groupId3) {
                        A_2.x(groupId3, composer, groupId3, setCompositeKeyHash)
                    }
                    A_2.y(0, titleContent, U_2(composer), composer, 2058660585)
                    // header is non-null for kind 1, since the second constructor requires it.
                    ScheduledDeliveryTitle(header!!, composer, 0)
                    // An 8f element from r_2.d follows the title inside the same column.
                    I7.a_2.b(r_2.d(companion, 8f), composer)
                    // closes the title column and the header row
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                    // Emitted after the header row closes and before the slots column opens, as a
                    // direct child of the outer column.
                    androidx.compose.material.b_2.b(null, 0L, 0f, 0f, composer, 0, 15)

                    // slots column
                    composer.T(-483455358)
                    val slotsPolicy: y_2 = B.f_2.a(verticalArrangement, horizontalAlignment, composer)
                    composer.T(-1323940314)
                    val groupId4 = composer.P_3
                    val composition4: M = composer.n()
                    val slotsContent = androidx.compose.ui.layout.d_2.f(companion)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    O.h_2.I(setMeasurePolicy, composer, slotsPolicy)
                    O.h_2.I(setCompositionLocals, composer, composition4)
                    if (composer.O_3 || composer.K() != groupId4) {
                        A_2.x(groupId4, composer, groupId4, setCompositeKeyHash)
                    }
                    A_2.y(0, slotsContent, U_2(composer), composer, 2058660585)
                    // Receives the day list, the shared listState and onSlotSelected, so the days
                    // list reports through the first callback.
                    DeliveryDays(
                        timeSlotState2.deliveryDays,
                        listState!!,
                        onSlotSelected!!,
                        composer,
                        8,
                    )
                    // With no selected day the slot list is empty rather than null, so
                    // DeliveryTimeSlots still runs with an empty list.
                    val selectedDay = timeSlotState2.selectedDay
                    val slots = selectedDay?.timeSlots ?: emptyList()
                    DeliveryTimeSlots(
                        fillWidth,
                        slots,
                        timeSlotState2.isExpressDeliverySelected,
                        onSlotReselected!!,
                        onBack!!,
                        composer,
                        70,
                    )
                    // closes the slots column and the outer column
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                    composer.r(false)
                    composer.r(true)
                    composer.r(false)
                    composer.r(false)
                }
            }
        }
        // Both kinds return Unit, including when composer.O() replaced the content.
        return Unit
    }
}
