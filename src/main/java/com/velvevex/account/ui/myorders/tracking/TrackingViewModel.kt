package com.velvevex.account.ui.myorders.tracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.cargotracking.CargoTrackingInteractor
import com.velvevex.repository.model.dto.CargoTrackingDto
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity
import kotlinx.coroutines.launch

/**
 * consignmentId and orderId are lateinit and must both be set before loadData runs, otherwise
 * reading them throws UninitializedPropertyAccessException.
 */
class TrackingViewModel constructor(
    private val cargoTrackingInteractor: CargoTrackingInteractor
) : BaseViewModel<CargoTrackingEntity>() {

    lateinit var consignmentId: String
    lateinit var orderId: String
    val messageLiveData = MutableLiveData<String>()

    override suspend fun loadData() {
        // loadData returns as soon as the coroutine is launched; results arrive later through
        // TrackingStatusCollector.
        viewModelScope.launch {
            cargoTrackingInteractor.execute(
                CargoTrackingInteractor.CargoTrackingParams(
                    CargoTrackingDto(consignmentId, orderId)
                )
            ).collect(TrackingStatusCollector(this@TrackingViewModel))
        }
    }
}
