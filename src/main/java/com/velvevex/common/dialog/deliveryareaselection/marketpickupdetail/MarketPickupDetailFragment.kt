/*
 * Shows a full-screen dialog with details of one pickup market, which arrives through the
 * arguments along with a city name and a result callback. onAttach takes the callback, and
 * onCreate puts the market into the ViewModel and saves the pickup choice to preferences.
 * onViewCreated binds the ViewModel to the layout and wires up the buttons. Confirming dismisses
 * the dialog and reports a market pickup store info built from the ViewModel's snapshot, together
 * with the selected market.
 */
package com.velvevex.common.dialog.deliveryareaselection.marketpickupdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.common.base.BaseDialogFragment
import com.velvevex.common.databinding.FragmentMarketPickupDetailBinding
import com.velvevex.data.prefs.PrefManager
import com.velvevex.ui.util.extensions.FragmentUtils
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.enums.StoreType
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

class MarketPickupDetailFragment : BaseDialogFragment<FragmentMarketPickupDetailBinding>() {

   private val viewModel: MarketPickupDetailViewModel by viewModels { getViewModelFactory() }
   private var resultCallback: ResultCallback? = null

   @Inject
   lateinit var prefManager: PrefManager

   override fun onStart() {
      super.onStart()
      // The window exists by onStart, so stretching it here replaces the dialog's default wrapped
      // size with the full screen.
      dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // The style has to be set before the dialog is created, which is why this happens in
      // onCreate rather than later.
      setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

      arguments?.let {
         val selectPosMarket = it.getParcelable<PointOfService>("pickup_market_entity")
         val cityName = it.getString("pickup_city_name")

         viewModel.selectedPosMarket.value = selectPosMarket

         // This runs on every creation, including recreation from saved state, so the pickup
         // choice is saved as soon as the dialog opens, before the user confirms; absent values go
         // through as null.
         prefManager.run {
            savePickupMarketInfo(cityName, selectPosMarket?.storeName, selectPosMarket?.posCode, selectPosMarket?.displayName)
         }
      }
   }

   @LayoutRes
   override fun getLayoutId(): Int = R.layout.fragment_market_pickup_detail

   override fun observeDataChanges() {
      FragmentUtils.observe(this, viewModel.updateEnabled) {
         // The observer fires on every change, but only a true value triggers the update.
         if (viewModel.updateEnabled.value == true) {
            viewModel.updateSelectedPosMarketInfo()
         }
      }
   }

   override fun onDetach() {
      // Drops the caller's callback so the fragment keeps no reference to it once detached.
      this.resultCallback = null
      super.onDetach()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      getBinding().viewModel = viewModel

      getBinding().closeButton.setOnClickListener { dismiss() }

      getBinding().directionsButton.setOnClickListener {
         // The destination comes from the selected market's latitude and longitude, and the
         // explicit class name sends the intent straight to the Google Maps app instead of letting
         // the system pick one.
         val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=${viewModel.selectedPosMarket.value?.latitude},${viewModel.selectedPosMarket.value?.longitude}"))
         intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
         startActivity(intent)
      }

      getBinding().callButton.setOnClickListener {
         Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL opens the dialer with this number filled in; it does not place the call.
            data = Uri.parse("tel:${viewModel.phoneNumber.value}")
         }.also {
            context!!.startActivity(it)
         }
      }

      getBinding().confirmButton.setOnClickListener {
         dismiss()

         // storeInfo is the snapshot taken when the ViewModel was built, and if it is null nothing
         // is reported. Otherwise its ids and names are copied, with the store type forced to
         // market and isPickup set to true.
         viewModel.storeInfo?.let { storeInfo ->
            resultCallback?.onResultSelectedStoreInfo(
               StoreInfoEntity(
                  storeTypeID = StoreType.MARKET.type,
                  storeId = storeInfo.storeId,
                  storeCartId = storeInfo.storeCartId,
                  deliveryMarketId = storeInfo.deliveryMarketId,
                  marketCartId = storeInfo.marketCartId,
                  deliveryMarketName = storeInfo.deliveryMarketName,
                  isPickup = true,
                  pickupMarketId = storeInfo.pickupMarketId,
                  pickupMarketName = storeInfo.pickupMarketName,
                  pickupPosCode = storeInfo.pickupPosCode,
                  pickupMarketMode = storeInfo.pickupMarketMode,
                  pickupStoreMode = storeInfo.pickupStoreMode
               ),
               viewModel.selectedPosMarket.value
            )
         }
      }
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      // When arguments exist they must hold a ResultCallback under this key, because the value is
      // cast to that type without a null check.
      arguments?.let { args ->
         this.resultCallback = args.getParcelable<Parcelable>("resultcallback_argument_key") as ResultCallback
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }

   // Passed in through the arguments to hand the chosen store info back to the caller
   @Parcelize
   open class ResultCallback : Parcelable {
      /**
       * Does nothing by default, so callers subclass it and override this to receive the confirmed
       * store info and the selected market, which may be null.
       */
      open fun onResultSelectedStoreInfo(storeInfoEntity: StoreInfoEntity, selectedPosMarket: PointOfService?) {
      }
   }
}
