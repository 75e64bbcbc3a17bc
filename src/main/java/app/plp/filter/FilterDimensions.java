/*
 * Shared float defaults: width 80, padding 24 and height 56.
 */
package app.plp.filter;

public abstract class FilterDimensions {
    public static final float DEFAULT_WIDTH = 80;

    public static final float DEFAULT_PADDING = 24;

    public static final float DEFAULT_HEIGHT = 56;

}
