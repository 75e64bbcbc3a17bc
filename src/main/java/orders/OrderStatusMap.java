/*
 * Builds, once at class load, a lookup from each OrderStatus constant's ordinal to a number from 1
 * to 18, so code can branch on that number instead of on the enum constant itself.
 */
package orders;

import com.velvevex.repository.model.enums.OrderStatus;

// Maps OrderStatus ordinals to switch case labels
public abstract class OrderStatusMap {
    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$OrderStatus;

    static {
        // The array is sized to the number of enum constants at run time, so every ordinal is a
        // valid index. Any slot not filled below stays 0, which matches no label.
        int[] ordinals = new int[OrderStatus.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing from the OrderStatus
            // class at run time raises NoSuchFieldError only for that entry. The error is
            // swallowed and the remaining entries still get their numbers. For example, if
            // RECEIVED has ordinal 0, slot 0 holds 1.
            ordinals[OrderStatus.RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.PREPARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.SHIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.DELIVERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.REFUND_PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.REFUND_APPROVED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.INVOICED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.WAITING_PAYMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.COMPLETED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.TRANSPORTATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_1.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_2.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_3.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_4.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_5.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_6.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.CHANGE_7.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The array is published only after all entries are filled.
        $SwitchMap$com$velvevex$repository$model$enums$OrderStatus = ordinals;
    }
}
