package app.analytics2;

import app.ui.helpers3.PaymentComposablesKt;

/**
 * A stateless singleton: reuse instance instead of creating new objects.
 */
public final class PromotionItemAbsent extends PaymentComposablesKt {
    public static final PromotionItemAbsent instance = new PromotionItemAbsent();
}
