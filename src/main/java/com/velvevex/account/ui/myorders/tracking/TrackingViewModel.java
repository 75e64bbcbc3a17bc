/*
 * Holds an order number, a tracking number and a LiveData for the tracking result. The
 * CargoTrackingInteractor comes in through the constructor.
 */
package com.velvevex.account.ui.myorders.tracking;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.y_2;

import com.velvevex.core.base.viewmodel.BaseViewModel;

import com.velvevex.repository.interactors.account.cargotracking.CargoTrackingInteractor;

import collections.k_2;

import app.coroutines.b_2;

public final class TrackingViewModel extends BaseViewModel {
    public final CargoTrackingInteractor cargoTrackingRepository;
    public String orderNumber;
    public final MutableLiveData trackingResult = new MutableLiveData();
    public String trackingNumber;

    public TrackingViewModel(CargoTrackingInteractor cargoTrackingRepository) {
        this.cargoTrackingRepository = cargoTrackingRepository;
    }

    @Override // com.velvevex.core.base.viewmodel.BaseViewModel
    public final Object loadData(b_2 continuation) {
        // Passes this ViewModel through y_2.j, together with a new TrackingViewModel$loadData$2
        // and the value 3, to kotlinx.coroutines.a_2.c. It then returns k_2.a, whatever that call
        // produced.
        kotlinx.coroutines.a_2.c(y_2.j(this), null, null, new TrackingViewModel$loadData$2(this, null), 3);
        return k_2.a;
    }
}
