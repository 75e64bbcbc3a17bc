/*
 * Singleton SizeSpec whose size is 20; equals accepts any SmallSize, so hashCode returns one fixed
 * constant to stay consistent, and toString returns "Small".
 */
package app.compose.icon;

public final class SmallSize implements SizeSpec {
    public static final SmallSize INSTANCE = new SmallSize();

    @Override
    public final float getSize() {
        return 20;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1477513152;
    }

    @Override
    public final String toString() {
        return "Small";
    }
}
