/*
 * Singleton SizeSpec whose size is 32; equals accepts any LargeSize, so hashCode returns one fixed
 * constant to stay consistent, and toString returns "Large".
 */
package app.compose.icon;

public final class LargeSize implements SizeSpec {
    public static final LargeSize INSTANCE = new LargeSize();

    @Override
    public final float getSize() {
        return 32;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1470707188;
    }

    @Override
    public final String toString() {
        return "Large";
    }
}
