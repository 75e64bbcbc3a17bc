/*
 * Draws one of four pieces of cart UI, chosen by variant, each wired to the same callback.
 * Variants 0 and 1 pass a CallbackRunner to com.bumptech.glide.e_2.f with
 * SecondaryCircleButtonStyle and SmallButtonSize. They differ only in group key, runner code and
 * content. Variant 2 builds an outer row holding an inner row of image and label, then a bordered
 * button. Any other variant builds a clickable 42f box whose row shows an image and label, with
 * clicks going through DebouncedClick and a long state that starts at 0L.
 */
package app.cart

import O.U_2
import adapters.ComposeSingletons
import androidx.compose.material.D_2
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import app.ui.button.SecondaryCircleButtonStyle
import app.ui.button.SmallButtonSize
import clicks.DebouncedClick
import com.huawei.hms.locationSdk.A_2
import content.BorderedButtonContent
import fonts.AppFonts
import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import w.z_2

/**
 * variant is read on every invoke, so one instance always draws the same piece; callback is only
 * wrapped here and never called directly.
 */
class CartScreenContent(
    val callback: () -> Unit,
    val variant: Int
) : (Any?, Any?) -> Any {
    /**
     * p1 must be the composer and p2 a Number, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            // With mask 0xb, a p2 of 2 gives 2, and if composer.C() is true, composer.O() runs
            // instead of drawing; a p2 of 3 gives 3, so the button is drawn.
            0 -> {
                val composer = p1 as androidx.compose.runtime.d_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
                    composer.O()
                } else {
                    composer.T(-2039692585)
                    // The runner is rebuilt only when composer.f(callback) is true or composer.K()
                    // returned O.d_2.a; otherwise the value from composer.K() is reused, so the
                    // button keeps the same lambda object across passes.
                    val changed = composer.f(callback)
                    var onClick = composer.K()
                    if (changed || onClick === O.d_2.a) {
                        onClick = CallbackRunner(callback, 0)
                        composer.f0(onClick)
                    }
                    composer.r(false)
                    // onClick is cast to () -> Unit whichever path set it, so whatever
                    // composer.K() returned must be such a function.
                    com.bumptech.glide.e_2.f(
                        onClick as () -> Unit,
                        SecondaryCircleButtonStyle,
                        SmallButtonSize,
                        androidx.compose.foundation.layout.r_2.n(Z.g_2.a, null, 3),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonStyle.content,
                        composer,
                        3072,
                        48,
                        2032
                    )
                }
            }
            // Same steps as variant 0, with a different group key, CallbackRunner code 6 and
            // ComposeSingletons.content in place of ButtonStyle.content.
            1 -> {
                val composer = p1 as androidx.compose.runtime.d_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
                    composer.O()
                } else {
                    composer.T(1626588538)
                    val changed = composer.f(callback)
                    var onClick = composer.K()
                    if (changed || onClick === O.d_2.a) {
                        onClick = CallbackRunner(callback, 6)
                        composer.f0(onClick)
                    }
                    composer.r(false)
                    com.bumptech.glide.e_2.f(
                        onClick as () -> Unit,
                        SecondaryCircleButtonStyle,
                        SmallButtonSize,
                        androidx.compose.foundation.layout.r_2.n(Z.g_2.a, null, 3),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeSingletons.content,
                        composer,
                        3072,
                        48,
                        2032
                    )
                }
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.d_2
                // Variant 2 and the else branch mask p2 with 3 instead of 0xb: a p2 of 6 gives 2
                // and may skip, while a p2 of 7 gives 3 and draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.O()
                } else {
                    val modifier = Z.g_2.a
                    // Only the outer row gets its modifier through layout.c_2.k with 16f and 4f;
                    // the inner row uses bare Z.g_2.a.
                    val rowModifier = androidx.compose.foundation.layout.c_2.k(modifier, 16f, 4f)
                    val verticalAlignment = Z.a_2.j
                    val outerArrangement = androidx.compose.foundation.layout.b_2.e
                    // outer row
                    composer.T(693286680)
                    // The outer row uses arrangement b_2.e and the inner row uses b_2.a, both with
                    // the same vertical alignment Z.a_2.j.
                    val outerPolicy = B.v_2.a(outerArrangement, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val outerKey = composer.P_3
                    val outerLocals = composer.n()
                    // createNode and the three setter values below are read once and reused for
                    // the inner row, so both nodes go through identical steps.
                    val createNode = androidx.compose.ui.node.d_2.b
                    val outerContent = androidx.compose.ui.layout.d_2.f(rowModifier)
                    composer.W()
                    // The same O_3 check that picks m(createNode) over i0() also forces A_2.x
                    // below, so both steps see the same path.
                    if (composer.O_3) {
                        composer.m(createNode)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    O.h_2.I(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    O.h_2.I(setLocals, composer, outerLocals)
                    val setCompositeKey = androidx.compose.ui.node.d_2.i_2
                    // A_2.x receives outerKey twice and runs when O_3 is true or composer.K() no
                    // longer equals outerKey; an equal stored key skips it.
                    if (composer.O_3 || composer.K() != outerKey) {
                        A_2.x(outerKey, composer, outerKey, setCompositeKey)
                    }
                    // The inner row's steps come right after this call and before either T1.a_2.A
                    // call, which is how the code places it inside the outer row.
                    A_2.y(0, outerContent, U_2(composer), composer, 2058660585)
                    // inner row with logo and label
                    composer.T(693286680)
                    val innerPolicy = B.v_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val innerKey = composer.P_3
                    val innerLocals = composer.n()
                    val innerContent = androidx.compose.ui.layout.d_2.f(modifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(createNode)
                    } else {
                        composer.i0()
                    }
                    O.h_2.I(setMeasurePolicy, composer, innerPolicy)
                    O.h_2.I(setLocals, composer, innerLocals)
                    if (composer.O_3 || composer.K() != innerKey) {
                        A_2.x(innerKey, composer, innerKey, setCompositeKey)
                    }
                    A_2.y(0, innerContent, U_2(composer), composer, 2058660585)
                    // The image is loaded through U8.c_2.j and gets no modifier, hence 48 and 124;
                    // the else branch passes r_2.g(modifier, 24f) and uses 432 and 120.
                    androidx.compose.foundation.e_2.b(
                        U8.c_2.j(2131231211, composer),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        124
                    )
                    // A 42f value through r_2.j goes between image and label here; the else branch
                    // uses 12f.
                    I7.a_2.b(androidx.compose.foundation.layout.r_2.j(modifier, 42f), composer)
                    val label = a.a_2.l(2131952651, composer)
                    composer.k(ThemeKeyColors.localTypography) as MaterialThemeSettings
                    // The label style is not used as is: A0.t_2 combines labelStyle's f(),
                    // r9.c_2.h(12), emphasisStyle's d and AppFonts.family.
                    D_2.b(
                        label,
                        null,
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
                        A0.t_2(
                            MaterialThemeSettings.labelStyle(composer).f(),
                            r9.c_2.h(12),
                            MaterialThemeSettings.emphasisStyle(composer).d,
                            AppFonts.family,
                            16252892
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // This is the first of two T1.a_2.A calls and follows the inner row's content,
                    // so the button below comes after the inner row but before the outer row's
                    // matching call.
                    T1.a_2.A(composer, false, true, false, false)
                    // Same reuse rule as in variants 0 and 1, with its own group key and
                    // CallbackRunner code 8.
                    composer.T(1778381853)
                    val changed = composer.f(callback)
                    var onClick = composer.K()
                    if (changed || onClick === O.d_2.a) {
                        onClick = CallbackRunner(callback, 8)
                        composer.f0(onClick)
                    }
                    composer.r(false)
                    // The button gets the runner, H.f_2.a, a border built from the color scheme's
                    // borderColor with 1, and BorderedButtonContent.content.
                    androidx.compose.material.b_2.g(
                        onClick as () -> Unit,
                        null,
                        H.f_2.a,
                        x9.a_2.a((composer.k(ThemeKeyColors.localColors) as ColorScheme).borderColor, 1),
                        BorderedButtonContent.content,
                        composer,
                        805306368,
                        414
                    )
                    // This second call follows the outer row's content and mirrors the earlier one
                    // for the inner row.
                    T1.a_2.A(composer, false, true, false, false)
                }
            }
            else -> {
                // Reached for every variant other than 0, 1 and 2, including negative values.
                val composer = p1 as androidx.compose.runtime.d_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.O()
                } else {
                    val modifier = Z.g_2.a
                    // The box modifier starts from r_2.a with 42f rather than from Z.g_2.a, which
                    // the image and spacer use.
                    val boxModifier = androidx.compose.foundation.layout.r_2.d(androidx.compose.foundation.layout.r_2.a, 42f)
                    // The long state comes from z_2.d with two group keys. Only when it equals
                    // O.d_2.a is a new one made with O.h_2.C(0L) and stored through f0, so it
                    // starts at 0L and is then reused.
                    var lastClick = z_2.d(composer, -706892859, 1804451255)
                    if (lastClick === O.d_2.a) {
                        lastClick = O.h_2.C(0L)
                        composer.f0(lastClick)
                    }
                    // The stored value must be a ParcelableSnapshotMutableLongState, or this cast
                    // throws.
                    val state = lastClick as ParcelableSnapshotMutableLongState
                    composer.r(false)
                    // Unlike the runners in the other variants, DebouncedClick is built anew on
                    // each pass rather than stored; it gets the callback, the long state and 1.
                    val onClick = DebouncedClick(callback, state, 1)
                    composer.r(false)
                    // The click handler goes onto the box's modifier through e_2.g with 7, so it
                    // belongs to the box and not to the row or label.
                    val clickableModifier = androidx.compose.foundation.e_2.g(boxModifier, null, onClick, 7)
                    // clickable box
                    composer.T(733328855)
                    // The box uses policy f_2.c with Z.a_2.a and false; its node steps match
                    // variant 2's, and createNode and the setters are reused for the row.
                    val boxPolicy = androidx.compose.foundation.layout.f_2.c(Z.a_2.a, false, composer)
                    composer.T(-1323940314)
                    val boxKey = composer.P_3
                    val boxLocals = composer.n()
                    val createNode = androidx.compose.ui.node.d_2.b
                    val boxContent = androidx.compose.ui.layout.d_2.f(clickableModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(createNode)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    O.h_2.I(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    O.h_2.I(setLocals, composer, boxLocals)
                    val setCompositeKey = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != boxKey) {
                        A_2.x(boxKey, composer, boxKey, setCompositeKey)
                    }
                    A_2.y(0, boxContent, U_2(composer), composer, 2058660585)
                    // row with icon and label
                    val rowModifier = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.r_2.c,
                        16f,
                        0.0f,
                        2
                    )
                    // The row inside the box is built from r_2.c with 16f, 0f and 2, and lays out
                    // with b_2.a and Z.a_2.j like variant 2's inner row.
                    val verticalAlignment = Z.a_2.j
                    composer.T(693286680)
                    val rowPolicy = B.v_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val rowKey = composer.P_3
                    val rowLocals = composer.n()
                    val rowContent = androidx.compose.ui.layout.d_2.f(rowModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(createNode)
                    } else {
                        composer.i0()
                    }
                    O.h_2.I(setMeasurePolicy, composer, rowPolicy)
                    O.h_2.I(setLocals, composer, rowLocals)
                    if (composer.O_3 || composer.K() != rowKey) {
                        A_2.x(rowKey, composer, rowKey, setCompositeKey)
                    }
                    A_2.y(0, rowContent, U_2(composer), composer, 2058660585)
                    androidx.compose.foundation.e_2.b(
                        U8.c_2.j(2131231232, composer),
                        null,
                        androidx.compose.foundation.layout.r_2.g(modifier, 24f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    I7.a_2.b(androidx.compose.foundation.layout.r_2.j(modifier, 12f), composer)
                    // The label uses bodyStyle unchanged, unlike variant 2's derived style.
                    val label = a.a_2.l(2131952697, composer)
                    composer.k(ThemeKeyColors.localTypography) as MaterialThemeSettings
                    D_2.b(
                        label,
                        null,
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
                        MaterialThemeSettings.bodyStyle(composer),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // There is one T1.a_2.A call per nested layout, innermost first: the row's,
                    // then the box's.
                    T1.a_2.A(composer, false, true, false, false)
                    T1.a_2.A(composer, false, true, false, false)
                }
            }
        }
        // Every variant returns Unit, whether it drew or took the composer.O() path.
        return Unit
    }
}
