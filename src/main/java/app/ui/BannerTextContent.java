/*
 * Renders one piece of text in a style picked by kind. Each kind uses a different text composable
 * or a different set of fixed arguments to one. invoke receives a composer and a number of changed
 * bits. Every kind first checks those bits against mask 11 and C() on the composer, calling O()
 * instead of drawing when both hold. Kind 1 nests a kind-0 instance inside renderContent, so the
 * same text passes through two of these objects.
 */
package app.ui;

import text.TextAppearance;

import functions.TwoArgCallback;

import textstyle.TextAlignment;

import modifiers.ComposeModifier;
import modifiers.ModifierCompanion;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.material.D_2;

import app.jalrinia.CheckoutHelpersKt;
import app.helpers.TextHelpers;
import app.theme.DefaultTextStyles;
import app.theme.ThemeColorsHolder;
import app.util2.ComposableLambdaHelper;
import app.util3.LocationUtilsKt;

import collections.Unit;

import ui.font.MaterialThemeSettings;
import ui.font.ThemeKeyColors;

public final class BannerTextContent implements TwoArgCallback {
    /**
     * Chooses the branch in invoke: 0 to 5 each have a case, and any other value takes the default
     * branch.
     */
    public final int kind;

    public final String text;

    /**
     * kind is not checked, so an out-of-range value is accepted and rendered by the default
     * branch.
     */
    public BannerTextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object item, Object where) {
        switch (this.kind) {
            case 0: {
                // Unlike the other callbacks, where is read as any Number, so a Long or Short is
                // accepted; a non-Number throws ClassCastException, as does an item of the wrong
                // type.
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                // The skip test is shared by every branch. With where 2 or 6, where & 11 is 2, and
                // O() is called if C() is true. With where 0 or 3, the result is 0 or 3 and the
                // text is drawn.
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    // Only the text is set: the modifier is null, the color 0L, the elevation 0
                    // and the flags 0.
                    CheckoutHelpersKt.showLoadingText(
                            this.text, null, 0L, 0.0f, infoItem, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    // Wraps a new kind-0 instance with the same text in rememberComposableLambda
                    // under the fixed key 217015197, then passes it to renderContent with flags 6.
                    LocationUtilsKt.renderContent(
                            ComposableLambdaHelper.rememberComposableLambda(
                                    infoItem, 217015197, new BannerTextContent(this.text, 0)),
                            infoItem,
                            6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    ThemeColorsHolder theme = ThemeColorsHolder.instance;
                    theme.getTypography().getClass();
                    // Builds the style from the composer's text color and the theme's primary text
                    // color. Other fields are left 0L or null, with 16777214 as the last argument.
                    // withPlainStyle is then applied to the result.
                    TextAppearance style =
                            DefaultTextStyles.withPlainStyle(
                                    TextAppearance.create(
                                            MaterialThemeSettings.getTextColor(
                                                    infoItem),
                                            theme.getColorScheme().getPrimaryTextColor(),
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0L,
                                            null,
                                            null,
                                            16777214));
                    ComposeModifier modifier =
                            androidx.compose.foundation.layout.c_2.k(
                                    r_2.k(ModifierCompanion.INSTANCE, 32, 0.0f, 2),
                                    4,
                                    2);
                    // Alignment value 3 and the modifier built above go to D_2.b with the text and
                    // style; 48, 0 and 65020 are the trailing integer arguments.
                    TextAlignment textAlign =
                            new TextAlignment(3);
                    D_2.b(
                            this.text,
                            modifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            textAlign,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            style,
                            infoItem,
                            48,
                            0,
                            65020);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    // Plain text with no style, 2 as the twelfth argument and trailing integers 0,
                    // 432 and 124926.
                    TextHelpers.showText(
                            this.text,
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
                            2,
                            false,
                            0,
                            0,
                            null,
                            null,
                            infoItem,
                            0,
                            432,
                            124926);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    ((MaterialThemeSettings)
                            infoItem.k(ThemeKeyColors.LocalMaterialThemeSettings))
                            .getClass();
                    // Reads the text style from the composer and passes it as showText's style
                    // argument; the rest stay null, 0 or false, with a final integer of 65534.
                    TextAppearance style = MaterialThemeSettings.getTextStyle(infoItem);
                    TextHelpers.showText(
                            this.text,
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
                            style,
                            infoItem,
                            0,
                            0,
                            65534);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    // Same call as kind 3 but with 0 as the twelfth argument, no style, and
                    // trailing integers 0, 0 and 131070.
                    TextHelpers.showText(
                            this.text,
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
                            null,
                            infoItem,
                            0,
                            0,
                            131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.d_2 infoItem = (androidx.compose.runtime.d_2) item;
                if ((((Number) where).intValue() & 11) == 2 && infoItem.C()) {
                    infoItem.O();
                } else {
                    ((MaterialThemeSettings)
                            infoItem.k(ThemeKeyColors.LocalMaterialThemeSettings))
                            .getClass();
                    // Same style source as kind 4, but with 2 and 1 among the middle arguments and
                    // trailing integers 0, 3120 and 55294.
                    TextAppearance style = MaterialThemeSettings.getTextStyle(infoItem);
                    TextHelpers.showText(
                            this.text,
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
                            2,
                            false,
                            1,
                            0,
                            null,
                            style,
                            infoItem,
                            0,
                            3120,
                            55294);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
