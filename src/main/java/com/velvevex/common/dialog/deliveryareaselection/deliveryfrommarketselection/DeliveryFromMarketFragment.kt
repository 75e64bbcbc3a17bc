/*
 * A screen that shows delivery-area info texts and lets the user pick a market pickup point. Two
 * callbacks arrive through fragment arguments: newInstance packs them and onAttach unpacks them
 * into fields. Tapping the market row opens the city/town/district dialog. A chosen point of
 * service is resolved to store info through the view model, and then both callbacks are notified.
 * The loading indicator and the info list follow the view model's LiveData, and the callbacks are
 * cleared in s0 and the adapter in onDestroyView.
 */
package com.velvevex.common.dialog.deliveryareaselection.deliveryfrommarketselection

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.common.base.BaseFragment
import com.velvevex.common.databinding.FragmentDeliveryFromMarketBinding
import com.velvevex.common.dialog.deliveryareaselection.DeliveryAreaSelectionDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.citytowndistrictselection.CityTownDistrictDialogFragment
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.account.deliveryarea.InfoText
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import com.velvevex.ui.extensions.livedata.FragmentUtils

class DeliveryFromMarketFragment : BaseFragment<FragmentDeliveryFromMarketBinding>() {

    private val viewModel by viewModels<DeliveryFromMarketViewModel>(factoryProducer = { getViewModelFactory() })

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_from_market
    }

    override fun observeDataChanges() {
        // The loading view is shown only while the state is Loading; any other state hides it.
        FragmentUtils.observe(this, viewModel.viewState) { state ->
            binding.viewLoading.isVisible = state is ViewState.Loading
        }

        // Null entities are skipped, and a null infoTexts list gives an empty adapter rather than
        // an error.
        FragmentUtils.observeNullable(this, viewModel.deliveryAreaEntity) {
            it ?: return@observeNullable
            val deliveryAreaItems = ArrayList<InfoText>().apply {
                it.infoTexts?.let { list ->
                    addAll(list)
                }
            }
            binding.recyclerView.adapter = DeliveryAreaAdapter(deliveryAreaItems)
        }
    }

    override fun onDestroyView() {
        // Dropping the adapter keeps the RecyclerView from holding it after the view is destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Clears both callbacks before the base cleanup so no later result reaches them.
     */
    override fun s0() {
        listener = null
        resultCallback = null
        super.s0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.layoutMarketSelection.setOnClickListener {
            openPickupMarketSelectionFragment()
        }
    }

    /**
     * With the defaults the dialog gets a null type ordinal and -1 positions, which the dialog
     * receives as its starting state.
     */
    fun openPickupMarketSelectionFragment(
        selectType: MarketSelectType? = null,
        townPosition: Int? = -1,
        districtPosition: Int? = -1,
    ) {
        CityTownDistrictDialogFragment.newInstance(object : CityTownDistrictDialogFragment.ResultCallback {
            // storeName is asserted non-null, so a point of service without a store name throws
            // here before any request is made.
            override fun onPosSelected(selectedCityName: String, posEntity: PointOfService) {
                viewModel.getStoreInfo(
                    posEntity.store,
                    posEntity.posCode,
                    posEntity.storeName!!
                ) { storeInfoEntity: StoreInfoEntity, isDeliveryAvailable: Boolean ->
                    listener?.onSelectionCancelled()
                    // The listener is told the selection was cancelled first, and then the result
                    // callback gets the store info with isAddress left null.
                    resultCallback?.onPosSelected(selectedCityName, storeInfoEntity, isDeliveryAvailable, posEntity, null)
                }
            }
        }, selectType?.ordinal, townPosition, districtPosition, JalnoFenType.PICKUP).show(R0(), CityTownDistrictDialogFragment::class.java.toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Restores the callbacks that newInstance placed in the arguments; with no arguments both
        // stay null.
        arguments?.run {
            resultCallback = this.getParcelable<PosSelectionCallback>(RESULT_CALLBACK_KEY)
            listener = this.getParcelable<DeliveryAreaSelectionDialogFragment.BaseResultCallback>(BASE_RESULT_CALLBACK_KEY)
        }
    }

    companion object {
        private const val RESULT_CALLBACK_KEY = "result_callback_key"
        private const val BASE_RESULT_CALLBACK_KEY = "listener_key"
        /**
         * Callbacks are carried in the arguments bundle, so they must be Parcelable.
         */
        fun newInstance(resultCallback: PosSelectionCallback?, listener: DeliveryAreaSelectionDialogFragment.BaseResultCallback) =
            DeliveryFromMarketFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RESULT_CALLBACK_KEY, resultCallback)
                    putParcelable(BASE_RESULT_CALLBACK_KEY, listener)
                }
            }
    }

    /**
     * Its default onPosSelected does nothing, so a callback has an effect only if a subclass
     * overrides it.
     */
    open class PosSelectionCallback() : Parcelable {
        open fun onPosSelected(selectedCityName: String, storeInfoEntity: StoreInfoEntity, isDeliveryAvailable: Boolean, selectedPos: PointOfService?, isAddress: Boolean? = null) {}
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only a non-zero marker is written, so no state of the callback is stored in the
            // parcel.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PosSelectionCallback> {
                override fun createFromParcel(parcel: Parcel): PosSelectionCallback? {
                    // A non-zero marker yields a new base PosSelectionCallback rather than the
                    // instance that was written, and zero yields null.
                    return if (parcel.readInt() != 0) PosSelectionCallback() else null
                }

                override fun newArray(size: Int): Array<PosSelectionCallback?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Set in onAttach and cleared in s0; it may be null at any time, hence the safe calls.
     */
    protected var resultCallback: PosSelectionCallback? = null
    private var listener: DeliveryAreaSelectionDialogFragment.BaseResultCallback? = null
}
