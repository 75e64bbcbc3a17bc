/*
 * Analytics event with one shared instance and no data of its own.
 */
package app.analytics2;

import app.events.AnalyticsEvent;

public final class PromotionItemAbsent extends AnalyticsEvent {
    public static final PromotionItemAbsent instance = new PromotionItemAbsent();
}
