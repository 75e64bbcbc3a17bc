/*
 * Draws the rows and card of a choice-of-installments list and a configurable text field, and also
 * packs float pairs into a long, builds an app-indexing request and rewrites an identifier's
 * prefix. Each of the three composable functions follows the same order. It first folds the
 * caller's change words and its own composer checks into dirty flags. It then either calls
 * composer.O() or emits its body. Last, it stores a restart block on the scope from composer.v()
 * that holds the arguments it was given. The non-composable helpers share no state with the
 * composables or with each other.
 */
package app.ui.helpers3

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import borders.Borders
import app.common3.AppHelpers
import casing.ParameterChecks
import com.facebook.AccessToken
import com.huawei.hms.locationSdk.A_2
import app.util2.ComposableLambdaHelper
import composeruntime.ComposableContentSetter
import composeruntime.ComposeEmpty
import composeruntime.ComposeUtils
import composeutil.ComposeGroups
import dialogs.InfoDialogHolder
import fieldcolors.FieldColors
import functions.Action
import functions.Callback
import functions.TwoArgCallback
import graph.AccessTokenHelper
import graph.RequestCallback
import graph.RequestItem
import graph.VisualTransform
import graphics.ColorValue
import graphics.FieldShape
import graphics.SolidBrush
import graphrequests.GraphSubscriber
import app.checkout3.CheckoutInstallmentOption
import interaction.Interactions
import keyboard.KeyboardHandlers
import keyboard.KeyboardSettings
import lambdas.ActionLambda
import app.cart.ProductComposables
import layoutpolicy.ButtonScope
import layoutpolicy.ColumnMeasurePolicies
import layoutpolicy.ContentPadding
import layoutpolicy.PaddingInsets
import layoutpolicy.RowColumnMeasurePolicies
import modifiers.Alignments
import modifiers.ComposeModifier
import modifiers.EmptyModifier
import naming.Uri
import painters.Painters
import resources.StringResources
import restart.RestartLambdas
import app.compose.lambdas.ComposeScreenLambda
import semantics.SemanticsModifiers
import semanticslambdas.SemanticsLambda
import session.SessionIds
import spacing.Spacers
import textalign.TextAlignment
import app.ui.trailingslot.DecorationContent
import app.ui.trailingslot.TextFieldContent
import textstyle.TextAppearance
import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import transformation.Transformations
import app.installment.InstallmentOptionItemViewState
import app.installment.InstallmentOptionsViewState
import java.util.Locale

// Packs two floats into one long, the first in the high 32 bits.
fun packFloatPair(first: Float, second: Float): Long {
    // The low word is masked with 0xFFFFFFFF because toLong() sign-extends. For example, second =
    // -1f has raw bits 0xBF800000, which is a negative Int, and without the mask its extended ones
    // would overwrite the 0x3F800000 of first = 1f in the high half.
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 4294967295L)
}

/**
 * Builds the same long, bit for bit, as packFloatPair for equal arguments, including the masking
 * of the low half.
 */
fun packFloatPairAlt(first: Float, second: Float): Long {
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 4294967295L)
}

/**
 * Draws one installment choice as a row: a checked or unchecked icon, a label, and then a weighted
 * column holding a title and an optional caption. Selecting it runs an action built from onSelect
 * and an InstallmentOptionItemViewState that wraps the installment.
 */
