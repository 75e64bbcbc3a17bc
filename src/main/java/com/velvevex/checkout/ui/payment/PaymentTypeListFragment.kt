package com.velvevex.checkout.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.checkout.binding.RecyclerItemBinding
import checkout.analytics.CheckoutAnalyticsViewModel
import com.velvevex.checkout.R
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import dagger.hilt.android.AndroidEntryPoint
// Left out until CreditCardAtDoorItemDecoration is in the build:
// import checkout.payment.creditcardatdoor.CreditCardAtDoorItemDecoration
import payment.PaymentTypeAdapter
import timber.log.Timber

@AndroidEntryPoint
class PaymentTypeListFragment : Hilt_PaymentTypeListFragment<RecyclerItemBinding>() {

    override val layoutId: Int = R.layout.recycler_item
    private val adapter by lazy { PaymentTypeAdapter() }
    private val viewModel: CheckoutAnalyticsViewModel by activityViewModels()
    private var paymentFragment: PaymentFragment? = null

    fun getTitle() = "\u00d6deme Y\u00f6ntemleri"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be a child of PaymentFragment; any other parent throws during attach.
        paymentFragment = parentFragment as? PaymentFragment
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        paymentFragment = null
    }

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When items is null, no adapter is set and the list stays empty.
        viewModel.items?.let { items ->
            // Left out until CreditCardAtDoorItemDecoration is in the build:
            // with(binding.recyclerView) {
            //     // The guard keeps a single decoration if this runs again on the same RecyclerView.
            //     if (itemDecorationCount == 0) {
            //         addItemDecoration(CreditCardAtDoorItemDecoration(this@PaymentTypeListFragment, 3))
            //     }
            // }
            getBinding().recyclerView.adapter = adapter
            @Suppress("UNCHECKED_CAST")
            adapter.collection = items as List<PaymentTypeItemEntity>
            // Left out until a payment type's page is in the build:
            // adapter.setOnItemClickListener(::handleClick)
        }
    }

    // Left out until a payment type's page is in the build:
    // @Suppress("UNUSED_PARAMETER")
    // private fun handleClick(pos: Int, itemBinding: Any?, view: View) {
    //     val model = adapter.getAdapterItem(pos)
    //     // Only PaymentTypeDetail items with a non-null collection code are handled; other clicks
    //     // are ignored.
    //     if (model is PaymentTypeDetail) {
    //         model.collectionCode?.let {
    //             when (it) {
    //                 PaymentCollection.POS_ERP -> {
    //                     Timber.d("##PAYMENT pos")
    //                 }

    //                 PaymentCollection.BKM_CHECKOUT_CCC -> {
    //                     Timber.d("##PAYMENT ccc")
    //                 }

    //                 else -> {
    //                     Timber.d("##PAYMENT no-action")
    //                 }
    //             }
    //         }
    //     }
    // }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it lets the destroyed view be
        // released.
        getBinding().recyclerView.adapter = null
        super.onDestroyView()
    }
}
