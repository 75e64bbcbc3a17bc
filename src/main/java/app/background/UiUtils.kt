/*
 * Builds Compose UI for saved MasterPass cards, and also holds unrelated static helpers for
 * Base64, streams, region mapping, class descriptors, value parameters and paths. The five
 * composables all take a composer and an int whose bits describe their arguments.
 * EmptyStateContent, ActionCard and ToggleIconButton may skip their body on those bits;
 * LazyCardList and MasterPassCardsScreen have no skip branch. Each composable ends by giving the
 * scope returned from composer.v(), when non-null, a restart block rebuilt from its own arguments.
 * The companion declares no fields, so calls share no state beyond the composer they are handed,
 * and the descriptor walk recurses only through its own arguments.
 */
package app.background

import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2
import androidx.compose.material.p
import androidx.compose.runtime.d_2
import androidx.compose.ui.unit.LayoutDirection
import borders.Borders
import builtins.TypeChecks
import app.checkout.deliveryslot.CardsLayoutLambda
import cardscreen.CardsScreenRestart
import collections.CollectionSizes
import com.huawei.hms.locationSdk.A_2
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.velvevex.common.v2.composestatelayout.StateLayoutState
import app.common4.ViewMode
import app.cart.ComposeLambda
import descriptors.ClassDescriptorRef
import descriptors.DescriptorRequest
import emptystate.ModifierRestart
import favorites.ToggleIconRestart
import fonts.AppFonts
import functions.Callback
import functions.NoArgAction
import graphics.BlendColorFilter
import graphics.BlendFilters
import graphics.ColorValues
import graphics.GraphicsUtils
import helpers.RestCallHelper
import impl.ValueParameterImpl
import interaction.MutableInteractions
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.k_2
import layout.ColumnPolicies
import layout.RowColumnMeasurePolicies
import app.savedcards.masterpass.MasterPassCardsListContent
import app.savedcards.masterpass.MasterPassCardsViewState
import masterpass.MasterPassSingletons
import measure.ImageScaling
import nodes.NodeGroups
import resolve.DescriptorKinds
import resources.ResourcePainters
import restart.CardListRestart
import ripple.Ripples
import runtime.ComposableContentSetter
import runtime.ComposeEmpty
import runtime.ComposeUtils
import shapes.PercentCorner
import shapes.RoundedShape
import shapes.Shapes
import spacing.Spacers
import strings.StringResources
import com.google.android.material.resources.TextAppearance
import textstyle.TextAlignment
import theme.AppTypography
import theme.ThemeColors
import theme.ThemeLocals
import types.TypeRef
import ui.AlignmentCompanion
import ui.ComposeModifier
import ui.ModifierCompanion
import units.TextSizes
import app.util2.ComposableLambdaHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.nio.charset.StandardCharsets

abstract class UiUtils {

    abstract fun measureWidth(i: Int, layoutDirection: LayoutDirection): Int

