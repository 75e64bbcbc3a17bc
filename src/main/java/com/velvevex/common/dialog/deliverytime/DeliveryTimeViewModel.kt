/*
 * Requests delivery time slots for a product or, failing that, for the store selected in
 * StoreInfoWrapper, and passes each result the interactor's flow emits to the handlers of
 * BaseViewModel. loadData builds one TimeSlotDto from whichever id is present plus a pickup flag,
 * runs GetDeliveryDateTimeInteractor with it, and collects the flow until it ends. The public var
 * fields hold the dialog's selection and inputs. productId and marketPickUpOverride must be set
 * before loadData runs for them to take effect.
 */
package com.velvevex.common.dialog.deliverytime

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.GetDeliveryDateTimeInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.TimeSlotDto
import com.velvevex.repository.model.entities.checkout.DeliveryTimeEntity
import com.velvevex.repository.model.entities.checkout.TimeSlotUi
import com.velvevex.repository.shared.StoreInfoWrapper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector

import resource.ResourceManager

@HiltViewModel
class DeliveryTimeViewModel @Inject constructor(
    private val deliveryDateTimeInteractor: GetDeliveryDateTimeInteractor,
    private val storeInfo: StoreInfoWrapper,
    private val resourceProvider: ResourceManager
) : BaseViewModel<DeliveryTimeEntity>() {

    var selectedTimeSlot: TimeSlotUi? = null
    var selectedDayIndex: Int? = null
    var selectedTimeIndex: Int? = null
    var deliveryDate:String? = null
    var productId: String? = null
    var marketPickUpOverride: String? = null
    var firstLoad = true
    /**
     * Read from storeInfo once, when the view model is built; later changes there do not update
     * this val.
     */
    val isMarketPickup = storeInfo.isMarketPickup

    // Loads time slots for the product id when set, otherwise for the selected store.
    override suspend fun loadData() {
         // The let block returns collect's Unit, which is never null, so the store branch after ?:
         // runs only when productId is null. When both ids are null, nothing is requested.
         productId?.let {
            // The override wins whenever it is non-null: "true" in any letter case gives true,
            // while any other text such as "yes" gives false rather than the store's flag. Only a
            // null override falls back to storeInfo.
            val isMarketPickUpAndMarketSelected = marketPickUpOverride?.toBoolean() ?: storeInfo.isMarketPickUpAndMarketSelected
            val timeSlotDto= TimeSlotDto(
                id = it,
                isPickup = isMarketPickUpAndMarketSelected
            )
        deliveryDateTimeInteractor.execute(GetDeliveryDateTimeInteractor.DeliveryDateTimeParams(
            timeSlotDto
        )).collect(object : FlowCollector<ApiResult<DeliveryTimeEntity>?> {
                override suspend fun emit(value: ApiResult<DeliveryTimeEntity>?) {
                    // A null emission matches no branch and is ignored. SuccessResult, ErrorResult
                    // and ErrorResult2 each go to the matching base-class handler.
                    when (value) {
                        is SuccessResult -> {
                            handleSuccess(value.data, value.message)
                        }
                        is ErrorResult -> {
                            handleError(value.error)
                        }
                        is ErrorResult2 -> {
                            handleFailure(value)
                        }
                    }
                }
            })
        } ?: storeInfo.selectedStoreId?.let {
             // The store-id path derives the pickup flag exactly as the product path does, so the
             // override applies here too.
             val isMarketPickUpAndMarketSelected = marketPickUpOverride?.toBoolean() ?: storeInfo.isMarketPickUpAndMarketSelected

             val timeSlotDto= TimeSlotDto(
                 id = it,
                 isPickup = isMarketPickUpAndMarketSelected
             )
            deliveryDateTimeInteractor.execute(GetDeliveryDateTimeInteractor.DeliveryDateTimeParams( timeSlotDto)).collect(object : FlowCollector<ApiResult<DeliveryTimeEntity>?> {
                override suspend fun emit(value: ApiResult<DeliveryTimeEntity>?) {
                    when (value) {
                        is SuccessResult -> {
                            handleSuccess(value.data, value.message)
                        }
                        is ErrorResult -> {
                            handleError(value.error)
                        }
                        is ErrorResult2 -> {
                            handleFailure(value)
                        }
                    }
                }
            })
        }
    }
}
