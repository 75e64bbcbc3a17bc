/*
 * Composes the scheduled-delivery part of time-slot selection: a bordered summary card, a date
 * list that scrolls to the selected date, a section header and a time-slot column. Each function
 * opens with U and a fixed key. It ends by assigning an object built from its own arguments and
 * the original changed to composer.v()?.updateBlock, and that assignment is skipped when v()
 * returns null. ScheduledDeliveryInfo hands its list state and callbacks to
 * DeliveryTimeSlotContentLambda inside the card. ScheduledDeliveryDateList and TimeSlotList pass
 * caller flags on to their children through bit masks.
 */
package com.telvonia.v2.deliverytimeslotselection.scheduleddelivery

import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.lazy.f_2
import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.platform.i
import app.security.SecurityUtil
import com.huawei.hms.locationSdk.A_2
import com.velvevex.common.v2.compose.extensions.animateScrollAndCentralizeItem
import composeruntime.ComposableContentSetter
import composeruntime.ComposeEmpty
import composeruntime.ComposeUtils
import composeui.AlignmentCompanion
import composeui.ComposeModifier
import composeui.ModifierCompanion
import app.ui.functions.LambdaDispatcher
import functions.Callback
import functions.NoArgAction
import groups.HashCombiner
import kotlin.coroutines.EmptyCoroutineContext
import app.util2.ComposableLambdaHelper
import lang.UnitValue
import layoutpolicy.ColumnPolicies
import layoutpolicy.PaddingSpec
import layoutpolicy.RowColumnMeasurePolicies
import resources.CoroutineEventHelper
import app.compose.lambdas.ComposeDialogLambda
import app.pririvel.ScheduledDeliveryComposable
import app.pririvel.ScheduledDeliveryViewState
import app.pririvel.TextComposable
import app.pririvel.TimeSlotsComposable
import shapes.CornerShapes
import checkout.delivery.timeslot.DeliveryDateOfSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlotItem
import app.compose.ComposeHelpers
import app.common3.AppHelpers
import ui.font.MaterialThemeSettings
import app.theme.ThemeColorsHolder
import app.checkout.viewstate.DeliveryTimeSlotContentLambda
import landevel.LandeVelTimeSlotItemViewState

/**
 * With a null viewState only the update block is set, with trailing argument 0, and nothing is
 * drawn. Otherwise a 12f spacer and the card are drawn and the block is set with trailing argument
 * 1.
 */
fun ScheduledDeliveryInfo(
    viewState: ScheduledDeliveryViewState?,
    onTimeSlotSelected: Callback<DeliveryTimeSlotItem, UnitValue>,
    onTimeSlotReSelected: Callback<DeliveryTimeSlotItem, UnitValue>,
    openPririVelBottomSheet: NoArgAction,
    composer: d_2,
    changed: Int,
) {
    composer.U(223266335)
    if (viewState == null) {
        composer.v()?.updateBlock = ScheduledDeliveryComposable(
            viewState,
            onTimeSlotSelected,
            onTimeSlotReSelected,
            openPririVelBottomSheet,
            changed,
            0,
        )
        return
    }
    val listState = f_2.a(composer)
    val context = composer.k(i.b) as Context
    val closestDeliverySlot = viewState.closestDeliverySlot
    // With no closest slot, or a null field, both format arguments become empty strings, so
    // resource 2131952370 still receives two arguments.
    val day = closestDeliverySlot?.day ?: ""
    val timeRangeText = closestDeliverySlot?.timeRangeText ?: ""
    val text = context.getString(2131952370, day, timeRangeText)
    ComposeHelpers.addSpacer(r_2.d(ModifierCompanion.INSTANCE, 12f), composer)
    val shape = CornerShapes.rounded(8f)
    val surfaceModifier = c_2.l(r_2.a, 16f, 0f, 2)
    val themeHolder = ThemeColorsHolder.INSTANCE
    val backgroundColor = themeHolder.colors().background()
    val isSelected = viewState.isSelected
    // A selected card gets a thicker border in the selection colour.
    val borderWidth = if (isSelected) 2f else 1f
    val colors = themeHolder.colors()
    // The card content lambda is registered under key 65129090. It receives the same listState and
    // all three callbacks, so the card's inner content consumes them, not this function.
    AppHelpers.themedSurface(
        surfaceModifier,
        shape,
        backgroundColor,
        SecurityUtil.borderStroke(if (isSelected) colors.selectedBorder() else colors.defaultBorder(), borderWidth),
        0,
        ComposableLambdaHelper.composableLambda(
            composer,
            65129090,
            DeliveryTimeSlotContentLambda(
                viewState,
                text,
                listState,
                onTimeSlotSelected,
                onTimeSlotReSelected,
                openPririVelBottomSheet,
            ),
        ),
        composer,
        1769478,
        8,
    )
    // This block differs from the one set on the null-view-state exit only in its trailing 1
    // instead of 0.
    composer.v()?.updateBlock = ScheduledDeliveryComposable(
        viewState,
        onTimeSlotSelected,
        onTimeSlotReSelected,
        openPririVelBottomSheet,
        changed,
        1,
    )
}

