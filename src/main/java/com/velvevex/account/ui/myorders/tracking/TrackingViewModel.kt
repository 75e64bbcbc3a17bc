package com.velvevex.account.ui.myorders.tracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cargo.CargoTrackingItem
import app.checkout.state.ErrorData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.cargotracking.CargoTrackingInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.CargoTrackingDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoEvent
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * The one copy of the cargo tracking view model: the fields of the former Java copy (orderNumber,
 * trackingNumber, trackingResult) and of the Kotlin copy, plus what TrackingFragment, the binding
 * and TrackingCallback read (isShowAll, isShowSender, trackingEvents, trackingDetail).
 *
 * trackingNumber and orderNumber are lateinit and must both be set before loadData runs, otherwise
 * reading them throws UninitializedPropertyAccessException.
 */
class TrackingViewModel constructor(
    private val cargoTrackingInteractor: CargoTrackingInteractor
) : BaseViewModel() {

    lateinit var trackingNumber: String
    lateinit var orderNumber: String

    /** The first sending step's code; the binding hides the title while it is null. */
    val trackingResult = MutableLiveData<String>()

    /** Toggled by a tap on the title. */
    val isShowAll = MutableLiveData(false)

    /** Whether the sender's details are shown rather than the receiver's. */
    var isShowSender: Boolean = true

    val trackingEvents = MutableLiveData<List<CargoEvent>>()
    val trackingDetail = MutableLiveData<CargoTrackingEntity>()

    override suspend fun loadData() {
        // loadData returns as soon as the coroutine is launched; results arrive later through
        // TrackingStatusCollector.
        viewModelScope.launch {
            cargoTrackingInteractor(
                CargoTrackingItem(CargoTrackingDto(trackingNumber, orderNumber))
            ).collect {
                @Suppress("UNCHECKED_CAST")
                TrackingStatusCollector(this@TrackingViewModel).emit(it as ApiResult<CargoTrackingEntity>)
            }
        }
    }

    fun handleSuccess(data: CargoTrackingEntity, message: Any?) {
        postResult(data, message as? BaseResponseMessage)
        trackingDetail.postValue(data)
        trackingEvents.postValue(data.cargoEvents.orEmpty())
        data.sendingInfo?.firstOrNull()?.let { trackingResult.postValue(it.desc) }
    }

    fun handleFailure(reason: ErrorData) {
        postError(reason)
    }

    fun handleError(error: ErrorResult2) {
        postError(ErrorData())
    }
}
