package app.delivery.viewmodel;

import androidx.lifecycle.I_2;

import app.coroutines.Continuation2;

import app.util.VariantHolder;

import collections.Unit;

import com.velvevex.core.base.viewmodel.BaseViewModel;

import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory;

import kotlin.collections.EmptyList;

/**
 * Reads the same "display_name_for_market" key that MarketNameResolver falls back to, so both show
 * one saved name.
 */
public final class LorveRiaViewModel extends BaseViewModel {

    public final VariantHolder preferenceRepository;

    /** Holds the saved market display name. */
    public final I_2 displayName;

    /** Starts with an empty option list. */
    public final I_2 options;

    public final I_2 selectionEvent;

    public LorveRiaViewModel(VariantHolder preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
        this.displayName = new I_2();
        this.options = new I_2(new DeliveryFromMarketViewState(EmptyList.INSTANCE));
        this.selectionEvent = new I_2();
    }

    /** Publishes the market display name saved in the preferences. */
    @Override
    public final Object loadData(Continuation2 $completion) {
        // A missing key is wrapped as null inside DeliveryPointViewState rather than skipping the
        // publish.
        displayName.k(new DeliveryPointViewState(
            ((LorveRiaFlowFactory) preferenceRepository.cache).preferences.sharedPreferences
                .getString("display_name_for_market", null)
        ));

        // Completes synchronously and never suspends on $completion.
        return Unit.INSTANCE;
    }
}
