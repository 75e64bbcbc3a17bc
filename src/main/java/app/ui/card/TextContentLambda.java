/*
 * Re-runs BatchData.TextContent with captured text, TextAppearance, font size, modifier and four
 * flag ints, as a Function2 that takes a Composer and an int.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.common.BatchData;
import app.ui.style.TextAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final TextAppearance style;
    public final float fontSize;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public TextContentLambda(String text,
            TextAppearance style,
            float fontSize,
            Modifier modifier,
            int changed,
            int changedFlags,
            int changedFlags2,
            int changedFlags3) {
        this.text = text;
        this.style = style;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public Object invoke(Object composerObject,
            Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        String textValue = text;
        TextAppearance styleValue = style;
        // Of the four flag ints, only changedFlags2 gets its lowest bit set and goes through
        // updateChangedFlags; the int given to invoke is unboxed and dropped.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1);
        int changedFlags1 = changedFlags;
        int changedFlags31 = changedFlags3;
        // The order matters: changed and changedFlags go before the composer, the adjusted
        // changedFlags2 right after it, and changedFlags3 last.
        BatchData.TextContent(textValue,
                styleValue,
                fontSize,
                modifier,
                changed,
                changedFlags1,
                composer,
                changed2,
                changedFlags31);
        return Unit.INSTANCE;
    }
}
