/*
 * Attribute order fixes the TypedArray indices: 0 is freezesAnimation and 1 is loopCount.
 */
package app.gif;

public abstract class GifStyleable {

    public static final int[] STYLEABLE_ATTRS = {pl.droidsonroids.gif.R.attr.freezesAnimation, pl.droidsonroids.gif.R.attr.loopCount};
}
