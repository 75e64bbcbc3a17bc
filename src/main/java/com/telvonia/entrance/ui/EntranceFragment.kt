/*
 * Runs an entrance screen on top of EntranceViewModel. It observes the model's action results,
 * loading state, store-selected flag and deep-link URL, and reacts by toggling a loading overlay,
 * raising a shared store-selected flag or handing the URL to DeepLinkNavigator. A button opens a
 * delivery-area dialog, which also opens on view creation while SharedValues holds an app link.
 * Choosing a market there saves the store through the view model. Reset clears the shared app link
 * before resetting the view model, so later view creations stop reopening the dialog.
 */
package com.telvonia.entrance.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.base.ui.BaseFragment
import app.core.extensions.android.lifecycle.observe
import app.checkout.state.ViewState
import app.feature.entrance.R
import app.feature.entrance.databinding.FragmentEntranceBinding
import com.velvevex.common.dialog.deliveryareaselection.DeliveryAreaSelectionDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.deliveryfrommarketselection.DeliveryFromMarketFragment
import com.velvevex.common.dialog.deliveryareaselection.deliverytoaddressselection.DeliveryToAddressFragment
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.shared.SharedValues
import javax.inject.Inject

class EntranceFragment : BaseFragment<FragmentEntranceBinding>() {
    private val entranceViewModel by viewModels<EntranceViewModel>(factoryProducer = { viewModelFactory() })

    /**
     * Read in onViewCreated and in observers, so injection must finish before the view exists; an
     * unset lateinit throws on first access.
     */
    @Inject
    lateinit var sharedValues: SharedValues

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator


    override fun getLayoutId() = R.layout.fragment_entrance

    override fun observeDataChanges() {
        observe(entranceViewModel.actionResult, ::handleActionResult)
        // Only LoadingState shows the overlay and only IdleState or Error hides it; any other state
        // leaves its visibility unchanged.
        observe(entranceViewModel.viewState) { state ->
            if (state is ViewState.LoadingState) {
                binding.viewLoading.root.visibility = View.VISIBLE
            } else if (state is ViewState.IdleState || state is ViewState.Error) {
                binding.viewLoading.root.visibility = View.GONE
            }
        }
        // Treated as a one-shot event: writing false back makes the observer fire again with
        // false, which does nothing, so the shared flag is raised once per true value.
        observe(entranceViewModel.storeSelected) {
            if (it) {
                entranceViewModel.storeSelected.value = false
                sharedValues.isStoreSelected.value = true
            }
        }

        // A null URL is ignored, so the model can clear the value without triggering navigation.
        observe(entranceViewModel.deepLinkUrl) {url->
            url?.let {
                openDeepLink(url)
            }
        }

    }

    fun openDeepLink(url: String) {
        // The view model's scope ties any coroutine the navigator launches to the view model's
        // lifetime rather than to this fragment's view.
        val scope = entranceViewModel.viewModelScope
        deepLinkNavigator.handleDeepLink(url, scope, this)
    }


    private fun showDeliveryAreaDialog() {
        val dialog = DeliveryAreaSelectionDialogFragment.factory.newInstance(
            object : DeliveryToAddressFragment.ResultCallback {
                override fun onMarketSelected(
                    storeInfoEntity: StoreInfoEntity,
                    isIncomeProtocolNeeded: Boolean,
                    selectedCityName: String,
                    selectedTownName: String,
                    selectedDistrictName: String,
                    selectedCityCode: String,
                    selectedTownCode: String,
                    selectedDistrictCode: String,
                    isLiveAreaBottomSheetNeeded: Boolean,
                    isDateExpiredProduct: Boolean?
                ) {
                    // The market id fills both of the first two arguments; a null deliveryMarketId
                    // or deliveryMarketName throws NullPointerException here before anything is
                    // saved.
                    entranceViewModel.saveMarketStore(
                        storeInfoEntity.deliveryMarketId!!,
                        storeInfoEntity.deliveryMarketId!!,
                        storeInfoEntity.deliveryMarketName!!,
                        selectedCityName, selectedTownName, selectedDistrictName,
                        selectedCityCode, selectedTownCode, selectedDistrictCode
                    )
                }
            },
            object : DeliveryFromMarketFragment.PosSelectionCallback() {
                override fun onPosSelected(
                    selectedCityName: String,
                    storeInfoEntity: StoreInfoEntity,
                    isIncomeProtocolNeeded: Boolean,
                    pos: PointOfService?,
                    isDateExpiredProduct: Boolean?
                ) {
                    // Point of service selection is not handled on this screen
                }
            }
        )
        // The activity's manager hosts the dialog, and the tag is the class's toString, such as
        // "class com.velvevex...DeliveryAreaSelectionDialogFragment"; every call shows a new
        // instance.
        dialog.show(requireActivity().supportFragmentManager, DeliveryAreaSelectionDialogFragment::class.java.toString())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(entranceViewModel)
        binding.buttonReset.setOnClickListener {
            sharedValues.appLink = null
            entranceViewModel.reset()
        }

        // Swallows clicks so they do not reach the views under the loading overlay
        binding.viewLoading.root.setOnClickListener {

        }

        binding.buttonSelectDeliveryArea.setOnClickListener {
            showDeliveryAreaDialog()
        }

        // Runs on each view creation, so a pending app link reopens the dialog, for example after
        // the view is recreated, until reset clears it.
        if (sharedValues.appLink != null) {
            showDeliveryAreaDialog()
        }
    }
}
