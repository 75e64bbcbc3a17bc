/*
 * Supplies the content bodies for several composable slots, choosing one of nine branches by kind
 * and casting data, receiver, d and i1 to the types that branch expects. Most branches render one
 * text through D_2.b. The string is picked from the data's state (card selection, saved or new
 * card, PIN type, embroidery area), and the style comes from MaterialThemeSettings or is built
 * locally. The other branches emit a list item with a spacer, a notice text, or an icon button.
 * Each branch except kind 5 emits content only when its masked flag check fails or c.C() returns
 * false, and otherwise calls c.O(); every branch returns Unit.INSTANCE.
 */
package app.checkout.rewards

import text.TextAppearance

import scopes.ButtonScope

import functions.InflateFunction
import functions.NoArgAction

import textalign.TextAlignment

import modifier.ComposeModifier
import modifier.ModifierCompanion

import android.content.Context

import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2

import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassPinType
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea

import masterpass.otp.MasterPassOtpViewState

import collections.Unit

import animation.VisibilityScope
import colors.Colors
import graphics.Painter
import listitems.ItemContentKt
import resources.StringResources
import spacing.SpacerKt
import uikit.TextUnits
import app.ui.helpers2.AppUtils
import app.theme.DefaultTextStyles
import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import app.parcel2.EmbroiderySummaryDialogLambda
import app.ui.screen.ImageButtonComposable
import cardinformation.CardInformationViewState
import app.compose.icon.LargeSize
import factories.CircleCancelIconHolder

/**
 * data holds the one value the chosen branch needs, so kind and data must match: a kind paired
 * with a differently typed data, receiver or d fails with ClassCastException at the cast.
 */
class ComposeContentLambda(val data: Any?, val kind: Int) : InflateFunction {

