/*
 * ComposeLambdaHolder packs many small composable bodies into one two-argument function object.
 * The constructor fixes mode and receiver, and each invoke casts p1 to the composer type d_2 and
 * p2 to a Number before running the branch that mode selects. Modes 0 to 17 each have their own
 * branch, and any other mode value runs the MasterPass secure web view branch. Every branch first
 * tests p2 against a bit mask together with composer.C(), then either emits its content or calls
 * composer.O(). The only state is the two constructor fields; everything else is read from the
 * composer and from the receiver's properties at call time.
 */
package app.ui.compose

import actions.ActionCallback
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2
import androidx.compose.material.p
import androidx.compose.runtime.d_2
import appstyle.AppTheme
import basetheme.ComposeBaseTheme
import com.huawei.hms.locationSdk.A_2
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPassWebViewCallback
import com.velvevex.common.v2.base.OHBaseComposeBottomDialog
import com.velvevex.common.v2.base.OHBaseComposeDialog
import com.velvevex.common.v2.base.OHBaseComposeFragment
import com.velvevex.common.v2.compose.selectiondialog.OzdSelectionDialog
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialog
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus
import com.telvonia.v2.plp.quickFilter.filtersorting.QuickFiltersFilterSortingView
import composition.ComposableContentSetter
import composition.ComposerSentinels
import composition.NodeUpdater
import composition.ValueState
import delivery.DeliveryOptionItem
import app.compose.lambdas2.DialogViewState
import dismissal.DismissCallback
import drawmodifiers.AlphaModifiers
import drawmodifiers.RotateModifiers
import embroidery.EmbroiderySummaryScreen
import com.velvevex.cart.ui.EmbroiderySummaryCallback
import embroiderystate.EmbroiderySummaryViewModel
import app.plp.filter.FilterSortingContent
import graphics.BlendFilterFactory
import graphics.ColorConversions
import graphics.ColorValue
import graphics.TintColorFilter
import imageloading.NetworkImage
import images.RemoteImage
import lambdas.ComposableLambdas
import layoutend.LayoutGroups
import layoutpolicy.BaseModifiers
import layoutpolicy.ButtonScope
import layoutpolicy.ColumnMeasurePolicies
import layoutpolicy.RowColumnMeasurePolicies
import listcontent.LazyListContent
import masterpass.SecureWebView
import options.OptionRowItem
import painters.PainterResources
import pricing.PriceRow
import productlists.ProductListSection
import productlists.ProductTile
import app.plp.filter.QuickFilterItemViewState
import searchitems.SearchHeaderItem
import sections.SectionHeaderItem
import slots.SlotContent
import slots.SlotScope
import sortingstate.FilterSortingState
import spacing.Spacers
import strings.StringResources
import summaries.SummaryItem
import textalign.TextAlignment
import theme.ThemeColors
import ui.font.ThemeKeyColors
import theme.ThemeLocals
import ui.AlignmentCompanion
import ui.ModifierCompanion

/**
 * Composable bodies merged into one class: [mode] selects the body, [receiver] is the value it captured.
 * Each body skips its content when the composer reports that nothing changed.
 */
class ComposeLambdaHolder(@JvmField val receiver: Any?, @JvmField val mode: Int) : (Any?, Any?) -> Any? {

