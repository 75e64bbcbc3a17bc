/*
 * Holds the CreditCardFragment it was constructed with, in a final field that is never reassigned.
 */
package checkout.payment.state;

import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment;

public final class CreditCardRoute {
    public final CreditCardFragment fragment;

    public CreditCardRoute(CreditCardFragment creditCardFragment) {
        this.fragment = creditCardFragment;
    }
}
