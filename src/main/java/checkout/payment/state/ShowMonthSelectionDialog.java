/*
 * A dialog event wrapping a list of months. Equality, hash and text all delegate to the ArrayList,
 * so two events are equal when their lists hold equal elements in the same order.
 */
package checkout.payment.state;

import java.util.ArrayList;

public final class ShowMonthSelectionDialog extends DialogEvent {
    public final ArrayList months;

    public ShowMonthSelectionDialog(ArrayList arrayList) {
        // Stored as given, so later changes to the list change this event's hash.
        this.months = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMonthSelectionDialog)) {
            return false;
        }
        if (!this.months.equals(((ShowMonthSelectionDialog) obj).months)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.months.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowMonthSelectionDialog(months=" + this.months + ')';
    }
}
