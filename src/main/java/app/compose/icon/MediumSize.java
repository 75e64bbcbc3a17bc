/*
 * Singleton SizeSpec whose size is 24; equals accepts any MediumSize, so hashCode returns one
 * fixed constant to stay consistent, and toString returns "Medium".
 */
package app.compose.icon;

public final class MediumSize implements SizeSpec {
    public static final MediumSize INSTANCE = new MediumSize();

    @Override
    public final float getSize() {
        return 24;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediumSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1620808740;
    }

    @Override
    public final String toString() {
        return "Medium";
    }
}