    companion object {
        // ═══════════════════════════════════════════════════════════════════
        // MasterPass Content Composables
        // ═══════════════════════════════════════════════════════════════════

        // Lazy list of the saved cards; the passed modifier is not applied, the list always starts from the default one.
        @JvmStatic
        fun LazyCardList(
            modifier: ComposeModifier?,
            viewState: MasterPassCardsViewState,
            onClick: Callback?,
            onCardSelected: Callback?,
            composer: d_2?,
            composeVersion: Int
        ) {
            // There is no skip branch here, so the list call below runs on every pass;
            // composeVersion is used only when building the restart block.
            composer!!.U(260879859)
            val companion = ModifierCompanion.INSTANCE
            // The list gets a modifier built from c_2.j with 12 followed by r_2.c, and an
            // arrangement from b_2.g with 8. Its items come from MasterPassCardsListContent, which
            // captures viewState together with both callbacks, so any change to the row content
            // belongs in that class.
            androidx.compose.foundation.lazy.a_2.a(
                c_2.j(companion, 12F)
                    .then(r_2.c),
                null,
                null,
                false,
                androidx.compose.foundation.layout.b_2.g(8F),
                null,
                null,
                false,
                MasterPassCardsListContent(viewState, companion, onClick, onCardSelected),
                composer, 24576, 238
            )
            // The restart block receives the default companion rather than the passed modifier, so
            // a re-run rebuilds exactly the same call as the first pass.
            val endRestartGroup = composer.v()
            if (endRestartGroup != null) {
                endRestartGroup.restartBlock =
                    CardListRestart(companion, viewState, onClick, onCardSelected, composeVersion, 5)
            }
        }

        // Image and message shown when no local card is found.
        @JvmStatic
        fun EmptyStateContent(modifier: ComposeModifier?, composer: d_2?, i: Int) {
            composer!!.U(235631307)
            // Worked bits: when i has none of the bits in 14 set, the result of
            // composer.f(modifier) picks 4 or 2 and ORs it into i. For example, i=0 gives dirty 4
            // or 2; if i already carries bits in 14, it is used as is.
            val dirty: Int = if ((i and 14) == 0) {
                (if (composer.f(modifier)) 4 else 2) or i
            } else {
                i
            }
            // Mask 11 keeps bits 8, 2 and 1. With dirty=2 the result is 2, so the body is skipped
            // only if composer.C() also holds; with dirty=4 the result is 0 and the body always
            // runs.
            if ((dirty and 11) == 2 && composer.C()) {
                composer.O()
            } else {
                // The column uses 8 as the spacing value from b_2.g and start alignment, and the
                // passed modifier is applied to the column itself through layout.d_2.f.
                val arrangement = androidx.compose.foundation.layout.b_2.g(8F)
                composer.T(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    arrangement,
                    AlignmentCompanion.alignStart, composer
                )
                // The block from here through A_2.y is the same node-opening sequence used for
                // every layout in this file. Each opening is matched by one NodeGroups.endLayout
                // call further down, closed in reverse order, so adding or removing a layout means
                // adding or removing both sides together.
                composer.T(-1323940314)
                val currentCompositeKeyHash: Int = composer.P_3
                val currentCompositionLocalMap = composer.n()
                val modifierComposable = androidx.compose.ui.node.d_2.b
                val helper = androidx.compose.ui.layout.d_2.f(modifier)
                composer.W()
                if (composer.O_3) {
                    composer.m(modifierComposable)
                } else {
                    composer.i0()
                }
                ComposeUtils.update(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                ComposeUtils.update(
                    androidx.compose.ui.node.d_2.e,
                    composer,
                    currentCompositionLocalMap
                )
                val layoutModifierFactory = androidx.compose.ui.node.d_2.i_2
                if (composer.O_3 || composer.K() != currentCompositeKeyHash) {
                    A_2.x(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        layoutModifierFactory
                    )
                }
                A_2.y(
                    0, helper,
                    ComposableContentSetter(composer), composer, 2058660585
                )
                // The image has a null content description, and its modifier is sized with 100 and
                // then 24 through r_2.j and r_2.d.
                androidx.compose.foundation.e_2.b(
                    ResourcePainters.load(R.drawable.ic_download, composer),
                    null,
                    r_2.d(r_2.j(ModifierCompanion.INSTANCE, 100F), 24F),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120
                )
                // The text is styled with the theme text colour, size 14, the body weight and
                // AppFonts.family.
                val text = StringResources.get(R.string.nofoundlocalcard, composer)
                composer.k(ThemeLocals.typography) as AppTypography
                // The passed modifier is applied here a second time, on the text. The flag value
                // shifts dirty left by three and keeps bits 16 to 64; for example dirty 4 becomes
                // 32 and dirty 2 becomes 16.
                D_2.b(
                    text,
                    modifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextAppearance(
                        AppTypography.colorsOf(composer).textColor(),
                        TextSizes.fromSp(14),
                        AppTypography.weightsOf(composer).bodyWeight,
                        AppFonts.family,
                        16252892
                    ),
                    composer,
                    dirty shl 3 and 112, 0, 65532
                )
                // Closes the column; the image and the text are its only two children.
                NodeGroups.endLayout(composer, false, true, false, false)
            }
            // ModifierRestart gets the original i, not dirty, so a re-run recomputes the argument
            // bits from scratch.
            val endRestartGroup = composer.v()
            if (endRestartGroup != null) {
                endRestartGroup.restartBlock = ModifierRestart(modifier, i, 2)
            }
        }

        // Screen scaffold whose content is built by CardsLayoutLambda.
        @JvmStatic
        fun MasterPassCardsScreen(
            modifier: ComposeModifier?,
            layoutState: StateLayoutState,
            cardsViewState: MasterPassCardsViewState,
            onRetry: NoArgAction?,
            onClick: Callback?,
            onCardSelected: Callback?,
            onAddCard: NoArgAction?,
            composer: d_2?,
            i: Int
        ) {
            // Like LazyCardList, this has no skip branch. The passed modifier is not used; the
            // companion is handed to both the content lambda and the restart block instead.
            composer!!.U(-1879953402)
            val companion = ModifierCompanion.INSTANCE
            // Only the content slot is filled, with CardsLayoutLambda wrapped by
            // ComposableLambdaHelper.composableLambda. The lambda captures layoutState,
            // cardsViewState and all four callbacks, so state changes reach the screen through
            // that object; the other leading arguments are null, 0L or 0.0f.
            androidx.compose.material.b_2.j(
                null, null, 0L, 0L, null, 0.0f,
                ComposableLambdaHelper.composableLambda(
                    composer, -1550767286,
                    CardsLayoutLambda(companion, layoutState, onAddCard, cardsViewState, onClick, onCardSelected, onRetry)
                ),
                composer, 1572864, 63
            )
            // CardsScreenRestart receives every argument plus the unchanged i, in the same order
            // the restart class expects its constructor parameters.
            val endRestartGroup = composer.v()
            if (endRestartGroup != null) {
                endRestartGroup.restartBlock = CardsScreenRestart(
                    companion, layoutState, cardsViewState, onRetry, onClick, onCardSelected, onAddCard, i
                )
            }
        }

        // Card with upload/download icons, an explanation text and a button.
        @JvmStatic
        fun ActionCard(onClick: NoArgAction?, composer: d_2?, i: Int) {
            composer!!.U(-1793871920)
            // Same bit scheme as EmptyStateContent, but driven by composer.h(onClick): 4 or 2 is
            // ORed into i when none of its bits in 14 are set.
            val dirty: Int = if ((i and 14) == 0) {
                (if (composer.h(onClick)) 4 else 2) or i
            } else {
                i
            }
            // With dirty=2 (mask 11 gives 2), the whole card is skipped when composer.C() holds;
            // dirty=4 always draws it.
            if ((dirty and 11) == 2 && composer.C()) {
                composer.O()
            } else {
                val modifier = ModifierCompanion.INSTANCE
                val fillMaxSize = r_2.c
                val boxAlignment = AlignmentCompanion.alignCenter
                // Three layouts are nested here: an outer one with centre alignment, then a column
                // with 16 spacing and centre-horizontal alignment, then a row with centre-vertical
                // alignment. The three endLayout calls at the end close them innermost first.
                composer.T(733328855)
                val colorScheme = androidx.compose.foundation.layout.f_2.c(
                    boxAlignment,
                    false, composer
                )
                composer.T(-1323940314)
                val currentCompositeKeyHash: Int = composer.P_3
                val currentCompositionLocalMap = composer.n()
                val modifierComposable = androidx.compose.ui.node.d_2.b
                val helper = androidx.compose.ui.layout.d_2.f(fillMaxSize)
                composer.W()
                if (composer.O_3) {
                    composer.m(modifierComposable)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                ComposeUtils.update(setMeasurePolicy, composer, colorScheme)
                val setLocalMap = androidx.compose.ui.node.d_2.e
                ComposeUtils.update(
                    setLocalMap,
                    composer,
                    currentCompositionLocalMap
                )
                val layoutModifierFactory = androidx.compose.ui.node.d_2.i_2
                if (composer.O_3 || composer.K() != currentCompositeKeyHash) {
                    A_2.x(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        layoutModifierFactory
                    )
                }
                A_2.y(
                    0, helper,
                    ComposableContentSetter(composer), composer, 2058660585
                )
                // The value 16 serves both as the column's c_2.j padding and as its arrangement
                // spacing, so changing it moves both together.
                val fillMaxWidth = r_2.a
                val padding = 16F
                val modifier2 = c_2.j(fillMaxWidth, padding)
                val columnAlignment = AlignmentCompanion.alignCenterHorizontally
                val columnDsl = androidx.compose.foundation.layout.b_2.g(padding)
                composer.T(-483455358)
                val colorScheme2 = ColumnPolicies.columnMeasurePolicy(
                    columnDsl,
                    columnAlignment, composer
                )
                composer.T(-1323940314)
                val currentCompositeKeyHash2: Int = composer.P_3
                val currentCompositionLocalMap2 = composer.n()
                val helper2 = androidx.compose.ui.layout.d_2.f(modifier2)
                composer.W()
                if (composer.O_3) {
                    composer.m(modifierComposable)
                } else {
                    composer.i0()
                }
                ComposeUtils.update(setMeasurePolicy, composer, colorScheme2)
                ComposeUtils.update(
                    setLocalMap,
                    composer,
                    currentCompositionLocalMap2
                )
                if (composer.O_3 || composer.K() != currentCompositeKeyHash2) {
                    A_2.x(
                        currentCompositeKeyHash2,
                        composer,
                        currentCompositeKeyHash2,
                        layoutModifierFactory
                    )
                }
                A_2.y(
                    0, helper2,
                    ComposableContentSetter(composer), composer, 2058660585
                )
                // The row holds, in order: upload image, divider, list icon, divider, download
                // image.
                val rowArrangement = androidx.compose.foundation.layout.b_2.d
                val rowAlignment = AlignmentCompanion.alignCenterVertically
                composer.T(693286680)
                val rowPolicy = RowColumnMeasurePolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer)
                composer.T(-1323940314)
                val currentCompositeKeyHash3: Int = composer.P_3
                val currentCompositionLocalMap3 = composer.n()
                val helper3 = androidx.compose.ui.layout.d_2.f(modifier)
                composer.W()
                if (composer.O_3) {
                    composer.m(modifierComposable)
                } else {
                    composer.i0()
                }
                ComposeUtils.update(setMeasurePolicy, composer, rowPolicy)
                ComposeUtils.update(
                    setLocalMap,
                    composer,
                    currentCompositionLocalMap3
                )
                if (composer.O_3 || composer.K() != currentCompositeKeyHash3) {
                    A_2.x(
                        currentCompositeKeyHash3,
                        composer,
                        currentCompositeKeyHash3,
                        layoutModifierFactory
                    )
                }
                A_2.y(
                    0, helper3,
                    ComposableContentSetter(composer), composer, 2058660585
                )
                // The upload image is bordered with a 1-wide outline-coloured circle, sized 72
                // through r_2.g, and padded 16 inside that border. It has no content description.
                val uploadPainter = ResourcePainters.load(R.drawable.ic_upload_file, composer)
                val borderWidth = 1F
                val colorsLocal = ThemeLocals.colors
                val borderColor = (composer.k(colorsLocal) as ThemeColors).outline()
                val circle = Shapes.circle
                val bordered = Borders.border(modifier, borderWidth, borderColor, circle)
                val iconSize = 72F
                androidx.compose.foundation.e_2.b(
                    uploadPainter,
                    null,
                    c_2.j(r_2.g(bordered, iconSize), padding),
                    null,
                    ImageScaling.cardScale,
                    0.0f,
                    null,
                    composer,
                    1597496,
                    40
                )
                // Each divider is a spacer built from the outline colour and the rectangle shape,
                // sized with borderWidth 1 and dividerWidth 24, with 8 applied through c_2.l. The
                // second divider repeats the same chain inline, so both must be edited together to
                // stay alike.
                val spacing = 8F
                val dividerModifier = r_2.d(c_2.l(modifier, spacing, 0.0f, 2), borderWidth)
                val dividerWidth = 24F
                val sizedDivider = r_2.j(dividerModifier, dividerWidth)
                val dividerColor = (composer.k(colorsLocal) as ThemeColors).outline()
                val rectangle = GraphicsUtils.rectangle
                Spacers.spacer(androidx.compose.foundation.e_2.d(sizedDivider, dividerColor, rectangle), composer)
                // The list icon is sized 32 and given ColorValues.unspecified as its colour.
                p.a(
                    ResourcePainters.load(
                        R.drawable.ic_mylist,
                        composer
                    ),
                    null, r_2.g(modifier, 32F),
                    ColorValues.unspecified, composer, 3512, 0
                )
                Spacers.spacer(
                    androidx.compose.foundation.e_2.d(
                        r_2.j(r_2.d(c_2.l(modifier, spacing, 0.0f, 2), borderWidth), dividerWidth),
                        (composer.k(colorsLocal) as ThemeColors).outline(),
                        rectangle
                    ),
                    composer
                )
                // Unlike the upload image, the download image carries the download_cd string as
                // its content description, and its inner padding is 4 instead of 16.
                androidx.compose.foundation.e_2.b(
                    ResourcePainters.load(R.drawable.ic_download, composer),
                    StringResources.get(R.string.download_cd, composer),
                    c_2.j(
                        r_2.g(
                            Borders.border(
                                modifier,
                                borderWidth,
                                (composer.k(colorsLocal) as ThemeColors).outline(),
                                circle
                            ), iconSize
                        ), 4F
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    1572872,
                    56
                )
                // Closes the row, so the text and the button that follow are children of the
                // column rather than of the row.
                NodeGroups.endLayout(composer, false, true, false, false)
                val text = StringResources.get(
                    R.string.noncomplaint_card_text,
                    composer
                )
                composer.k(ThemeLocals.typography) as AppTypography
                // The text uses size 16 with the title weight, is laid out with TextAlignment(3),
                // and receives c_2.l padding of 16.
                val bodyLargeStyle = TextAppearance(
                    AppTypography.colorsOf(composer).textColor(),
                    TextSizes.fromSp(16),
                    AppTypography.weightsOf(composer).titleWeight,
                    AppFonts.family,
                    16252892
                )
                D_2.b(
                    text,
                    c_2.l(modifier, padding, 0.0f, 2),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyLargeStyle,
                    composer, 48, 0,
                    65020
                )
                // The same 50 percent corner on all four corners gives the button a pill shape.
                val corner = PercentCorner(50)
                val buttonShape = RoundedShape(corner, corner, corner, corner)
                // The flag keeps onClick's bits (dirty and 14) and ORs in the constant. The
                // button's modifier spans the width from fillMaxWidth, with 24 applied through
                // c_2.l, and MasterPassSingletons.buttonContent supplies what is drawn inside it.
                androidx.compose.material.b_2.a(
                    onClick,
                    androidx.compose.foundation.e_2.g(
                        c_2.l(
                            fillMaxWidth,
                            dividerWidth, 0.0f, 2
                        ),
                        null, onClick, 7
                    ), false, null,
                    null, buttonShape, null, null, null, MasterPassSingletons.buttonContent, composer,
                    dirty and 14 or 805306368, 476
                )
                // These two calls close the column and then the outer layout, balancing the three
                // layouts opened above.
                NodeGroups.endLayout(composer, false, true, false, false)
                NodeGroups.endLayout(composer, false, true, false, false)
            }
            // ComposeLambda is rebuilt from onClick and the original i.
            val endRestartGroup = composer.v()
            if (endRestartGroup != null) {
                endRestartGroup.restartBlock = ComposeLambda(onClick, i, 2)
            }
        }

        // Round favourite icon; it is tinted and smaller when toggled, clickable only when onClick is set.
        @JvmStatic
        fun ToggleIconButton(
            isToggled: Boolean, onClick: NoArgAction?, modifier: ComposeModifier?,
            composer: d_2?, i: Int, i2: Int
        ) {
            composer!!.U(1924297337)
            // Bits for isToggled come from composer.g and take 4 or 2; bits for onClick are added
            // next, as 32 or 16, when i has no bits in 112.
            var i4: Int = if ((i and 14) == 0) {
                (if (composer.g(isToggled)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 112) == 0) {
                i4 = i4 or (if (composer.h(onClick)) 32 else 16)
            }
            // A set bit 4 in i2 means the caller left modifier out. That ORs in 384, and further
            // down the companion replaces the modifier; otherwise composer.f(modifier) adds 256 or
            // 128.
            val defaultModifier: Int = i2 and 4
            var currentModifier: ComposeModifier? = modifier
            if (defaultModifier != 0) {
                i4 = i4 or 384
            } else if ((i and 896) == 0) {
                i4 = i4 or (if (composer.f(modifier)) 256 else 128)
            }
            // Worked mask: 731 keeps bits 512, 128, 64, 16, 8, 2 and 1. With the default modifier
            // (384 leaves 128), isToggled giving 2 and onClick giving 16, the sum is 146, so the
            // body may skip. If isToggled gives 4 instead, the result is 144 and the body always
            // runs.
            if ((i4 and 731) == 146 && composer.C()) {
                composer.O()
            } else {
                val companion = ModifierCompanion.INSTANCE
                if (defaultModifier != 0) {
                    currentModifier = companion
                }
                // The accent colour is read on every pass, but only the toggled branch uses it, as
                // a tint.
                val colorScheme =
                    (composer.k(ThemeLocals.colors) as ThemeColors).accent()
                composer.T(1779715369)
                // The interaction source is reused across passes unless the value read through
                // composer.K() equals ComposeEmpty.value; in that case a new one is made by
                // RestCallHelper.create.
                val remembered: Any? = composer.K()
                val mutableInteractionSource =
                    (if (remembered === ComposeEmpty.value) {
                        RestCallHelper.create(composer)
                    } else {
                        remembered
                    }) as MutableInteractions
                composer.r(false)
                val iconSize = 24F
                // The ripple is built with 24, matching the box size used below.
                val ripple = Ripples.remember(false, iconSize, composer, 54, 4)
                // Each painter is loaded inside its own group with a distinct key, opened by T and
                // closed by r(false), so switching isToggled swaps the whole group.
                val painter = if (isToggled) {
                    composer.T(-663263464)
                    val filled = ResourcePainters.load(R.drawable.ic_filled_fav, composer)
                    composer.r(false)
                    filled
                } else {
                    composer.T(-663186026)
                    val empty = ResourcePainters.load(R.drawable.ic_empty_fav, composer)
                    composer.r(false)
                    empty
                }
                // When onClick is null, the interaction source and ripple are still created but
                // never attached to anything.
                val clickable: ComposeModifier = if (onClick != null) {
                    androidx.compose.foundation.e_2.f(companion, mutableInteractionSource, ripple, false, null, onClick, 28)
                } else {
                    companion
                }
                val boxAlignment = AlignmentCompanion.alignCenter
                val toggledSize = 20F
                // The box is sized 24 whether or not the icon is toggled. Only the inner image
                // switches between 20 (tinted with accent) and 24.
                val modifier2 = kotlin.collections.e_2.b(r_2.g(currentModifier, iconSize), Shapes.circle)
                    .then(clickable)
                composer.T(733328855)
                val helper = androidx.compose.foundation.layout.f_2.c(boxAlignment, false, composer)
                composer.T(-1323940314)
                val currentCompositeKeyHash: Int = composer.P_3
                val currentCompositionLocalMap = composer.n()
                val modifierComposable = androidx.compose.ui.node.d_2.b
                val helper2 = androidx.compose.ui.layout.d_2.f(modifier2)
                composer.W()
                if (composer.O_3) {
                    composer.m(modifierComposable)
                } else {
                    composer.i0()
                }
                ComposeUtils.update(androidx.compose.ui.node.d_2.f, composer, helper)
                ComposeUtils.update(
                    androidx.compose.ui.node.d_2.e,
                    composer,
                    currentCompositionLocalMap
                )
                val layoutModifierFactory = androidx.compose.ui.node.d_2.i_2
                if (composer.O_3 || composer.K() != currentCompositeKeyHash) {
                    A_2.x(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        layoutModifierFactory
                    )
                }
                A_2.y(
                    0, helper2,
                    ComposableContentSetter(composer), composer, 2058660585
                )
                // The toggled and untoggled images are again placed in separately keyed groups,
                // each closed by r(false) before the box is closed.
                if (isToggled) {
                    composer.T(36720892)
                    androidx.compose.foundation.e_2.b(
                        painter,
                        null,
                        r_2.g(companion, toggledSize),
                        null,
                        null,
                        0.0f, BlendColorFilter(
                            colorScheme,
                            5,
                            if (Build.VERSION.SDK_INT >= 29) {
                                BlendFilters.instance.create(colorScheme, 5)
                            } else {
                                PorterDuffColorFilter(
                                    GraphicsUtils.argbOf(colorScheme),
                                    GraphicsUtils.porterDuffModeOf(5)
                                )
                            }
                        ),
                        composer,
                        440,
                        56
                    )
                    composer.r(false)
                } else {
                    composer.T(36951098)
                    // The untoggled image has no colour filter and fills the full 24 size.
                    androidx.compose.foundation.e_2.b(
                        painter,
                        null,
                        r_2.g(
                            companion,
                            iconSize
                        ), null, null, 0.0f, null, composer, 440, 120
                    )
                    composer.r(false)
                }
                NodeGroups.endLayout(composer, false, true, false, false)
            }
            val endRestartGroup = composer.v()
            if (endRestartGroup != null) {
                // The restart block gets currentModifier, which may already be the companion,
                // along with the original i and i2, so the default bit in i2 still applies on a
                // re-run.
                endRestartGroup.restartBlock = ToggleIconRestart(isToggled, onClick, currentModifier, i, i2)
            }
        }

        /**
         * Encodes data with the given Base64 flags. Both a null array and any exception from
         * Base64.encodeToString raise UcsException with code 1005; the two cases differ only in
         * the message.
         */
        @JvmStatic
        @Throws(UcsException::class)
        fun encodeBase64(flags: Int, data: ByteArray?): String {
            if (data == null) {
                throw UcsException(1005L, "base64 encodeToString error: data is null")
            }
            try {
                return Base64.encodeToString(data, flags)
            } catch (e: java.lang.Exception) {
                throw UcsException(1005L, "base64 encodeToString error")
            }
        }

        /**
         * Unlike encodeBase64, a null string is not an error here: it returns a zero-length array.
         * Malformed input, which makes Base64.decode throw IllegalArgumentException, becomes
         * UcsException 1005.
         */
        @JvmStatic
        @Throws(UcsException::class)
        fun decodeBase64(flags: Int, data: String?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }
            try {
                return Base64.decode(data, flags)
            } catch (e: java.lang.Exception) {
                throw UcsException(1005L, "base64 decode error")
            }
        }

        /**
         * Decodes with flags 0 (Base64.DEFAULT) and reads the bytes as UTF-8. Null input returns
         * at once without decoding, and any decode failure becomes UcsException 1005.
         */
        @JvmStatic
        @Throws(UcsException::class)
        fun decodeBase64ToString(data: String?): String {
            if (data == null) {
                return ""
            }
            try {
                return String(Base64.decode(data, 0), StandardCharsets.UTF_8)
            } catch (e: java.lang.Exception) {
                throw UcsException(1005L, "base64 decode to string error")
            }
        }

        /**
         * Copies in chunks of up to 8192 bytes until read returns -1. Neither stream is closed or
         * flushed here, so the caller keeps ownership of both.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer: ByteArray = ByteArray(8192)
            var size: Int = input.read(buffer)
            while (size >= 0) {
                output.write(buffer, 0, size)
                size = input.read(buffer)
            }
        }

        /**
         * available() only sizes the initial buffer, with 8192 as a floor; the
         * ByteArrayOutputStream grows as needed, so an estimate that is too low still yields every
         * byte.
         */
        @JvmStatic
        fun readAllBytes(inputStream: InputStream): ByteArray {
            val buffer: ByteArrayOutputStream = ByteArrayOutputStream(Math.max(8192, inputStream.available()))
            copyStream(inputStream, buffer)
            return buffer.toByteArray()
        }

        /**
         * inputStream must not be null, since InputStreamReader throws on a null stream.
         * Characters are read 4096 at a time and appended until read returns -1. Bytes that are
         * not valid UTF-8 are replaced by the reader's decoder instead of raising an error, and
         * the stream is left open.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readStreamAsString(inputStream: InputStream?): String {
            val writer: StringWriter = StringWriter()
            val readChars: Reader = InputStreamReader(inputStream, "UTF-8")
            val arr: CharArray = CharArray(4096)
            while (true) {
                val length: Int = readChars.read(arr)
                if (-1 == length) {
                    return writer.toString()
                }
                writer.write(arr, 0, length)
            }
        }

        // Walks the supertypes up to the first class (or enum class) whose member scope is a k_2.
        @JvmStatic
        fun findLazyClassDescriptor(classDescriptor: ClassDescriptorRef): k_2? {
            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.a
            // Scans the direct supertypes in order and skips the Any type. The first declaration
            // of kind CLASS or ENUM_CLASS is taken, so interfaces are never chosen.
            val iterator = classDescriptor.defaultType().typeConstructor().supertypes().iterator()
            var superClass: ClassDescriptorRef? = null
            while (iterator.hasNext()) {
                val superType: TypeRef = iterator.next()
                if (TypeChecks.isAnyType(superType)) {
                    continue
                }
                val declaration = superType.typeConstructor().declaration()
                if (DescriptorKinds.isKind(declaration, ClassKind.CLASS) ||
                    DescriptorKinds.isKind(declaration, ClassKind.ENUM_CLASS)
                ) {
                    superClass = declaration as ClassDescriptorRef
                    break
                }
            }
            // Null is returned when no class supertype remains, which is how the recursion below
            // ends.
            if (superClass == null) {
                return null
            }

            // Worked chain: for C extends B extends A, if B's member scope is not a k_2 the call
            // repeats on B; if A's scope is, A's scope is returned. If A has only Any above it and
            // its scope is not a k_2, the result is null. The recursion depth equals the length of
            // the class chain.
            val descriptor = superClass.memberScope()
            val lazyDescriptor: k_2? = descriptor as? k_2
            return lazyDescriptor ?: findLazyClassDescriptor(superClass)
        }

        /**
         * imageUrl wins whenever it is non-null, even if apiRegion is set. For example, imageUrl
         * "US" gives PRIMARY no matter what apiRegion holds. Matching is exact and case-sensitive,
         * so "ru" also gives PRIMARY.
         */
        @JvmStatic
        fun resolveRegion(imageUrl: String?, apiRegion: String?): ViewMode {
            return when {
                imageUrl != null -> when (imageUrl) {
                    "RU" -> ViewMode.QUATERNARY
                    "DE" -> ViewMode.TERTIARY
                    "CN" -> ViewMode.SECONDARY
                    "SG" -> ViewMode.QUINARY
                    else -> ViewMode.PRIMARY
                }

                // apiRegion is matched by substring, and the first test that matches wins. A value
                // containing none of the four fragments, or both strings being null, gives
                // PRIMARY.
                apiRegion != null -> when {
                    apiRegion.contains("connect-drcn") -> ViewMode.SECONDARY
                    apiRegion.contains("connect-dre") -> ViewMode.TERTIARY
                    apiRegion.contains("connect-drru") -> ViewMode.QUATERNARY
                    apiRegion.contains("connect-dra") -> ViewMode.QUINARY

                    else -> ViewMode.PRIMARY
                }

                else -> ViewMode.PRIMARY
            }
        }

        /**
         * A byte of a UTF-8 coded string is a continuation byte if it is of the form 0b10XXXXXX (or
         * (-0x80)..(-0x41) as byte).
         */
        @JvmStatic
        fun Byte.isNotContinuationByte(): Boolean = this > (-65).toByte()

        // Copies the old value parameters onto the new owner, one per new parameter type.
        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: List<*>,
            oldValueParameters: Collection<*>,
            newOwner: DescriptorRequest?
        ): ArrayList<ValueParameterImpl> {
            newValueParameterTypes.size
            oldValueParameters.size
            // zip stops at the shorter list: 3 new types and 2 old parameters produce 2 copies,
            // and the extra type is dropped silently.
            val pairs = newValueParameterTypes.zip(oldValueParameters)
            val result: ArrayList<ValueParameterImpl> = ArrayList(CollectionSizes.expectedSize(pairs))

            for (pair in pairs) {
                // Each element must be a TypeRef or a ValueParameterImpl respectively; any other
                // element makes the cast throw ClassCastException.
                val type: TypeRef = pair.first as TypeRef
                val oldParameter: ValueParameterImpl = pair.second as ValueParameterImpl
                // The index is taken from the old parameter, not from its position in the list, so
                // the copies keep their original numbering.
                val index = oldParameter.index
                val annotations = oldParameter.getAnnotations()
                val name = oldParameter.getName()
                val declaresDefault = oldParameter.declaresDefault()
                // The vararg element type is not copied. When the old parameter had one, it is
                // recomputed through newOwner's descriptor utilities from the new type; otherwise
                // it stays null.
                val varargElementType = if (oldParameter.varargType != null) {
                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.j(newOwner).j().f(type)
                } else {
                    null
                }
                val source = oldParameter.getSource()
                val isCrossinline: Boolean = oldParameter.isCrossinline
                val isNoinline: Boolean = oldParameter.isNoinline

                // Every copy gets newOwner as its owner and null as its second argument.
                // Annotations, name, default flag, crossinline, noinline and source are carried
                // over from the old parameter.
                result.add(
                    ValueParameterImpl(
                        newOwner, null, index, annotations, name, type, declaresDefault,
                        isCrossinline, isNoinline, varargElementType, source
                    )
                )
            }

            return result
        }

        // Strips the leading slashes and prefixes exactly one.
        @JvmStatic
        fun normalizePath(path: String): String {
            // Worked examples: "///a/b" becomes "/a/b", "a" becomes "/a", "///" becomes "/", and
            // an empty string becomes "/". Trailing and inner slashes are left untouched.
            val length: Int = path.length
            var index = 0
            if (length > 0) {
                while (index < length && path[index] == '/') {
                    index++
                }
            }

            // index stops at the first non-slash character or at length, so substring returns
            // either the rest of the path or an empty string.
            return "/" + path.substring(index)
        }
    }
}
