/*
 * Re-runs UiUtils.DrawShadowContainer with a captured modifier, color, width, height, padding,
 * elevation, composable content and flag ints, as a Function2 that takes a Composer and an int.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.ui.text.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float width;
    public final float height;
    public final float padding;
    public final float elevation;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int changedFlags;

    public SizedContentLambda(Modifier modifier,
            long color, float width,
            float height,
            float padding, float elevation,
            ComposableLambdaImpl content,
            int changed,
            int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object snapshot,
            Object changedObject) {
        Composer composer = (Composer) snapshot;
        ((Number) changedObject).intValue();
        ComposableLambdaImpl content2 = content;
        // The int given to invoke is unboxed but not used; the captured changed value gets its
        // lowest bit set and goes through updateChangedFlags, while changedFlags is passed on
        // unchanged.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        float elevation2 = elevation;
        int changedFlags2 = changedFlags;
        // The color travels as a long and the four sizes as floats, in the captured order; the
        // content lambda is handed over, not invoked here.
        UiUtils.DrawShadowContainer(modifier,
                color,
                width,
                height,
                padding,
                elevation2,
                content2,
                composer,
                changed2,
                changedFlags2);
        return Unit.INSTANCE;
    }
}
