/*
 * Holds the state behind the pickup detail dialog: the selected market, a phone number, an update
 * flag and a store info snapshot.
 */
package com.velvevex.common.dialog.deliveryareaselection.marketpickupdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.shared.StoreInfoWrapper

class MarketPickupDetailViewModel (private val storeInfoWrapper: StoreInfoWrapper) : BaseViewModel<Any>() {

   override suspend fun loadData() {
   }

   /**
    * This is read once at construction, so later changes to the wrapper's LiveData do not show up
    * here.
    */
   val storeInfo: StoreInfoEntity? = storeInfoWrapper.storeInfoData.value

   val phoneNumber = MutableLiveData<String>()
   val selectedPosMarket = MutableLiveData<PointOfService?>(null)
   /**
    * Starts as false, and the fragment calls updateSelectedPosMarketInfo whenever it turns true.
    */
   val updateEnabled = MutableLiveData<Boolean>(false)

   fun updateSelectedPosMarketInfo() {
      viewModelScope.launch {

      }
   }
}