fun installmentRow(
    installment: CheckoutInstallmentOption,
    onSelect: Callback,
    composer: d_2,
    changed: Int,
) {
    composer.U(-877569517)
    var dirty = changed
    // Each parameter owns a group of bits in the change word, installment the mask 6 and onSelect
    // the mask 48. A group is filled here only when the caller left it clear, with 4 or 32 when
    // composer.f/h returns true and with 2 or 16 otherwise.
    if (changed and 6 == 0) {
        dirty = changed or (if (composer.f(installment)) 4 else 2)
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composer.h(onSelect)) 32 else 16)
    }
    // 19 keeps bits 1, 2 and 16, and the test against 18 requires bits 2 and 16 set and bit 1
    // clear. So the body is skipped only when both parameters got the 2/16 value and composer.C()
    // also returns true.
    if (dirty and 19 == 18 && composer.C()) {
        composer.O()
    } else {
        val installmentOptionItemViewState = InstallmentOptionItemViewState(installment)
        val modifier = EmptyModifier.instance
        val verticalArrangement = r_2.a
        composer.T(567176849)
        // The remembered action is rebuilt when onSelect's group reads 32, or when composer.f
        // reports the freshly built view state. Otherwise the action stored in the composer by an
        // earlier pass is reused.
        val invalid = (dirty and 112 == 32) or composer.f(installmentOptionItemViewState)
        var remembered = composer.K()
        // ComposeEmpty.empty marks a slot that has nothing stored yet, so the first pass always
        // creates the ActionLambda and stores it with f0.
        if (invalid || remembered === ComposeEmpty.empty) {
            remembered = ActionLambda(11, onSelect, installmentOptionItemViewState)
            composer.f0(remembered)
        }
        val onClick = remembered as Action
        composer.r(false)
        // The click action goes into the innermost modifier, and two c_2.l calls wrap it with the
        // values 16 and 4. The row's children use the plain EmptyModifier instead, so they do not
        // inherit this chain.
        val modifier2 = c_2.l(
            c_2.l(
                androidx.compose.foundation.e_2.g(verticalArrangement, null, onClick, 7),
                16f,
                0f,
                2,
            ),
            0f,
            4f,
            1,
        )
        val rowAlignment = Alignments.rowVertical
        composer.T(693286680)
        val rowPolicy = RowColumnMeasurePolicies.rowMeasurePolicy(
            androidx.compose.foundation.layout.b_2.a,
            rowAlignment,
            composer,
        )
        composer.T(-1323940314)
        val rowHash = composer.P_3
        val rowLocals = composer.n()
        val nodeFactory = androidx.compose.ui.node.d_2.b
        val rowContent = androidx.compose.ui.layout.d_2.f(modifier2)
        composer.W()
        // Inside the same group, O_3 chooses between creating a new node from nodeFactory and
        // calling i0, and the column below repeats this sequence.
        if (composer.O_3) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.f
        ComposeUtils.update(setMeasurePolicy, composer, rowPolicy)
        val setLocals = androidx.compose.ui.node.d_2.e
        ComposeUtils.update(setLocals, composer, rowLocals)
        val setHash = androidx.compose.ui.node.d_2.i_2
        // The hash setter is applied only on the O_3 path or when the value returned by K()
        // differs from rowHash, so an unchanged hash does not cause a redundant write.
        if (composer.O_3 || composer.K() != rowHash) {
            A_2.x(rowHash, composer, rowHash, setHash)
        }
        A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
        val rowColumnScope2 = ButtonScope.instance
        val modifier3 = r_2.g(modifier, 20f)
        val checked = installment.checked
        // The icon resource depends only on installment.checked, and the label colour below
        // switches on the same flag, accent when checked and secondary when not.
        val painter = Painters.painterResource(if (checked) 2131231323 else 2131231324, composer)
        androidx.compose.foundation.e_2.b(painter, null, modifier3, null, null, 0f, null, composer, 432, 120)
        val spacing = 8f
        Spacers.spacer(r_2.j(modifier, spacing), composer)
        val modifier4 = c_2.l(modifier, 0f, spacing, 1)
        val count = installment.count
        val string: String
        // A count of exactly 1 picks the plain string. Any other count, null included, picks the
        // formatted string with the count as its argument; for example, count 6 formats with 6,
        // and null formats with an empty string.
        if (count == null || count.toInt() != 1) {
            composer.T(318947020)
            string = StringResources.formattedStringResource(2131952669, arrayOf<Any>(count ?: ""), composer)
            composer.r(false)
        } else {
            composer.T(318852904)
            string = StringResources.stringResource(2131952670, composer)
            composer.r(false)
        }
        val textColor: Long
        if (checked) {
            composer.T(1288028134)
            textColor = (composer.k(ThemeKeyColors.localColors) as ColorScheme).accentColor()
            composer.r(false)
        } else {
            composer.T(1288083004)
            textColor = (composer.k(ThemeKeyColors.localColors) as ColorScheme).secondaryColor()
            composer.r(false)
        }
        val typography = ThemeKeyColors.localTypography
        composer.k(typography) as MaterialThemeSettings
        val labelMedium = MaterialThemeSettings.bodyStyle(composer)
        D_2.b(
            string, modifier4, textColor, 0L, null, null, null, 0L, null,
            TextAlignment(5), 0L, 0, false, 0, 0, null, labelMedium, composer, 48, 0, 65016,
        )
        // The column gets weight 1.0 with fill set to true, so it takes the row width left after
        // the icon, the 8-wide spacer and the label.
        val weight = rowColumnScope2.weight(modifier, 1.0f, true)
        val vertical = Alignments.columnHorizontal
        composer.T(-483455358)
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
            androidx.compose.foundation.layout.b_2.c,
            vertical,
            composer,
        )
        composer.T(-1323940314)
        val columnHash = composer.P_3
        val columnLocals = composer.n()
        val columnContent = androidx.compose.ui.layout.d_2.f(weight)
        composer.W()
        if (composer.O_3) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        ComposeUtils.update(setMeasurePolicy, composer, columnPolicy)
        ComposeUtils.update(setLocals, composer, columnLocals)
        if (composer.O_3 || composer.K() != columnHash) {
            A_2.x(columnHash, composer, columnHash, setHash)
        }
        A_2.y(0, columnContent, ComposableContentSetter(composer), composer, 2058660585)
        val summary = installment.summary
        // With count 3 the title is formatted from 3 and installmentAmount, and the summary
        // follows as a caption. With count 1 the summary itself becomes the title and no caption
        // is drawn, so the summary never appears twice.
        val string3 = if (count == null || count.toInt() != 1) StringResources.formattedStringResource(
            2131952667,
            arrayOf<Any?>(count ?: "", installment.installmentAmount),
            composer,
        ) else summary
        val titleAlignment = TextAlignment(6)
        composer.k(typography) as MaterialThemeSettings
        D_2.b(
            string3, null, 0L, 0L, null, null, null, 0L, null,
            titleAlignment, 0L, 0, false, 0, 0, null, MaterialThemeSettings.bodyStyle(composer), composer, 0, 0, 65022,
        )
        composer.T(94034454)
        // This is the same count test as the title, so the caption appears exactly when the title
        // is the formatted string.
        if (count == null || count.toInt() != 1) {
            val summaryAlignment = TextAlignment(6)
            composer.k(typography) as MaterialThemeSettings
            D_2.b(
                summary, null, 0L, 0L, null, null, null, 0L, null,
                summaryAlignment, 0L, 0, false, 0, 0, null, MaterialThemeSettings.captionStyle(composer), composer, 0, 0, 65022,
            )
        }
        composer.r(false)
        ComposeGroups.endGroups(composer, false, false, true, false)
        ComposeGroups.endGroups(composer, false, false, true, false)
        composer.r(false)
    }
    // The restart block is stored whether the body ran or was skipped. It captures the original
    // changed word rather than dirty.
    val scope = composer.v()
    if (scope != null) {
        scope.updateBlock = RestartLambdas(installment, changed, 17, onSelect)
    }
}

