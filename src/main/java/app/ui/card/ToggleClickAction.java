/*
 * Flips a captured enabled flag and hands the result to a callback as a Boolean; for example,
 * enabled true makes invoke call the callback with false.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleClickAction implements Function0 {
    public final Function1 callback;
    public final boolean enabled;

    public ToggleClickAction(Function1 callback,
            boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        Function1 cb = this.callback;
        // A null callback makes invoke do nothing but return Unit.
        if (cb != null) {
            cb.invoke(Boolean.valueOf(!enabled));
        }
        return Unit.INSTANCE;
    }
}
