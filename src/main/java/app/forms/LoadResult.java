/*
 * Immutable holder of an int kind tag and two untyped objects, value and extra, all fixed at
 * construction.
 */
package app.forms;

import com.bumptech.glide.load.engine.GlideException;

public final class LoadResult {
    public final int kind;
    public final Object value;
    public final Object extra;

    public LoadResult(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    private final void onLoadError(GlideException glideException) {
    }
}