    /**
     * Every branch yields Unit. The receiver cast in each branch must match mode. For example, a
     * holder built with mode 4 whose receiver is not a QuickFilterItemViewState throws
     * ClassCastException on its first invoke, and a p2 that is not a Number fails the same way in
     * every branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any =
        when (mode) {
            // Modes 0, 1 and 2 differ only in the receiver type whose Content(0, composer) they
            // call.
            0 -> {
                val composer = p1 as d_2
                // Skip test: for p2 = 2 or p2 = 6, p2 and 0xb gives 2, so the content is left out
                // only when composer.C() is also true. For p2 = 3 the mask gives 3, so the content
                // is always emitted. Every branch except 16 and the fallback opens with this same
                // test.
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C()))
                    (receiver as OHBaseComposeBottomDialog).Content(0, composer)
                else composer.O()
                Unit
            }
            1 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C()))
                    (receiver as OHBaseComposeDialog).Content(0, composer)
                else composer.O()
                Unit
            }
            2 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C()))
                    (receiver as OHBaseComposeFragment).Content(0, composer)
                else composer.O()
                Unit
            }
            // Quick filter sorting view: the view's current FilterSortingState is wrapped in the
            // base theme.
            3 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val view = receiver as QuickFiltersFilterSortingView
                    // viewState.value is read again on every pass. When it is null, nothing is
                    // emitted and composer.O() is not called either, so the body stays empty until
                    // a state is present.
                    val viewState = view.viewState.value as FilterSortingState?
                    if (viewState != null) {
                        // FilterSortingContent(2, viewState, view) goes through
                        // ComposableLambdas.rememberLambda under a constant key, and the result is
                        // handed to ComposeBaseTheme.Wrap as its content, with 6 as the last
                        // argument.
                        ComposeBaseTheme.Wrap(
                            ComposableLambdas.rememberLambda(composer, 1384017313, FilterSortingContent(2, viewState, view)),
                            composer,
                            6
                        )
                    }
                } else composer.O()
                Unit
            }
            4 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val viewState = receiver as QuickFilterItemViewState
                    // The icon is drawn only while the filter is selected. An unselected filter
                    // yields an empty body rather than an empty box of the same size.
                    if (viewState.filter.isSelected)
                        p.a(
                            PainterResources.load(2131231198, composer),
                            null,
                            r_2.g(ModifierCompanion, 8f),
                            0L,
                            composer,
                            440,
                            8
                        )
                } else composer.O()
                Unit
            }
            5 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val state = receiver as ValueState
                    // The rotation angle is state.value converted to Float, so an Int value of 90
                    // and a Double value of 90.0 both give 90f. A value that is not a Number
                    // throws ClassCastException.
                    p.a(
                        PainterResources.load(2131231164, composer),
                        null,
                        RotateModifiers.rotate(r_2.g(ModifierCompanion, 8f), (state.value as Number).toFloat()),
                        0L,
                        composer,
                        56,
                        8
                    )
                } else composer.O()
                Unit
            }
            6 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    // Only the dialog state's title is used. It is the first argument to D_2.b,
                    // and every other argument is a constant.
                    val title = (receiver as DialogViewState).title
                    D_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                } else composer.O()
                Unit
            }
            7 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val dialog = receiver as OzdSelectionDialog
                    // A new ActionCallback bound to the dialog with tag 12 is built on each pass
                    // through this branch. Mode 9, by contrast, reuses its callback while the
                    // section is unchanged.
                    dialog.SelectionContent(null, ActionCallback(dialog, 12), composer, 512)
                } else composer.O()
                Unit
            }
            // Header row: a fixed icon, an 8f spacer, then the search header text.
            8 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val modifier = ModifierCompanion
                    val iconSize = 16f
                    val spacing = 8f
                    // c_2.k receives the base modifier with 16f and then 8f. The 8f value is
                    // reused below as the spacer width.
                    val rowModifier = c_2.k(modifier, iconSize, spacing)
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    // From here to A_2.y runs the layout-opening sequence that modes 10 to 14
                    // repeat. It is T with two keys, reads of P_3 and n(), W(), then
                    // m(nodeFactory) or i0() depending on O_3, the two NodeUpdater.set calls, the
                    // key-hash check and A_2.y. Editing one copy without the others makes the
                    // branches diverge.
                    composer.T(693286680)
                    val measurePolicy = RowColumnMeasurePolicies.rowPolicy(
                        androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer
                    )
                    composer.T(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(rowModifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    // A_2.x runs when O_3 is true or when K() returns something other than the
                    // compound key hash read above. Otherwise it is skipped.
                    if (composer.O_3 || composer.K() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
                    // icon
                    val iconModifier = r_2.g(modifier, iconSize)
                    androidx.compose.foundation.e_2.b(
                        PainterResources.load(2131231215, composer), null, iconModifier, null, null, 0.0f, null,
                        composer, 440, 120
                    )
                    Spacers.space(r_2.j(modifier, spacing), composer)
                    val view = receiver as SearchHeaderItem
                    // A null header and a null header text both fall back to the empty string, so
                    // the row always emits its text element.
                    val message = view.header?.text ?: ""
                    // The result of AppTheme.typography() is not used; the text style comes from
                    // ThemeKeyColors.bodyStyle.
                    AppTheme.typography()
                    D_2.b(
                        message,
                        null,
                        0L, 0L, null, null, null,
                        0L, null, null, 0L,
                        0,
                        false,
                        0, 0, null,
                        ThemeKeyColors.bodyStyle(composer),
                        composer,
                        0, 0, 65534
                    )
                    // Ends the row. This flag pattern (false, true, false, false) is the one modes
                    // 10, 11, 13 and 14 also use after a single layout.
                    LayoutGroups.close(composer, false, true, false, false)
                } else composer.O()
                Unit
            }
            // Button with a string-resource label and a click action that is kept while the
            // section is unchanged.
            9 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val title = StringResources.load(2131952158, composer)
                    composer.T(-973229658)
                    val section = receiver as SectionHeaderItem
                    // The callback is rebuilt when composer.f(section) returns true or when K()
                    // returns the EMPTY sentinel, and the new object is handed to f0. In any other
                    // case the object K() returned is reused as the click action.
                    val changed = composer.f(section)
                    var remembered = composer.K()
                    if (changed || remembered === ComposerSentinels.EMPTY) {
                        remembered = ActionCallback(section, 18)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    // Pairs with the T(-973229658) opened before the lookup. The fallback branch
                    // brackets each of its callback lookups in the same way.
                    composer.r(false)
                    com.google.crypto.tink.shaded.protobuf.i0_2.d(
                        null, title, 0L, null, onClick, null, 0.0f, composer, 0, 109
                    )
                } else composer.O()
                Unit
            }
            // Product section: a column with an optional title row, then a lazy list whose items
            // come from LazyListContent(view, 27).
            10 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val modifier = ModifierCompanion
                    val spacing = 8f
                    val columnModifier = c_2.k(modifier, spacing, 12f)
                    composer.T(-483455358)
                    val measurePolicy = ColumnMeasurePolicies.columnPolicy(
                        androidx.compose.foundation.layout.b_2.c, AlignmentCompanion.start, composer
                    )
                    composer.T(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(columnModifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    NodeUpdater.set(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    NodeUpdater.set(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
                    composer.T(1024939483)
                    val view = receiver as ProductListSection
                    // The title row and the 16f spacer after it are emitted only for a non-empty
                    // title. An empty title starts the column directly with the list.
                    if (view.title.length > 0) {
                        val fillModifier = r_2.a
                        val verticalAlignment = AlignmentCompanion.centerVertically
                        composer.T(693286680)
                        val rowPolicy = RowColumnMeasurePolicies.rowPolicy(
                            androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer
                        )
                        composer.T(-1323940314)
                        val rowKeyHash = composer.P_3
                        val rowLocalMap = composer.n()
                        val rowContent = androidx.compose.ui.layout.d_2.f(fillModifier)
                        composer.W()
                        // The row reuses nodeFactory and the three setters fetched for the outer
                        // column. Only the policy, key hash and local map are read afresh.
                        if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                        NodeUpdater.set(setLocalMap, composer, rowLocalMap)
                        if (composer.O_3 || composer.K() != rowKeyHash) {
                            A_2.x(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                        }
                        A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
                        // The icon tint is the accent color of the ThemeColors read from
                        // ThemeLocals.LocalColors through composer.k.
                        p.a(
                            PainterResources.load(2131231242, composer),
                            null,
                            null,
                            (composer.k(ThemeLocals.LocalColors) as ThemeColors).accentColor(),
                            composer,
                            56,
                            4
                        )
                        Spacers.space(r_2.j(modifier, spacing), composer)
                        // The cast result is discarded; the title style comes from
                        // ThemeKeyColors.bodyStyle.
                        composer.k(ThemeLocals.LocalTypography) as ThemeKeyColors
                        val titleStyle = ThemeKeyColors.bodyStyle(composer)
                        D_2.b(
                            view.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65534
                        )
                        LayoutGroups.close(composer, false, true, false, false)
                        Spacers.space(r_2.d(modifier, 16f), composer)
                    }
                    // Pairs with T(1024939483) above, whether or not the title row was emitted.
                    composer.r(false)
                    // List items are spaced by the same 8f that was the first spacing argument of
                    // the column's c_2.k modifier.
                    val itemSpacing = androidx.compose.foundation.layout.b_2.g(spacing)
                    androidx.compose.foundation.lazy.a_2.c(
                        r_2.a, null, null, false, itemSpacing, null, null, false,
                        LazyListContent(view, 27), composer, 24582, 238
                    )
                    LayoutGroups.close(composer, false, true, false, false)
                } else composer.O()
                Unit
            }
            // Product tile: a network image followed by the product name, in a vertically centered
            // row.
            11 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    composer.T(693286680)
                    val modifier = ModifierCompanion
                    val measurePolicy = RowColumnMeasurePolicies.rowPolicy(
                        androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer
                    )
                    composer.T(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(modifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
                    // The image modifier is c_2.c on the bare modifier. The tile's only own inputs
                    // are view.imageUrl here and view.name below.
                    val imageModifier = c_2.c(modifier, 0.6666667f)
                    val view = receiver as ProductTile
                    NetworkImage.Render(
                        imageModifier, view.imageUrl, null, null, null, 0, 0.0f, null, null, null, null, true, null,
                        composer, 6, 48, 6140
                    )
                    val textModifier = c_2.j(modifier, 10f)
                    // The cast result is discarded; the style comes from ThemeKeyColors.bodyStyle.
                    composer.k(ThemeLocals.LocalTypography) as ThemeKeyColors
                    val textStyle = ThemeKeyColors.bodyStyle(composer)
                    D_2.b(
                        view.name, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                        textStyle, composer, 48, 3120, 55292
                    )
                    LayoutGroups.close(composer, false, true, false, false)
                } else composer.O()
                Unit
            }
            // Delivery option card: a column holding a spaced-out row with title and detail parts,
            // an optional note and an optional slot section. At most four layouts are open at
            // once: the column, the outer row, an inner row and the description column.
            12 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val modifier = ModifierCompanion
                    val padding = 12f
                    val columnModifier = c_2.j(modifier, padding)
                    composer.T(-483455358)
                    val verticalArrangement = androidx.compose.foundation.layout.b_2.c
                    val startAlignment = AlignmentCompanion.start
                    val measurePolicy = ColumnMeasurePolicies.columnPolicy(verticalArrangement, startAlignment, composer)
                    composer.T(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(columnModifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    NodeUpdater.set(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    NodeUpdater.set(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
                    val fillModifier = r_2.a
                    val horizontalPadding = 6f
                    val rowPadding = c_2.n(fillModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
                    val view = receiver as DeliveryOptionItem
                    // active is read once here for the alpha only. The icon test and the slot test
                    // below call isActive() again.
                    val active = view.isActive()
                    // For example, an active option with one time slot gets alpha 0.6f. An active
                    // option with no slots, or any inactive option, stays at 1.0f.
                    val option = view.option
                    // Dimmed while active with time slots present
                    val rowModifier = AlphaModifiers.alpha(
                        rowPadding,
                        if (active && !(option.timeSlots.items as Collection<*>).isEmpty()) 0.6f else 1.0f
                    )
                    // The outer row uses arrangement b_2.e, while the title and detail rows inside
                    // it use b_2.a.
                    val spaceBetween = androidx.compose.foundation.layout.b_2.e
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    composer.T(693286680)
                    val rowPolicy = RowColumnMeasurePolicies.rowPolicy(spaceBetween, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val rowKeyHash = composer.P_3
                    val rowLocalMap = composer.n()
                    val rowContent = androidx.compose.ui.layout.d_2.f(rowModifier)
                    composer.W()
                    // Every nested layout in this branch reuses the outer column's nodeFactory and
                    // setters.
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                    NodeUpdater.set(setLocalMap, composer, rowLocalMap)
                    if (composer.O_3 || composer.K() != rowKeyHash) {
                        A_2.x(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
                    composer.T(693286680)
                    val startArrangement = androidx.compose.foundation.layout.b_2.a
                    val titlePolicy = RowColumnMeasurePolicies.rowPolicy(startArrangement, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val titleKeyHash = composer.P_3
                    val titleLocalMap = composer.n()
                    val titleContent = androidx.compose.ui.layout.d_2.f(modifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(setMeasurePolicy, composer, titlePolicy)
                    NodeUpdater.set(setLocalMap, composer, titleLocalMap)
                    if (composer.O_3 || composer.K() != titleKeyHash) {
                        A_2.x(titleKeyHash, composer, titleKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, titleContent, ComposableContentSetter(composer), composer, 2058660585)
                    // This key brackets the optional icon and pairs with the r(false) after it, so
                    // the bracket is present even when no icon is drawn.
                    composer.T(-21470936)
                    // The icon shows for an inactive option that hasIcon, or for an active option
                    // with time slots. For example, an active option with hasIcon true but no
                    // slots shows no icon.
                    if (view.hasIcon && !view.isActive() ||
                        view.isActive() && !(option.timeSlots.items as Collection<*>).isEmpty()
                    ) {
                        val iconModifier = c_2.n(modifier, 0.0f, padding, 0.0f, padding, 5)
                        RemoteImage.Render(view.iconUrl, null, iconModifier, composer, 432, 0)
                        Spacers.space(r_2.j(modifier, 8f), composer)
                    }
                    composer.r(false)
                    val typographyLocal = ThemeLocals.LocalTypography
                    composer.k(typographyLocal) as ThemeKeyColors
                    val titleStyle = ThemeKeyColors.labelStyle(composer)
                    val title = StringResources.load(2131952079, composer)
                    // When expressStatus equals TEMPORARY_CLOSED, the title uses disabledColor;
                    // every other status uses textColor. The note further down applies the same
                    // rule.
                    val expressStatus = option.expressStatus
                    val closedStatus = ExpressStatus.TEMPORARY_CLOSED
                    D_2.b(
                        title,
                        null,
                        if (expressStatus == closedStatus) (AppTheme.colors().disabledColor.value as ColorValue).value
                        else AppTheme.colors().textColor(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    LayoutGroups.close(composer, false, true, false, false)
                    composer.T(693286680)
                    val detailPolicy = RowColumnMeasurePolicies.rowPolicy(startArrangement, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val detailKeyHash = composer.P_3
                    val detailLocalMap = composer.n()
                    val detailContent = androidx.compose.ui.layout.d_2.f(modifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(setMeasurePolicy, composer, detailPolicy)
                    NodeUpdater.set(setLocalMap, composer, detailLocalMap)
                    if (composer.O_3 || composer.K() != detailKeyHash) {
                        A_2.x(detailKeyHash, composer, detailKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, detailContent, ComposableContentSetter(composer), composer, 2058660585)
                    kotlin.collections.c_2.d(c_2.n(modifier, 0.0f, 0.0f, padding, 0.0f, 11), composer, 6)
                    composer.T(-21439529)
                    val description = option.description
                    // The description column, holding a caption-style heading and a value-style
                    // text, appears only for a non-empty description. An empty one leaves the
                    // detail row with just the c_2.d element.
                    if (description.length > 0) {
                        composer.T(-483455358)
                        val descriptionPolicy =
                            ColumnMeasurePolicies.columnPolicy(verticalArrangement, startAlignment, composer)
                        composer.T(-1323940314)
                        val descriptionKeyHash = composer.P_3
                        val descriptionLocalMap = composer.n()
                        val descriptionContent = androidx.compose.ui.layout.d_2.f(modifier)
                        composer.W()
                        if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                        NodeUpdater.set(setMeasurePolicy, composer, descriptionPolicy)
                        NodeUpdater.set(setLocalMap, composer, descriptionLocalMap)
                        if (composer.O_3 || composer.K() != descriptionKeyHash) {
                            A_2.x(descriptionKeyHash, composer, descriptionKeyHash, setCompositeKeyHash)
                        }
                        A_2.y(0, descriptionContent, ComposableContentSetter(composer), composer, 2058660585)
                        val descriptionTitle = StringResources.load(2131952078, composer)
                        composer.k(typographyLocal) as ThemeKeyColors
                        D_2.b(
                            descriptionTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ThemeKeyColors.captionStyle(composer), composer, 0, 0, 65534
                        )
                        composer.k(typographyLocal) as ThemeKeyColors
                        D_2.b(
                            description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ThemeKeyColors.valueStyle(composer), composer, 0, 0, 65534
                        )
                        LayoutGroups.close(composer, false, true, false, false)
                    }
                    // These two closes use the flag pattern (false, false, true, false), unlike
                    // the single-layout closes elsewhere. r(false) then ends the T(-21439529)
                    // bracket.
                    LayoutGroups.close(composer, false, false, true, false)
                    LayoutGroups.close(composer, false, false, true, false)
                    composer.r(false)
                    // This key brackets the optional note and pairs with the r(false) after it.
                    composer.T(343798504)
                    val note = option.note
                    // The note gets a c_2.n modifier with 6f and 10f, joined with fillModifier,
                    // and a 10f spacer after it. An empty note emits neither.
                    if (note.length > 0) {
                        val topPadding = 10f
                        val noteModifier = c_2.n(modifier, horizontalPadding, topPadding, 0.0f, 0.0f, 12).then(fillModifier)
                        composer.k(typographyLocal) as ThemeKeyColors
                        val noteStyle = ThemeKeyColors.captionStyle(composer)
                        D_2.b(
                            note,
                            noteModifier,
                            if (option.expressStatus == closedStatus) (AppTheme.colors().disabledColor.value as ColorValue).value
                            else AppTheme.colors().textColor(),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            noteStyle, composer, 0, 0, 65528
                        )
                        Spacers.space(r_2.d(modifier, topPadding), composer)
                    }
                    composer.r(false)
                    composer.T(343819768)
                    // The slot section shows only for an active option whose slotSection is
                    // non-null and has at least one product. An inactive option never shows it,
                    // even when products exist.
                    if (view.isActive()) {
                        val slotSection = view.slotSection
                        if (slotSection != null && !slotSection.products.isEmpty()) {
                            kotlin.collections.c_2.a(slotSection, composer, 8)
                        }
                    }
                    // Last close of the branch; r(false) then ends the T(343819768) bracket opened
                    // for the slot section.
                    LayoutGroups.close(composer, false, false, true, false)
                    composer.r(false)
                } else composer.O()
                Unit
            }
            // Centered summary column: a title and a subtitle.
            13 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val centerAlignment = AlignmentCompanion.centerHorizontally
                    val modifier = ModifierCompanion
                    val columnModifier = c_2.j(modifier, 8f)
                    composer.T(-483455358)
                    val measurePolicy = ColumnMeasurePolicies.columnPolicy(
                        androidx.compose.foundation.layout.b_2.c, centerAlignment, composer
                    )
                    composer.T(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(columnModifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
                    val appTheme = AppTheme
                    appTheme.typography()
                    val titleStyle = ThemeKeyColors.titleStyle(composer)
                    // Only the title gets a modifier (r_2.k with 64f); the subtitle is laid out
                    // without one.
                    val titleModifier = r_2.k(modifier, 64f, 0.0f, 2)
                    // A null title or subtitle becomes an empty string. When summary.highlighted
                    // is true, both texts switch to highlightColor together; otherwise both use
                    // textColor.
                    val summary = (receiver as SummaryItem).summary
                    D_2.b(
                        summary.title ?: "",
                        titleModifier,
                        if (summary.highlighted) appTheme.colors().highlightColor() else appTheme.colors().textColor(),
                        0L, null, null, null, 0L, null,
                        TextAlignment(3),
                        0L, 2, false, 1, 0, null,
                        titleStyle, composer, 48, 3120, 54776
                    )
                    appTheme.typography()
                    val subtitleStyle = ThemeKeyColors.bodyStyle(composer)
                    D_2.b(
                        summary.subtitle ?: "",
                        null,
                        if (summary.highlighted) appTheme.colors().highlightColor() else appTheme.colors().textColor(),
                        0L, null, null, null, 0L, null,
                        TextAlignment(3),
                        0L, 2, false, 1, 0, null,
                        subtitleStyle, composer, 0, 3120, 54778
                    )
                    LayoutGroups.close(composer, false, true, false, false)
                } else composer.O()
                Unit
            }
            // Option row: a leading image, placeholder or icon, then the title and a weighted
            // detail text, spaced by 8f.
            14 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val spacing = 8f
                    val rowArrangement = androidx.compose.foundation.layout.b_2.g(spacing)
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    val modifier = ModifierCompanion
                    val verticalPadding = 12f
                    val rowModifier = c_2.k(modifier, spacing, verticalPadding)
                    composer.T(693286680)
                    val measurePolicy = RowColumnMeasurePolicies.rowPolicy(rowArrangement, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(rowModifier)
                    composer.W()
                    if (composer.O_3) composer.m(nodeFactory) else composer.i0()
                    NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != compoundKeyHash) {
                        A_2.x(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
                    val rowScope = ButtonScope
                    val view = receiver as OptionRowItem
                    val showImage = view.showImage
                    val option = view.option
                    // There are three cases. With showImage and an enabled option, the remote
                    // image is drawn. With showImage and a disabled option, a 20f spacer takes its
                    // place. Without showImage, the fixed icon is drawn at 18f. Each case sits in
                    // its own T and r(false) bracket with a distinct key.
                    if (showImage) {
                        composer.T(816474297)
                        if (showImage && option.enabled) {
                            composer.T(816543396)
                            val imageModifier = c_2.l(modifier, verticalPadding, 0.0f, 2)
                            RemoteImage.Render(option.imageUrl, null, imageModifier, composer, 432, 0)
                            composer.r(false)
                        } else {
                            composer.T(816829433)
                            Spacers.space(r_2.g(c_2.l(modifier, verticalPadding, 0.0f, 2), 20f), composer)
                            composer.r(false)
                        }
                        composer.r(false)
                    } else {
                        composer.T(817048851)
                        val iconModifier = r_2.g(modifier, 18f)
                        androidx.compose.foundation.e_2.b(
                            PainterResources.load(2131231214, composer), null, iconModifier, null, null, 0.0f, null,
                            composer, 440, 120
                        )
                        composer.r(false)
                    }
                    val appTheme = AppTheme
                    appTheme.typography()
                    val titleStyle = ThemeKeyColors.titleStyle(composer)
                    val enabled = option.enabled
                    D_2.b(
                        option.title,
                        null,
                        if (enabled) appTheme.colors().textColor()
                        else (appTheme.colors().disabledColor.value as ColorValue).value,
                        0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        titleStyle, composer, 0, 3120, 55290
                    )
                    // Only the detail text receives the ButtonScope.weighted modifier (1.0f,
                    // true); the title has none.
                    val detailModifier = rowScope.weighted(modifier, 1.0f, true)
                    appTheme.typography()
                    val detailStyle = ThemeKeyColors.subtitleStyle(composer)
                    // A disabled option renders both texts in disabledColor. An enabled one uses
                    // textColor for the title and subtleColor for the detail.
                    val detailColor = if (enabled) appTheme.colors().subtleColor()
                    else (appTheme.colors().disabledColor.value as ColorValue).value
                    val detailAlignment = TextAlignment(6)
                    D_2.b(
                        option.detail, detailModifier, detailColor, 0L, null, null, null, 0L, null, detailAlignment,
                        0L, 2, false, 1, 0, null, detailStyle, composer, 0, 3120, 54776
                    )
                    LayoutGroups.close(composer, false, true, false, false)
                } else composer.O()
                Unit
            }
            // Forwards to the receiver's content lambda, passing SlotScope as its first argument
            // and 6 as its last.
            15 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C()))
                    (receiver as SlotContent).content.invoke(SlotScope, composer, 6)
                else composer.O()
                Unit
            }
            16 -> {
                val composer = p1 as d_2
                // This branch masks with 3 instead of 0xb: p2 = 6 gives 2 and may skip, while p2 =
                // 1 gives 1 and always emits.
                if (!((p2 as Number).toInt() and 3 == 2 && composer.C())) {
                    val modifier = ModifierCompanion
                    val baseModifier = BaseModifiers.wrap(modifier)
                    val padding = 16f
                    val priceModifier = c_2.n(baseModifier, padding, 0.0f, 0.0f, 0.0f, 14)
                    val price = (receiver as PriceRow).priceInfo.price
                    // A null price shows "-" in place of the formatted value.
                    val formattedValue = price?.formattedValue ?: "-"
                    val typographyLocal = ThemeLocals.LocalTypography
                    composer.k(typographyLocal) as ThemeKeyColors
                    val priceStyle = ThemeKeyColors.headlineStyle(composer)
                    D_2.b(
                        formattedValue, priceModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(5), 0L, 0,
                        false, 0, 0, null, priceStyle, composer, 0, 0, 65020
                    )
                    // The label is centered with TextAlignment(3), while the price above uses
                    // TextAlignment(5). Both texts use the headline style.
                    val label = StringResources.load(2131952660, composer)
                    val labelAlignment = TextAlignment(3)
                    composer.k(typographyLocal) as ThemeKeyColors
                    D_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, labelAlignment, 0L, 0, false, 0, 0, null,
                        ThemeKeyColors.headlineStyle(composer), composer, 0, 0, 65022
                    )
                    val iconModifier = r_2.g(c_2.n(modifier, 0.0f, 0.0f, padding, 0.0f, 11), 20f)
                    val icon = PainterResources.load(2131231161, composer)
                    val tint = (composer.k(ThemeLocals.LocalColors) as ThemeColors).iconColor()
                    // Icon tint filter: on API level 29 or higher, BlendFilterFactory builds the
                    // platform filter. Below that, for example on API 28, a PorterDuffColorFilter
                    // is built from the tint converted to ARGB and from mode 5 converted by
                    // ColorConversions. Both paths use the same tint and mode value.
                    androidx.compose.foundation.e_2.b(
                        icon, null, iconModifier, null, null, 0.0f,
                        TintColorFilter(
                            tint, 5,
                            if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.create(tint, 5)
                            else PorterDuffColorFilter(ColorConversions.toArgb(tint), ColorConversions.toPorterDuffMode(5))
                        ),
                        composer, 432, 56
                    )
                } else composer.O()
                Unit
            }
            17 -> {
                val composer = p1 as d_2
                if (!((p2 as Number).toInt() and 0xb == 2 && composer.C())) {
                    val dialog = receiver as EmbroiderySummaryBottomDialog
                    // viewModel.value must hold an EmbroiderySummaryViewModel; a null or
                    // differently typed value makes the cast throw. A fresh
                    // EmbroiderySummaryCallback(dialog, 1) is built on every pass.
                    EmbroiderySummaryScreen.Content(
                        null,
                        dialog.viewModel.value as EmbroiderySummaryViewModel,
                        EmbroiderySummaryCallback(dialog, 1),
                        composer,
                        64
                    )
                } else composer.O()
                Unit
            }
            else -> {
                // Any mode outside 0 to 17, such as 18 or -1, runs this branch and expects a
                // MasterPass3DSecureDialog receiver.
                val composer = p1 as d_2
                // Like mode 16, this branch masks p2 with 3 rather than 0xb.
                if (!((p2 as Number).toInt() and 3 == 2 && composer.C())) {
                    composer.T(753920167)
                    val dialog = receiver as MasterPass3DSecureDialog
                    // Both callbacks follow the same lookup: rebuild when h(dialog) returns true
                    // or K() returns EMPTY, pass the new object to f0, and otherwise reuse what
                    // K() returned. Each lookup has its own T key and ends with r(false).
                    val callbackChanged = composer.h(dialog)
                    var rememberedCallback = composer.K()
                    val empty = ComposerSentinels.EMPTY
                    if (callbackChanged || rememberedCallback === empty) {
                        rememberedCallback = MasterPassWebViewCallback(dialog)
                        composer.f0(rememberedCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val uiCallback = rememberedCallback as (Any?) -> Unit
                    composer.r(false)
                    composer.T(753923869)
                    val dismissChanged = composer.h(dialog)
                    var rememberedDismiss = composer.K()
                    if (dismissChanged || rememberedDismiss === empty) {
                        rememberedDismiss = DismissCallback(dialog, 1)
                        composer.f0(rememberedDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismissRequest = rememberedDismiss as () -> Unit
                    composer.r(false)
                    // SecureWebView receives the web view callback and the dismiss action, both
                    // bound to the same dialog.
                    SecureWebView.Content(uiCallback, onDismissRequest, composer, 0)
                } else composer.O()
                Unit
            }
        }
}
