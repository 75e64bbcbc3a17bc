/*
 * Builds an int table once, in a static initializer, indexed by card-type ordinal, that gives each
 * slot a 1-based branch number for switch statements on CheckoutPaymentCardType. Each assignment
 * sits in its own try, so a NoSuchFieldError for one enum constant leaves the other slots filled.
 */
package checkout.payment.state;

import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType;
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType;

public abstract class CardTypeMappings {
    public static final int[] $SwitchMap$com$velvevex$checkout$ui$payment$creditcardv2$domain$model$CheckoutPaymentCardType;

    // Maps enum ordinals to switch branch indices.
    static {
        // Slots 0, 1 and 2 get 1, 2 and 3, and any further slot keeps the array default of 0.
        int[] cardTypeOrdinals = new int[CheckoutPaymentCardType.values().length];
        try {
            cardTypeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutPaymentCardType type = CheckoutPaymentCardType.NEW_CARD;
            cardTypeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutPaymentCardType type = CheckoutPaymentCardType.NEW_CARD;
            cardTypeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] validationTypeOrdinals = new int[MasterPassValidationType.values().length];
        try {
            validationTypeOrdinals[MasterPassValidationType.THREE_D_VALIDATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$checkout$ui$payment$creditcardv2$domain$model$CheckoutPaymentCardType = cardTypeOrdinals;
    }
}
