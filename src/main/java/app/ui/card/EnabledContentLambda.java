/*
 * Re-runs AppEventFlusher.EnabledContent with the enabled flag, change callback, modifier,
 * ToggleColors and flag ints captured at construction, as a Function2 that takes a Composer and an
 * int.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.text.AppEventFlusher;
import app.ui.theme.ToggleColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnabledContentLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier modifier;
    public final ToggleColors colors;
    public final int changed;
    public final int changedFlags;

    public EnabledContentLambda(boolean enabled,
            Function1 onChange,
            Modifier modifier,
            ToggleColors colors,
            int changed,
            int changedFlags) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObject,
            Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The int passed to invoke is dropped; only the captured changed value, with its lowest
        // bit set, goes through updateChangedFlags.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ToggleColors colors2 = colors;
        int changedFlags2 = changedFlags;
        // Arguments keep the captured order: the four values, then the composer, then the adjusted
        // and the raw flag ints.
        AppEventFlusher.EnabledContent(enabled,
                onChange,
                modifier,
                colors2,
                composer,
                changed2,
                changedFlags2);
        return Unit.INSTANCE;
    }
}
