/*
 * Analytics event that carries a raw list of promotion items. Equality, hash code and text form
 * all come from that list alone.
 */
package app.analytics2;

import app.events.AnalyticsEvent;

import java.util.ArrayList;

public final class ViewPromotion extends AnalyticsEvent {
    public final ArrayList analyticsPromotionItemList;

    public ViewPromotion(ArrayList analyticsPromotionItemList) {
        this.analyticsPromotionItemList = analyticsPromotionItemList;
    }

    /**
     * Two events are equal when their lists are equal element by element. The list must be
     * non-null here.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewPromotion)) {
            return false;
        }
        ViewPromotion viewPromotion = (ViewPromotion) obj;
        return this.analyticsPromotionItemList.equals(viewPromotion.analyticsPromotionItemList);
    }

    /**
     * Consistent with equals because it uses only the list's hash code.
     */
    @Override
    public final int hashCode() {
        return this.analyticsPromotionItemList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewPromotion(analyticsPromotionItemList=");
        sb.append(this.analyticsPromotionItemList);
        sb.append(")");
        return sb.toString();
    }
}
