/*
 * Returns 1000 when enabled is true and durationMillis exceeds 1; otherwise it returns
 * durationMillis unchanged, boxed as an Integer.
 */
package app.ui.pager;

import Ik.a_2;

public final class DurationProvider implements a_2 {
    public final boolean enabled;
    public final int durationMillis;

    public DurationProvider(boolean enabled, int durationMillis) {
        this.enabled = enabled;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        int durationMillis = this.durationMillis;
        // (true, 500) gives 1000, (true, 1) gives 1, and (false, 500) gives 500.
        return (enabled && durationMillis > 1) ? 1000 : Integer.valueOf(durationMillis);
    }
}
