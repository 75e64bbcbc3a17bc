package app.checkout2;

import app.di.AppResources;

import androidx.lifecycle.I_2;

import app.coroutines.Continuation;

import collections.Unit;

import strings.ToStringHelper;

import util.HashCombiner;

import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint;
import com.velvevex.core.base.viewmodel.BaseViewModel;
import com.velvevex.repository.model.entities.PriceEntity;

import java.util.Iterator;
import java.util.List;

public final class CreditCardViewModel extends BaseViewModel {
    public CheckoutRewardablePoint copyRewardablePoint;
    public boolean flagSubmitted;
    public final I_2 _errorMessage;
    public final I_2 _isSubmitting;
    public final AppResources repository;
    public PriceEntity price;

    public CreditCardViewModel(AppResources storeRepository) {
        this.repository = storeRepository;
        I_2 liveData = new I_2();
        // _isSubmitting is given Boolean.FALSE through k; _errorMessage gets no initial value.
        liveData.k(Boolean.FALSE);
        this._isSubmitting = liveData;
        this._errorMessage = new I_2();
    }

    // Joins the parts split at "." and keeps only the dot in front of the last part.
    public static String appendDotToLastSegment(String str) {
        List<String> parts = kotlin.text.c_2.N(str, new String[]{"."}, 0, 6);
        String result = "";
        Iterator<String> it = parts.iterator();
        int i = 0;
        while (it.hasNext()) {
            String next = it.next();
            int i2 = i + 1;
            StringBuilder builder = HashCombiner.builderOf(result);
            // Only the last part gets a leading dot. For the parts "1", "234", "56" the result is
            // "1234.56", and a single part "5" gives ".5".
            if (i == parts.size() - 1) {
                next = ToStringHelper.concat(".", next);
            }
            builder.append(next);
            result = builder.toString();
            i = i2;
        }
        return result;
    }

    @Override
    public final Object loadData(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * A missing price or currency yields an empty string, never null.
     */
    public final String getCurrency() {
        String string;
        PriceEntity price = this.price;
        if (price != null) {
            string = price.getCurrency();
        } else {
            string = null;
        }
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * Falls back to "," when price or its separator is null.
     */
    public final String getSeparator() {
        String string;
        PriceEntity price = this.price;
        if (price == null || (string = price.getSeparator()) == null) {
            return ",";
        }
        return string;
    }
}
