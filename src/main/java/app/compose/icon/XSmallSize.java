/*
 * Singleton SizeSpec whose size is 16; equals accepts any XSmallSize, so hashCode returns one
 * fixed constant to stay consistent, and toString returns "XSmall".
 */
package app.compose.icon;

public final class XSmallSize implements SizeSpec {
    public static final XSmallSize INSTANCE = new XSmallSize();

    @Override
    public final float getSize() {
        return 16;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XSmallSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1322251306;
    }

    @Override
    public final String toString() {
        return "XSmall";
    }
}
