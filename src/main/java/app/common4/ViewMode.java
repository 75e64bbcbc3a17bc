/*
 * Int-backed mode with five predefined constants, 0 to 4. Equality and hashing depend only on
 * value, so new ViewMode(2) equals TERTIARY.
 */
package app.common4;

import java.util.Arrays;

public final class ViewMode {
    public static final ViewMode PRIMARY = new ViewMode(0);
    public static final ViewMode SECONDARY = new ViewMode(1);
    public static final ViewMode TERTIARY = new ViewMode(2);
    public static final ViewMode QUATERNARY = new ViewMode(3);
    public static final ViewMode QUINARY = new ViewMode(4);

    public final int value;

    public ViewMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViewMode viewMode = (ViewMode) o;
        return value == viewMode.value;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the one boxed value gives 31 + value, so value 2 hashes to 33.
        return Arrays.hashCode(new Object[]{value});
    }
}
