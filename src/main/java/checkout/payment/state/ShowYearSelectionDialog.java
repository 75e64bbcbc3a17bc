/*
 * A dialog event wrapping a list of years. equals, hashCode and toString all delegate to the
 * ArrayList, so element equality and order decide whether two events are the same.
 */
package checkout.payment.state;

import java.util.ArrayList;

public final class ShowYearSelectionDialog extends DialogEvent {
    public final ArrayList years;

    public ShowYearSelectionDialog(ArrayList arrayList) {
        // Kept by reference with no null check, so a null list makes equals and hashCode throw.
        this.years = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowYearSelectionDialog)) {
            return false;
        }
        if (!this.years.equals(((ShowYearSelectionDialog) obj).years)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.years.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowYearSelectionDialog(years=" + this.years + ')';
    }
}
