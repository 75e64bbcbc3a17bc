/*
 * Wraps one list of widget chunks as a value object whose equality, hash and text all come from
 * that list, so two results with element-wise equal lists are equal.
 */
package app.home.widget;

import java.util.ArrayList;

public final class WidgetChunkResult {
    public final ArrayList chunkedWidgets;

    public WidgetChunkResult(ArrayList arrayList) {
        this.chunkedWidgets = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetChunkResult)) {
            return false;
        }
        // A null list makes equals and hashCode throw NullPointerException, while toString prints
        // it as null.
        return this.chunkedWidgets.equals(((WidgetChunkResult) obj).chunkedWidgets);
    }

    @Override
    public final int hashCode() {
        return this.chunkedWidgets.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WidgetChunkResult(chunkedWidgets=");
        sb.append(this.chunkedWidgets);
        sb.append(')');
        return sb.toString();
    }
}
