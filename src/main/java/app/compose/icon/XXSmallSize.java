/*
 * Singleton SizeSpec whose size is 12, the smallest here; equals accepts any XXSmallSize, so
 * hashCode returns one fixed constant to stay consistent, and toString returns "XXSmall".
 */
package app.compose.icon;

public final class XXSmallSize implements SizeSpec {
    public static final XXSmallSize INSTANCE = new XXSmallSize();

    @Override
    public final float getSize() {
        return 12;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XXSmallSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2079363712;
    }

    @Override
    public final String toString() {
        return "XXSmall";
    }
}