/**
 * Shows the option list inside a card with a 1-wide outline-coloured border and corners of radius
 * 8. The card's content is a composable lambda built from viewState and infoDialogHolder.
 */
fun itemListContent(
    modifier: ComposeModifier,
    viewState: InstallmentOptionsViewState,
    infoDialogHolder: InfoDialogHolder,
    bringIntoViewRequester: androidx.compose.foundation.relocation.b_2?,
    composer: d_2,
    changed: Int,
) {
    composer.U(2102807644)
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = changed or (if (composer.f(modifier)) 4 else 2)
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composer.f(viewState)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (composer.f(infoDialogHolder)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        dirty = dirty or (if (composer.h(bringIntoViewRequester)) 2048 else 1024)
    }
    // 1171 covers bit 1 and the 2/16/128/1024 values of the four parameter groups. Skipping needs
    // all four of those values set, bit 1 clear, and composer.C() true.
    if (dirty and 1171 == 1170 && composer.C()) {
        composer.O()
    } else if (!(viewState.options.items as Collection<*>).isEmpty()) {
        val modifier2 = modifier.then(r_2.a)
        // The bring-into-view modifier is added only when a requester is passed. A null requester
        // leaves the chain as modifier plus r_2.a.
        val modifier3 = if (bringIntoViewRequester != null) {
            androidx.compose.foundation.relocation.c_2.a(modifier2, bringIntoViewRequester)
        } else {
            modifier2
        }
        val borderWidth = 1f
        val cardColor = (composer.k(ThemeKeyColors.localColors) as ColorScheme).outlineColor()
        val cornerRadius = 8f
        // The border and the card both receive a rounded shape of radius 8, so the outline follows
        // the card's corners.
        AppHelpers.card(
            Borders.border(modifier3, borderWidth, cardColor, ShapeDefaults.rounded(cornerRadius)),
            ShapeDefaults.rounded(cornerRadius),
            0L,
            null,
            0,
            ComposableLambdaHelper.composableLambda(
                composer, -1452755622,
                ProductComposables(15, viewState, infoDialogHolder),
            ),
            composer, 1769472, 28,
        )
    }
    // The restart block receives the same four arguments and the original changed word.
    val scope = composer.v()
    if (scope != null) {
        scope.updateBlock = ComposeScreenLambda(
            modifier, viewState, infoDialogHolder,
            bringIntoViewRequester, changed, 12,
        )
    }
}

