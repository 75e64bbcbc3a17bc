/*
 * Holds credit-card checkout state for the UI: a submitting flag that starts false, an error
 * message stream, and the current price, from which currency and separator are read with
 * fallbacks. loadData finishes at once, and a static helper reformats dotted number strings.
 */
package app.checkout2;

import app.di.AppResources;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.Unit;



import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint;
import com.velvevex.core.base.viewmodel.BaseViewModel;
import com.velvevex.repository.model.entities.PriceEntity;

import java.util.Iterator;
import java.util.List;

public final class CreditCardViewModel extends BaseViewModel {
    public CheckoutRewardablePoint copyRewardablePoint;
    public boolean flagSubmitted;
    public final MutableLiveData _errorMessage;
    public final MutableLiveData _isSubmitting;
    public final AppResources repository;
    public PriceEntity price;

    public CreditCardViewModel(AppResources storeRepository) {
        this.repository = storeRepository;
        MutableLiveData liveData = new MutableLiveData();
        // Seeded with FALSE so observers get a value before any submission; _errorMessage below
        // starts with no value.
        liveData.setValue(Boolean.FALSE);
        this._isSubmitting = liveData;
        this._errorMessage = new MutableLiveData();
    }

    // Joins the parts split at "." and keeps only the dot in front of the last part.
    public static String appendDotToLastSegment(String str) {
        // "1.234.56" splits into 1, 234, 56 and becomes "1234.56". A string with no dot, such as
        // "abc", becomes ".abc", and "12." becomes "12.".
        List<String> parts = kotlin.text.StringsKt.split$default(str, new String[]{"."}, false, 0, 6, null);
        String result = "";
        Iterator<String> it = parts.iterator();
        int i = 0;
        while (it.hasNext()) {
            String next = it.next();
            int i2 = i + 1;
            StringBuilder builder = new StringBuilder(result);
            if (i == parts.size() - 1) {
                next = ".".concat(next);
            }
            builder.append(next);
            result = builder.toString();
            i = i2;
        }
        return result;
    }

    @Override
    public final Object loadData(Continuation continuation) {
        // Returns Unit without suspending, so nothing is loaded here.
        return Unit.INSTANCE;
    }

    public final String getCurrency() {
        String string;
        PriceEntity price = this.price;
        if (price != null) {
            string = price.getCurrency();
        } else {
            string = null;
        }
        // A null price and a null currency both give an empty string.
        if (string == null) {
            return "";
        }
        return string;
    }

    public final String getSeparator() {
        String string;
        PriceEntity price = this.price;
        // Falls back to a comma when there is no price or the price has no separator.
        if (price == null || (string = price.getSeparator()) == null) {
            return ",";
        }
        return string;
    }
}
