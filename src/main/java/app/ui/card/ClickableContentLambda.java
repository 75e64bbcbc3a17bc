/*
 * Re-runs UiUtils.ToggleIconButton with the enabled flag, click callback, modifier and flag ints
 * captured at construction, as a Function2 that takes a Composer and an int.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.background.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;

    public ClickableContentLambda(boolean enabled,
            Function0 onClick,
            Modifier modifier,
            int changed,
            int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObject,
            Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The int given to invoke is unboxed but not used; the captured changed value gets its
        // lowest bit set and goes through updateChangedFlags, while changedFlags is passed on
        // unchanged.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Modifier modifier2 = modifier;
        int changedFlags2 = changedFlags;
        // Arguments keep the captured order: the three values, then the composer, then the
        // adjusted and the raw flag ints.
        UiUtils.ToggleIconButton(enabled,
                onClick,
                modifier2,
                composer,
                changed2,
                changedFlags2);
        return Unit.INSTANCE;
    }
}