    override fun invoke(receiver: Any?, d: Any?, i1: Any?): Any? {
        when (kind) {
            0 -> {
                val b = receiver as ButtonScope
                val c = d as androidx.compose.runtime.d_2
                val i = (i1 as Number).toInt()
                // Content is emitted unless the flag masked with 0x11 equals 16 and c.C() is true;
                // for example i = 16 takes the c.O() path when c.C() holds, while i = 17 gives 17
                // and always emits.
                if ((i and 0x11) != 16 || !c.C()) {
                    // A selection id other than "0" picks 2131951979, and an id equal to "0" picks
                    // 2131952692.
                    val text = StringResources.stringResource(if (!((data as CardSummaryState).selection.id == "0")) 2131951979 else 2131952692, c)
                    c.k(ThemeKeyColors.settings) as MaterialThemeSettings
                    // Only the text and the button style from MaterialThemeSettings are supplied;
                    // the other positional arguments are null, zero or false.
                    D_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialThemeSettings.buttonTextStyle(c),
                        c, 0, 0, 65534
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            1 -> {
                val b = receiver as androidx.compose.foundation.lazy.b_2
                val c = d as androidx.compose.runtime.d_2
                val i = (i1 as Number).toInt()
                // Masks with 81 instead of 0x11: i = 48 gives 16 and may skip, while i = 49 gives
                // 17 and always emits.
                if ((i and 81) != 16 || !c.C()) {
                    ItemContentKt.ItemContent(data as ComposeModifier, c, 0)
                    // The spacer sits in the same branch as ItemContent, so it is emitted only
                    // when the item is.
                    SpacerKt.Spacer(r_2.d(ModifierCompanion.INSTANCE, 8), c)
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            2 -> {
                val b = receiver as ButtonScope
                val c = d as androidx.compose.runtime.d_2
                val i = (i1 as Number).toInt()
                if ((i and 81) != 16 || !c.C()) {
                    val infoModel: InfoModel = data as InfoModel
                    c.k(ThemeKeyColors.settings) as MaterialThemeSettings
                    // Builds the style locally instead of taking a theme style: primary colour, 14
                    // sp, bold weight and the default font family, with 16252892 passed as given.
                    val style = TextAppearance(
                        MaterialThemeSettings.colors(c).primary(),
                        TextUnits.sp(14),
                        MaterialThemeSettings.fontWeights(c).bold,
                        DefaultTextStyles.fontFamily,
                        16252892
                    )
                    val alignment = TextAlignment(3)
                    // Unlike kind 0, this call passes the alignment in the tenth position, and its
                    // final argument is 65022 instead of 65534.
                    D_2.b(
                        infoModel.buttonText, null, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null,
                        style,
                        c, 0, 0, 65022
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            3 -> {
                // Here the receiver, not data, is the InfoModel; data is the NoArgAction handed to
                // c_2.a.
                val infoModel: InfoModel = receiver as InfoModel
                val c = d as androidx.compose.runtime.d_2
                var i2: Int = (i1 as Number).toInt()
                // When none of the bits 2, 4 and 8 is set, the flag gains 4 if c.f(infoModel)
                // returns true and 2 otherwise; starting from 0 with c.f true gives i2 = 4.
                if ((i2 and 14) == 0) {
                    i2 = i2 or if (c.f(infoModel)) 4 else 2
                }
                // After that adjustment the check masks with 91 against 18: i2 = 18 can take the
                // c.O() path, while i2 = 4 gives 0 and always emits.
                if ((i2 and 91) != 18 || !c.C()) {
                    // The flag passed on is i2 shifted left by 3 and masked with 112, so i2 = 4
                    // becomes 32 and i2 = 2 becomes 16.
                    com.bumptech.glide.c_2.a(
                        null,
                        infoModel,
                        data as NoArgAction,
                        c,
                        i2 shl 3 and 112
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            4 -> {
                val b = receiver as ButtonScope
                val c = d as androidx.compose.runtime.d_2
                val i = (i1 as Number).toInt()
                if ((i and 81) != 16 || !c.C()) {
                    val areaName = data as EmbroideryArea
                    c.k(ThemeKeyColors.settings) as MaterialThemeSettings
                    // The theme's chip text style gets the default font family; the colour is
                    // chosen separately below and passed outside the style.
                    val style = DefaultTextStyles.withFontFamily(MaterialThemeSettings.chipTextStyle(c))
                    val color: Long
                    // A selected area uses the accent colour and any other area the content
                    // colour. Each branch first calls c.T with its own constant, c.r(false)
                    // follows either one, and the colour then goes in as the third argument of
                    // D_2.b.
                    if (areaName.isSelected) {
                        c.T(-183716390)
                        color = (c.k(ThemeKeyColors.colors) as ColorScheme).accent()
                    } else {
                        c.T(-183715388)
                        color = (c.k(ThemeKeyColors.colors) as ColorScheme).content()
                    }
                    c.r(false)
                    D_2.b(
                        areaName.name, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style,
                        c, 0, 0, 65530
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            5 -> {
                // Unlike the other kinds, this branch has no skip check, so the notice is emitted
                // on every call; i1 must still be a Number for the conversion.
                val v = receiver as VisibilityScope
                val d2: androidx.compose.runtime.d_2 = d as androidx.compose.runtime.d_2
                (i1 as Number).toInt()

                // The modifier is built from ModifierCompanion.INSTANCE and the b_2 value held in
                // data, and the two padding helpers below then wrap it.
                val modifier: ComposeModifier = androidx.compose.foundation.relocation.c_2.a(
                    ModifierCompanion.INSTANCE,
                    data as androidx.compose.foundation.relocation.b_2
                )
                // The same 6 goes to c_2.n and again as the second argument of c_2.l, so both
                // padding calls share one value; the notice string is formatted with the single
                // argument 20.0.
                val padding: Float = 6f
                AppUtils.NoticeText(
                    StringResources.formattedStringResource(2131952217, arrayOf<Any>(20.0), d2),
                    androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.c_2.n(modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                        padding,
                        0.0f,
                        2
                    ),
                    androidx.compose.foundation.layout.b_2.a,
                    null,
                    false,
                    true,
                    d2,
                    1575936,
                    48
                )
                return Unit.INSTANCE
            }
            6 -> {
                val b = receiver as ButtonScope
                val c = d as androidx.compose.runtime.d_2
                val i = (i1 as Number).toInt()
                if ((i and 81) != 16 || !c.C()) {
                    // The Context is read through c.k with androidx.compose.ui.platform.i.b, and
                    // the cast throws if that value is not a Context.
                    val context: Context = c.k(androidx.compose.ui.platform.i.b) as Context
                    // A BANK_PIN request shows 2131952494 and every other pin type shows
                    // 2131952496; the style argument is null here, and the final argument is
                    // 131070 rather than 65534.
                    D_2.b(
                        if ((data as MasterPassOtpViewState).request.pinType == MasterPassPinType.BANK_PIN) {
                            context.getString(2131952494)
                        } else context.getString(2131952496),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null,
                        c, 0, 0, 131070
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            7 -> {
                // The receiver supplies IconButton, which draws the cancel icon, and data is the
                // EmbroiderySummaryDialogLambda passed as its click handler.
                val scope: ImageButtonComposable = receiver as ImageButtonComposable
                val c = d as androidx.compose.runtime.d_2
                var i2: Int = (i1 as Number).toInt()
                if ((i2 and 14) == 0) {
                    i2 = i2 or if (c.f(scope)) 4 else 2
                }
                if ((i2 and 91) != 18 || !c.C()) {
                    // The flag is i2 shifted left by 15, masked with 458752 and combined with
                    // 27648: i2 = 4 gives 131072 or 27648 = 158720.
                    scope.IconButton(
                        CircleCancelIconHolder.icon.getValue() as Painter,
                        null,
                        data as EmbroiderySummaryDialogLambda,
                        LargeSize.INSTANCE,
                        Colors.defaultTint,
                        c,
                        i2 shl 15 and 458752 or 27648,
                        2
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
            else -> {
                val b = receiver as ButtonScope
                val c = d as androidx.compose.runtime.d_2
                val i = (i1 as Number).toInt()
                // Masks with 17 instead of 81: i = 16 may skip, while i = 17 always emits.
                if ((i and 17) != 16 || !c.C()) {
                    val cardInformationViewState: CardInformationViewState = data as CardInformationViewState
                    // Only a state with neither a saved nor a new card selects 2131951949; if
                    // either exists, for example a new card alone, 2131951948 is used.
                    val text = StringResources.stringResource(
                        if (!cardInformationViewState.hasSavedCard() && !cardInformationViewState.hasNewCard()) 2131951949 else 2131951948,
                        c
                    )
                    c.k(ThemeKeyColors.settings) as MaterialThemeSettings
                    // The style is built inline from the accent colour, 12 sp, medium weight and
                    // the default font family.
                    D_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextAppearance(
                            MaterialThemeSettings.colors(c).accent(),
                            TextUnits.sp(12),
                            MaterialThemeSettings.fontWeights(c).medium,
                            DefaultTextStyles.fontFamily,
                            16252892
                        ),
                        c, 0, 0, 65534
                    )
                } else {
                    c.O()
                }
                return Unit.INSTANCE
            }
        }
    }
}
