/*
 * A bottom sheet lists cargo options from its view model and reports the one the user taps to its
 * parent fragment. Arguments seed the view model with the cart's current cargo and cart id before
 * the view exists. Tapping an item stores it as the chosen cargo and dismisses the sheet. The
 * parent hears of the choice only when the sheet is destroyed.
 */
package com.velvevex.checkout.ui.delivery.cargo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.checkout.R
import app.checkout.binding.RecyclerContainerBinding
import app.checkout.ui.BottomSheetShowListener
import extensions.observe
import com.velvevex.checkout.ui.delivery.cargo.CargoAdapter
import com.velvevex.checkout.ui.delivery.cargo.CargoViewModel

class CargoBottomFragment :
    Hilt_CargoBottomFragment<RecyclerContainerBinding>() {

    interface CargoSelectedListener {
        fun onCargoSelected(cargoCode: String?, isChanged: Boolean)
    }

    private var listener: CargoSelectedListener? = null

    private val viewModel: CargoViewModel by viewModels()

    private val adapter by lazy {
        CargoAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            viewModel.selectedCargo = getParcelable("selectedCargoItem")
            viewModel.cartId = getString("selectedCartId")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, not the activity, must implement CargoSelectedListener; otherwise
        // attaching throws at once.
        if (parentFragment is CargoSelectedListener) {
            listener = (parentFragment as CargoSelectedListener)
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getScreenName() = "Kargo Seçme"

    override val layoutId = R.layout.fragment_recycler_container

    override fun onFirstViewCreated() {
        // Each storeInfo emission rereads the market flag from the current store type.
        observe(viewModel.storeInfo) { storeInfo ->
            adapter.isMarket = viewModel.storeInfoWrapper.selectedStoreType.isMarket()
        }
        observe(viewModel.cargoList) { cargoList ->
            adapter.collection = cargoList
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list shows the adapter's cargos; the one tapped is chosen and the sheet closes.
        with(binding) {
            recyclerView.adapter = adapter
        }
        adapter.clickListener = { cargo -> viewModel.chosenCargo = cargo; dismiss() }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached from the recycler view
        // before that view is destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is sent unless an item was tapped; isChanged compares codes, so choosing "X"
        // when "X" was passed in gives false, and any choice with no cargo passed in gives true.
        viewModel.chosenCargo?.also {
            listener?.onCargoSelected(it.code, it.code != viewModel.selectedCargo?.code)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@CargoBottomFragment, 1))
        }
}