fun ScheduledDeliveryDateList(
    items: List<DeliveryDateOfSlotItem>,
    listState: e_2,
    onDateSelected: Callback<DeliveryDateOfSlotItem, UnitValue>,
    composer: d_2,
    changed: Int,
) {
    // The T, K, f0 and two r(false) calls must stay in this order around the stored scope wrapper.
    composer.U(-305779248)
    composer.T(773894976)
    composer.T(-492369756)
    var remembered = composer.K()
    // The wrapper is created only when K returns ComposeEmpty.EMPTY. Otherwise the value from K is
    // cast and its scope is reused without building a new one.
    if (remembered === ComposeEmpty.EMPTY) {
        val scope = ComposeUtils.createCompositionScope(EmptyCoroutineContext.a, composer)
        val canceller = androidx.compose.runtime.f_2(scope)
        composer.f0(canceller)
        remembered = canceller
    }
    composer.r(false)
    val coroutineScope = (remembered as androidx.compose.runtime.f_2).a
    composer.r(false)
    // indexOfFirst gives the first selected date, or -1 when none is selected. For example,
    // selection flags [false, true, true] give 1.
    val selectedIndex = items.indexOfFirst { it.isSelected }
    // Scrolls the selected date into the centre whenever its index changes.
    ComposeUtils.launchedEffect({
        // A value of -1 leaves the list where it is.
        if (selectedIndex >= 0) {
            animateScrollAndCentralizeItem(listState, selectedIndex, coroutineScope)
        }
    }, composer, selectedIndex)
    val modifier = r_2.a
    val horizontalPadding = 12f
    val verticalPadding = 8f
    // Only bits 0x70 of changed are forwarded, merged with the constant 0x6186. For example,
    // changed = 0x36 gives 0x30 | 0x6186 = 0x61B6. The padding is 12f horizontally and 8f
    // vertically, and items are spaced by 8f.
    androidx.compose.foundation.lazy.a_2.c(
        modifier,
        listState,
        PaddingSpec(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        false,
        androidx.compose.foundation.layout.b_2.g(verticalPadding),
        null,
        null,
        false,
        LambdaDispatcher(21, items, onDateSelected),
        composer,
        (changed and 0x70) or 0x6186,
        232,
    )
    // The block receives the caller's original changed, not the forwarded mask.
    composer.v()?.updateBlock = ComposeDialogLambda(items, listState, onDateSelected, changed, 7)
}

fun DeliverySectionHeader(text: String, composer: d_2, changed: Int) {
    composer.U(-1061535138)
    // The low flag bits of changed are taken as is unless they are zero. In that case f(text) adds
    // 4 when true or 2 when false.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    // For example, changed = 0 with f(text) false gives dirty = 2, so the O branch is possible.
    // With f true, dirty = 4 masks to 0. With changed = 1, dirty = 3, which is not 2, so the
    // header is drawn.
    if ((dirty and 0xb) == 2 && composer.C()) {
        composer.O()
    } else {
        val companion = ModifierCompanion.INSTANCE
        val columnModifier = c_2.n(companion, 0f, 0f, 12f, 0f, 11)
        // The column and the row below repeat one fixed sequence. It is T(-483455358) or
        // T(693286680) for the policy, then T(-1323940314), reading P_3 and n(), then W, then
        // m(constructor) when O_3 is set or i0 otherwise. After that come the policy and locals
        // updates, the conditional hash update and A_2.y with the content. Keep both copies in
        // this order.
        composer.T(-483455358)
        val columnPolicy = ColumnPolicies.columnPolicy(
            androidx.compose.foundation.layout.b_2.c,
            AlignmentCompanion.columnHorizontal,
            composer,
        )
        composer.T(-1323940314)
        val columnHash = composer.P_3
        val columnLocals = composer.n()
        val constructor = androidx.compose.ui.node.d_2.b
        val columnContent = androidx.compose.ui.layout.d_2.f(columnModifier)
        composer.W()
        if (composer.O_3) {
            composer.m(constructor)
        } else {
            composer.i0()
        }
        val setPolicy = androidx.compose.ui.node.d_2.f
        ComposeUtils.update(setPolicy, composer, columnPolicy)
        val setLocals = androidx.compose.ui.node.d_2.e
        ComposeUtils.update(setLocals, composer, columnLocals)
        val setHash = androidx.compose.ui.node.d_2.i_2
        // The hash setter runs when O_3 is set or K differs from the hash read above. Equal values
        // with O_3 clear skip it.
        if (composer.O_3 || composer.K() != columnHash) {
            A_2.x(columnHash, composer, columnHash, setHash)
        }
        A_2.y(0, columnContent, ComposableContentSetter(composer), composer, 2058660585)
        val themeHolder = ThemeColorsHolder.INSTANCE
        themeHolder.typography()
        val headerStyle = MaterialThemeSettings.headerTextStyle(composer)
        // Every D_2.b call here passes the same placeholder arguments and mask 65534. They differ
        // only in text, style and the flags slot.
        D_2.b(
            CoroutineEventHelper.stringRes(2131952107, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, headerStyle, composer, 0, 0, 65534,
        )
        composer.T(693286680)
        val rowPolicy = RowColumnMeasurePolicies.rowPolicy(
            androidx.compose.foundation.layout.b_2.a,
            AlignmentCompanion.rowVertical,
            composer,
        )
        composer.T(-1323940314)
        val rowHash = composer.P_3
        val rowLocals = composer.n()
        val rowContent = androidx.compose.ui.layout.d_2.f(companion)
        composer.W()
        if (composer.O_3) {
            composer.m(constructor)
        } else {
            composer.i0()
        }
        ComposeUtils.update(setPolicy, composer, rowPolicy)
        ComposeUtils.update(setLocals, composer, rowLocals)
        if (composer.O_3 || composer.K() != rowHash) {
            A_2.x(rowHash, composer, rowHash, setHash)
        }
        A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
        val label = CoroutineEventHelper.stringRes(2131952068, composer)
        themeHolder.typography()
        D_2.b(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            MaterialThemeSettings.labelTextStyle(composer), composer, 0, 0, 65534,
        )
        ComposeHelpers.addSpacer(r_2.j(companion, 8f), composer)
        themeHolder.typography()
        // Only this value text gets caller flags (dirty and 0xe). The title and label pass 0 in
        // that slot.
        D_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            MaterialThemeSettings.valueTextStyle(composer), composer, dirty and 0xe, 0, 65534,
        )
        // There is one endGroups call for each of the two nested layouts opened above, row then
        // column. Keep the count equal to the layouts opened.
        HashCombiner.endGroups(composer, false, true, false, false)
        HashCombiner.endGroups(composer, false, true, false, false)
    }
    // This runs on both branches, so the block is set whether or not the header was drawn.
    composer.v()?.updateBlock = TextComposable(text, changed, 0)
}

/**
 * Places one item per time slot in a fill-width column nested in an outer padded column. Both
 * columns use 8f spacing and start alignment. An empty timeSlots list still emits both columns,
 * with no items.
 */
fun TimeSlotList(
    modifier2: ComposeModifier,
    timeSlots: List<DeliveryTimeSlotItem>,
    visibility: Boolean,
    onTimeSlotSelected: Callback<DeliveryTimeSlotItem, UnitValue>,
    onTimeSlotReSelected: NoArgAction,
    composer: d_2,
    changed: Int,
) {
    composer.U(1542879161)
    val fill = r_2.a
    // The caller's modifier2 comes first and is then combined with fill before padding is applied.
    val horizontallyPadded = c_2.l(r_2.l(modifier2.combine(fill)), 12f, 0f, 2)
    val spacing = 8f
    val outerModifier = c_2.n(horizontallyPadded, 0f, spacing, 0f, 16f, 5)
    val outerArrangement = androidx.compose.foundation.layout.b_2.g(spacing)
    composer.T(-483455358)
    val start = AlignmentCompanion.columnHorizontal
    val outerPolicy = ColumnPolicies.columnPolicy(outerArrangement, start, composer)
    composer.T(-1323940314)
    val outerHash = composer.P_3
    val outerLocals = composer.n()
    val constructor = androidx.compose.ui.node.d_2.b
    val outerContent = androidx.compose.ui.layout.d_2.f(outerModifier)
    composer.W()
    if (composer.O_3) {
        composer.m(constructor)
    } else {
        composer.i0()
    }
    val setPolicy = androidx.compose.ui.node.d_2.f
    ComposeUtils.update(setPolicy, composer, outerPolicy)
    val setLocals = androidx.compose.ui.node.d_2.e
    ComposeUtils.update(setLocals, composer, outerLocals)
    val setHash = androidx.compose.ui.node.d_2.i_2
    if (composer.O_3 || composer.K() != outerHash) {
        A_2.x(outerHash, composer, outerHash, setHash)
    }
    A_2.y(0, outerContent, ComposableContentSetter(composer), composer, 2058660585)
    val innerModifier = r_2.l(fill)
    val innerArrangement = androidx.compose.foundation.layout.b_2.g(spacing)
    composer.T(-483455358)
    val innerPolicy = ColumnPolicies.columnPolicy(innerArrangement, start, composer)
    composer.T(-1323940314)
    val innerHash = composer.P_3
    val innerLocals = composer.n()
    val innerContent = androidx.compose.ui.layout.d_2.f(innerModifier)
    composer.W()
    if (composer.O_3) {
        composer.m(constructor)
    } else {
        composer.i0()
    }
    ComposeUtils.update(setPolicy, composer, innerPolicy)
    ComposeUtils.update(setLocals, composer, innerLocals)
    if (composer.O_3 || composer.K() != innerHash) {
        A_2.x(innerHash, composer, innerHash, setHash)
    }
    A_2.y(0, innerContent, ComposableContentSetter(composer), composer, 2058660585)
    composer.T(1924711619)
    // Every item gets the same visibility flag. Order follows timeSlots.
    for (timeSlot in timeSlots) {
        val itemViewState = LandeVelTimeSlotItemViewState(timeSlot, visibility)
        // Forwards the callbacks' change flags to the item.
        val shifted = changed shr 6
        // Bits 10–12 of changed move to 0x70 and bits 13–15 move to 0x380, and 8 is always set.
        // For example, changed = 0x1C00 gives 0x78, and changed = 0xE000 gives 0x388.
        com.bumptech.glide.e_2.e(
            itemViewState,
            onTimeSlotSelected,
            onTimeSlotReSelected,
            composer,
            (shifted and 0x380) or ((shifted and 0x70) or 8),
        )
    }
    // Two endGroups calls, one per column, then r(false), run in this order after the loop.
    HashCombiner.endGroups(composer, false, false, true, false)
    HashCombiner.endGroups(composer, false, false, true, false)
    composer.r(false)
    // The block is rebuilt from the unchanged arguments and the original changed.
    composer.v()?.updateBlock = TimeSlotsComposable(
        modifier2,
        timeSlots,
        visibility,
        onTimeSlotSelected,
        onTimeSlotReSelected,
        changed,
    )
}
