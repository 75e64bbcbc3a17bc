/*
 * View model that exposes three LiveData holders and fills only the display name from stored
 * preferences when loadData runs.
 */
package app.delivery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import app.common.runnable.StorePreferences;

import kotlin.Unit;

import com.velvevex.core.base.viewmodel.BaseViewModel;


import kotlin.collections.EmptyList;

public final class LorveRiaViewModel extends BaseViewModel {

    public final StorePreferences preferenceRepository;

    /** Holds the saved market display name. */
    public final MutableLiveData<Object> displayName;

    /** Starts with an empty option list. */
    public final MutableLiveData<Object> options;

    /**
     * Created without a value and not written anywhere in this class.
     */
    public final MutableLiveData<Object> selectionEvent;

    public LorveRiaViewModel(StorePreferences preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
        this.displayName = new MutableLiveData<>();
        // Because the holder starts with a state object, observers get a value before any load
        // runs.
        this.options = new MutableLiveData<>(new DeliveryFromMarketViewState(EmptyList.INSTANCE));
        this.selectionEvent = new MutableLiveData<>();
    }

    /** Publishes the market display name saved in the preferences. */
    @Override
    public final Object loadData(Continuation<? super Unit> $completion) {
        // setValue must run on the main thread; a missing key yields a state wrapping null, and
        // the method returns Unit without suspending.
        displayName.setValue(new DeliveryPointViewState(
            preferenceRepository.getSharedPreferences()
                .getString("display_name_for_market", null)
        ));

        return Unit.INSTANCE;
    }
}