/**
 * Draws a text field. Its colours come from colors and are chosen by enabled and isError, and an
 * error background is used only when highlightError and isError are both true. The flag arithmetic
 * decides between skipping and recomputing, and the final call receives repacked flags.
 */
fun textFieldContent(
    value: String,
    onValueChange: Callback,
    modifier: ComposeModifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextAppearance,
    label: TwoArgCallback?,
    placeholder: TwoArgCallback?,
    twoArgCallback: TwoArgCallback?,
    twoArgCallback2: TwoArgCallback?,
    highlightError: Boolean,
    isError: Boolean,
    visualTransformation: VisualTransform?,
    keyboardOptions: KeyboardSettings?,
    keyboardActions: KeyboardHandlers?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: Interactions?,
    shape: FieldShape?,
    colors: FieldColors,
    contentPadding: ContentPadding?,
    minWidth: Float,
    minHeight: Float,
    composer: d_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int,
) {
    composer.U(1598400354)
    // Change flags of the first ten parameters.
    var dirty = if (changed and 0xe == 0) changed or (if (composer.f(value)) 4 else 2) else changed
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
    }
    // The bits of default follow parameter order. readOnly, as parameter 4, is 1 shl 4 = 0x10,
    // visualTransformation is 1 shl 12 = 0x1000 and keyboardActions is 1 shl 14 = 0x4000. A
    // defaulted parameter gets both bits of its slot instead of a composer check.
    val readOnlyDefault = default and 0x10
    if (readOnlyDefault != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or (if (composer.g(readOnly)) 16384 else 8192)
    }
    // textStyle's slot is given the fixed value 0x10 shl 12 without a composer check, and the slot
    // is cleared again before the flags are passed on.
    if (changed and 0x70000 == 0) {
        dirty = dirty or 0x10000
    }
    if (changed and 0x380000 == 0) {
        dirty = dirty or (if (composer.h(label)) 1048576 else 524288)
    }
    if (changed and 0x1c00000 == 0) {
        dirty = dirty or (if (composer.h(placeholder)) 8388608 else 4194304)
    }
    // The slot for twoArgCallback (0xe000000) is filled with 0x6000000 unconditionally, whatever
    // the caller sent.
    dirty = dirty or 0x6000000
    if (changed and 0x70000000 == 0) {
        dirty = dirty or (if (composer.h(twoArgCallback2)) 536870912 else 268435456)
    }
    // Change flags of the next ten parameters.
    var dirty1 = if (changed1 and 0xe == 0) changed1 or (if (composer.g(highlightError)) 4 else 2) else changed1
    if (changed1 and 0x70 == 0) {
        dirty1 = dirty1 or (if (composer.g(isError)) 32 else 16)
    }
    val visualTransformationDefault = default and 0x1000
    if (visualTransformationDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if (changed1 and 0x380 == 0) {
        dirty1 = dirty1 or (if (composer.f(visualTransformation)) 256 else 128)
    }
    // keyboardOptions (0x1c00), maxLines (0x80000 when the caller left the slot clear) and
    // minLines (0xc00000) get fixed values here instead of composer checks.
    dirty1 = dirty1 or 0xc00
    val keyboardActionsDefault = default and 0x4000
    var keyboardActionsValue = keyboardActions
    if (keyboardActionsDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if (changed1 and 0xe000 == 0) {
        dirty1 = dirty1 or (if (composer.f(keyboardActions)) 16384 else 8192)
    }
    if (changed1 and 0x70000 == 0) {
        dirty1 = dirty1 or (if (composer.g(singleLine)) 131072 else 65536)
    }
    if (changed1 and 0x380000 == 0) {
        dirty1 = dirty1 or 0x80000
    }
    dirty1 = dirty1 or 0xc00000
    if (changed1 and 0xe000000 == 0) {
        dirty1 = dirty1 or (if (composer.f(interactionSource)) 67108864 else 33554432)
    }
    if (changed1 and 0x70000000 == 0) {
        dirty1 = dirty1 or (if (composer.f(shape)) 536870912 else 268435456)
    }
    // dirty2 covers colors in 0xe. The contentPadding, minWidth and minHeight slots are only
    // filled inside the skip test, with 0x10 and 0xd80.
    val dirty2 = if (changed2 and 0xe == 0) changed2 or (if (composer.f(colors)) 4 else 2) else changed2

    var readOnlyValue = readOnly
    var maxLinesValue = maxLines
    var minLinesValue = minLines
    var minWidthValue = minWidth
    var minHeightValue = minHeight
    val style: TextAppearance
    val leading: TwoArgCallback?
    val transformation: VisualTransform?
    val padding: ContentPadding?
    val options: KeyboardSettings?
    if (dirty and 0x5b6db6db == 306783378 && dirty1 and 0x5b6db6db == 306783378 &&
        ((if (changed2 and 0x70 == 0) dirty2 or 0x10 else dirty2) or 0xd80) and 0x16db == 1170 &&
        composer.C()
    ) {
        // This branch is reached when every three-bit group of all three words holds the 2-style
        // value with its top bit clear, when bit 0 of each word is clear, and when composer.C()
        // returns true. The masks 0x5b6db6db and 0x16db check exactly the low and high bit of each
        // group.
        composer.O()
        // The supplied values are carried over so the restart block below still receives them on a
        // skipped pass.
        style = textStyle
        leading = twoArgCallback
        transformation = visualTransformation
        padding = contentPadding
        options = keyboardOptions
    } else {
        composer.Q()
        val dirtyWithDefaults: Int
        val dirty1WithDefaults: Int
        // With bit 0 of changed set and composer.A() false, the supplied arguments are kept. Only
        // the textStyle slot and the maxLines slot are cleared from the flags.
        if (changed and 1 != 0 && !composer.A()) {
            composer.O()
            leading = twoArgCallback
            transformation = visualTransformation
            options = keyboardOptions
            padding = contentPadding
            dirtyWithDefaults = dirty and 0x70000.inv()
            dirty1WithDefaults = 0x380000.inv() and dirty1
            style = textStyle
        } else {
            // In this branch only readOnly, visualTransformation and keyboardActions look at their
            // default bits. Style, keyboard options, padding, minimum sizes, line counts and the
            // leading slot get the values set here whatever was passed.
            readOnlyValue = if (readOnlyDefault != 0) false else readOnlyValue
            composer.k(ThemeKeyColors.localTypography) as MaterialThemeSettings
            style = TextAppearance.copyWith(
                MaterialThemeSettings.inputStyle(composer), ColorValue.unspecified,
                0L, null, null, 0L, 0L, null, null, 16777214,
            )
            dirtyWithDefaults = dirty and 0x70000.inv()
            transformation = if (visualTransformationDefault != 0) Transformations.none else visualTransformation
            options = KeyboardSettings(7, 27)
            keyboardActionsValue = if (keyboardActionsDefault != 0) KeyboardHandlers.defaultHandlers else keyboardActionsValue
            // singleLine true gives maxLines 1; otherwise there is no practical line limit.
            maxLinesValue = if (singleLine) 1 else Int.MAX_VALUE
            val vertical = 0f
            val horizontal = 12f
            // The padding is 12 on the left and right and 0 on the top and bottom, and the minimum
            // size becomes 280 by 44.
            val insets = PaddingInsets(horizontal, vertical, horizontal, vertical)
            minWidthValue = 280f
            minHeightValue = 44f
            padding = insets
            dirty1WithDefaults = 0x380000.inv() and dirty1
            leading = null
            minLinesValue = 1
        }
        composer.s()
        composer.T(1491672801)
        // An unspecified text colour falls back to the enabled or disabled colour.
        var textColor = style.color()
        if (textColor == ColorValue.unspecified) {
            composer.T(9804418)
            val color = if (enabled) colors.textColor else colors.disabledTextColor
            val colorState = androidx.compose.runtime.e_2.k(ColorValue(color), composer)
            composer.r(false)
            textColor = (colorState.getValue() as ColorValue).value
        }
        composer.r(false)
        val mergedStyle = style.merge(TextAppearance(textColor, 0L, null, null, 16777214))
        val backgroundColor: Long
        // The error background is used only when highlightError and isError are both true. An
        // isError alone still changes the cursor colour below but not the background.
        if (highlightError && isError) {
            composer.T(-1002603158)
            backgroundColor = ((composer.k(ThemeKeyColors.localColors) as ColorScheme).accentColorState.getValue() as ColorValue).value
            composer.r(false)
        } else {
            composer.T(1491681356)
            composer.T(-1423938813)
            val background = colors.backgroundColor
            val backgroundState = androidx.compose.runtime.e_2.k(ColorValue(background), composer)
            composer.r(false)
            backgroundColor = (backgroundState.getValue() as ColorValue).value
            composer.r(false)
        }
        // A non-null label adds a semantics modifier. A disabled field draws its background at
        // half alpha, and the result is then sized with the minimum width and height.
        val fieldModifier = r_2.a(
            androidx.compose.foundation.e_2.d(
                if (label != null) SemanticsModifiers.semantics(modifier, true, SemanticsLambda(26)) else modifier,
                if (!enabled) ColorValue.withAlpha(backgroundColor, 0.5f) else backgroundColor,
                shape,
            ),
            minWidthValue,
            minHeightValue,
        )
        val shiftedRight = dirty1WithDefaults shr 3
        composer.T(-1446422485)
        val cursorColor = if (isError) colors.errorCursorColor else colors.cursorColor
        val cursorState = androidx.compose.runtime.e_2.k(ColorValue(cursorColor), composer)
        composer.r(false)
        val cursorBrush = SolidBrush((cursorState.getValue() as ColorValue).value)
        // The decoration lambda receives the resolved transformation, leading slot and padding,
        // not the raw arguments.
        val decoration = ComposableLambdaHelper.composableLambda(
            composer, 1360611845,
            DecorationContent(
                value, enabled, singleLine, transformation, interactionSource, isError,
                label, placeholder, leading, twoArgCallback2, colors, padding, shape,
            ),
        )
        // The flags are moved into the callee's slot positions. 0xfc7e keeps value, onValueChange,
        // enabled and readOnly but drops modifier and textStyle, which are replaced by
        // fieldModifier and mergedStyle. shl 9 moves keyboardOptions, keyboardActions and
        // singleLine up, for example 0xe000 becomes 0x1c00000.
        val shiftedLeft = dirty1WithDefaults shl 9
        // In the second flag word, shr 21 brings minLines down to 0xe, shr 3 brings
        // visualTransformation to 0x70, and shr 15 brings interactionSource to 0x1c00.
        androidx.compose.foundation.text.d_2.c(
            value, onValueChange, fieldModifier, enabled, readOnlyValue, mergedStyle, options,
            keyboardActionsValue, singleLine, maxLinesValue, minLinesValue, transformation, null,
            interactionSource, cursorBrush, decoration, composer,
            (dirtyWithDefaults and 0xfc7e) or (shiftedLeft and 0x380000) or
                (shiftedLeft and 0x1c00000) or (shiftedLeft and 0xe000000),
            ((dirty1WithDefaults shr 21) and 0xe) or 0x30000 or (shiftedRight and 0x70) or
                ((dirty1WithDefaults shr 15) and 0x1c00),
        )
    }

    // The block captures the resolved values, such as readOnlyValue, style and padding, together
    // with the original change words and default.
    val scope = composer.v()
    if (scope != null) {
        scope.updateBlock = TextFieldContent(
            value, onValueChange, modifier, enabled, readOnlyValue, style, label, placeholder,
            leading, twoArgCallback2, highlightError, isError, transformation, options,
            keyboardActionsValue, singleLine, maxLinesValue, minLinesValue, interactionSource,
            shape, colors, padding, minWidthValue, minHeightValue, changed, changed1, changed2, default,
        )
    }
}

/**
 * Builds an app-indexing request for the given application id that carries the serialized tree
 * plus app, platform and session details. Its callback is set to RequestCallback(2).
 */
fun buildAppIndexingRequest(tree: String, accessToken: AccessToken?, applicationId: String): RequestItem {
    // The path is applicationId followed by /app_indexing, for example 123 gives 123/app_indexing.
    // Locale.US keeps the formatting independent of the device locale.
    val createRequest = GraphSubscriber.createRequest(
        accessToken, String.format(Locale.US, "%s/app_indexing", *arrayOf(applicationId)), null, null,
    )
    // Parameters already present on the request are kept and added to; a new Bundle is created
    // only when there are none.
    var bundle2 = createRequest.parameters
    if (bundle2 == null) {
        bundle2 = Bundle()
    }
    bundle2.putString("tree", tree)
    val context = AccessTokenHelper.applicationContext()
    // A package that cannot be found sends an empty app_version instead of failing the request.
    val versionName: String = try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
    bundle2.putString("app_version", versionName)
    bundle2.putString("platform", "android")
    bundle2.putString("request_type", "app_indexing")
    bundle2.putString("device_session_id", SessionIds.deviceSessionId())
    createRequest.parameters = bundle2
    createRequest.setCallback(RequestCallback(2))
    return createRequest
}

/**
 * Builds an identifier from uri by checking a leading prefix. The prefix is either replaced with
 * newPrefix or stripped, and the rest is decapitalized. Null is returned whenever the input or the
 * result does not qualify.
 */
fun replaceUriPrefix(uri: Uri, prefix: String, newPrefix: String?, flags: Int): Uri? {
    // Flag 4 enables strip-and-decapitalize, and flag 8 ignores newPrefix even when one is given.
    val startsWith = (flags and 4) != 0
    val scheme = if (flags and 8 != 0) null else newPrefix
    if (uri.special) return null
    var uriString = uri.asString()
    // The prefix must match case-sensitively and be followed by at least one more character, so a
    // uri equal to the prefix gives null.
    if (!uriString.startsWith(prefix, false) || uriString.length == prefix.length) return null
    val parse2 = uriString[prefix.length]
    // The character after the prefix must not be a lowercase letter a–z ('{' follows 'z'). With
    // prefix get, getName passes and gettext gives null.
    if ('a' <= parse2 && parse2 < '{') return null
    // With prefix get and newPrefix set, getName becomes setName, and no decapitalizing happens.
    if (scheme != null) return Uri.identifier(scheme + uriString.removePrefix(prefix))
    // Without flag 4 the original uri is returned unchanged, prefix included.
    if (!startsWith) return uri
    uriString = uriString.removePrefix(prefix)
    // This path applies only when the remainder starts with a character that isUpperCaseAt
    // accepts.
    if (uriString.isNotEmpty() && ParameterChecks.isUpperCaseAt(0, uriString)) {
        if (uriString.length != 1 && ParameterChecks.isUpperCaseAt(1, uriString)) {
            // Lowercases the leading run of capitals except the one starting the next word.
            var next: Int? = null
            // Indexes 0 and 1 are already known to be uppercase, so next, when found, is at least
            // 2 and end is at least 1.
            for (index in 0..uriString.length - 1) {
                if (!ParameterChecks.isUpperCaseAt(index, uriString)) {
                    next = index
                    break
                }
            }
            // For URLValue the first non-capital is at index 4, so end is 3. URL is lowercased and
            // Value kept, which gives urlValue.
            uriString = if (next != null) {
                val end = next - 1
                ParameterChecks.toLowerCaseAscii(uriString.substring(0, end)) + uriString.substring(end)
            } else {
                // A remainder made only of capitals, such as URL, is lowercased entirely.
                ParameterChecks.toLowerCaseAscii(uriString)
            }
        } else if (uriString.isNotEmpty()) {
            val parse22 = uriString[0]
            // A single leading capital A–Z ('[' follows 'Z') is lowercased, so Name becomes name.
            if ('A' <= parse22 && parse22 < '[') {
                uriString = Character.toLowerCase(parse22) + uriString.substring(1)
            }
        }
    }
    // The decapitalized text must still pass isValidIdentifier, or the function returns null.
    return if (Uri.isValidIdentifier(uriString)) Uri.identifier(uriString) else null
}
